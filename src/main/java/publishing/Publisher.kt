/*
 * A single-method callback that publishes a list of values under a name.
 */
package publishing

fun interface Publisher {
    fun publish(name: String, values: List<*>)
}
