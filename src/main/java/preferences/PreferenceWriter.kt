/*
 * A single-method callback that stores a boolean value under a string key.
 */
package preferences

fun interface PreferenceWriter {
    fun put(key: String, value: Boolean)
}
