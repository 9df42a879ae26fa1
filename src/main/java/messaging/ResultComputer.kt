/*
 * A single-method callback that produces one result of any type, possibly null.
 */
package messaging

fun interface ResultComputer {
    fun compute(): Any?
}
