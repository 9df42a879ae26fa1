/*
 * A callback with no arguments, which can be written as a lambda.
 */
package callbacks

fun interface PlatformCallback {
    fun onCallback()
}
