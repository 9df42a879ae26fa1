/*
 * Hands each event to a CallbackDispatcher built with this logger and 0, and casts the
 * dispatcher's result to a ByteArray; the tests read those bytes as UTF-8 JSON.
 */
package sessions

import app.dispatch2.CallbackDispatcher
import com.google.android.datatransport.Transformer

/**
 * Turns session events into the bytes that are sent, through its payload transformer.
 */
class SessionEventLogger {
    private val transformer: Transformer<Any?, Any?> = CallbackDispatcher(this, 0)

    fun log(event: SessionEventData): ByteArray = transformer.apply(event) as ByteArray
}
