/*
 * Builds tokens from their two stored forms: JSON with an expiry, or raw text.
 */
package appcheck

import org.json.JSONException
import org.json.JSONObject

/**
 * An App Check token and the time, in milliseconds, at which it expires (0 when unknown).
 */
class AppCheckToken(val token: String, val expiresAt: Long) {
    companion object {
        /**
         * Reads the stored JSON form, {"token": ..., "expiresAt": ...}; null when it can't be read.
         */
        @JvmStatic
        fun parseDefault(json: String): AppCheckToken? = try {
            val obj = JSONObject(json)
            // A missing key or an expiry that is not a number also throws JSONException, which
            // gives null; {"token":"abc","expiresAt":5} gives token abc expiring at 5.
            AppCheckToken(obj.getString("token"), obj.getLong("expiresAt"))
        } catch (exception: JSONException) {
            null
        }

        /**
         * Keeps a raw token as it is; null when there is no token text.
         */
        @JvmStatic
        fun parseUnknown(raw: String): AppCheckToken? = if (raw.isBlank()) null else AppCheckToken(raw, 0)
    }
}
