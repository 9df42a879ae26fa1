package sessions

import app.dispatch2.CallbackDispatcher
import app.dispatch2.PayloadTransformer

/**
 * Turns session events into the bytes that are sent, through its payload transformer.
 */
class SessionEventLogger {
    private val transformer: PayloadTransformer = CallbackDispatcher(this, 0)

    fun log(event: SessionEventData): ByteArray = transformer.apply(event) as ByteArray
}
