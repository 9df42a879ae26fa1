/*
 * Logs the prefix followed by the message at debug level; a null message shows as "null".
 */
package logs

import android.util.Log

object Format {
    /**
     * Logs [prefix] followed by [message] under [tag].
     */
    @JvmStatic
    fun log(prefix: String, message: String?, tag: String) {
        Log.d(tag, prefix + message)
    }
}
