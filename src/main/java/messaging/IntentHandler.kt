/*
 * A single-method callback that receives an Intent to act on.
 */
package messaging

import android.content.Intent

fun interface IntentHandler {
    fun handle(intent: Intent)
}
