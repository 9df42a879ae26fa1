package text

object CharsetConstants {
    val defaultCharset = Charsets.UTF_8
}
