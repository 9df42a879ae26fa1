package lists

object ListUtils {
    @JvmStatic
    fun toMutableList(list: List<*>): MutableList<Any?> = ArrayList(list)
}
