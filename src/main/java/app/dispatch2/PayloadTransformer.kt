package app.dispatch2

/**
 * Turns an event into the payload that is sent.
 */
fun interface PayloadTransformer {
    fun apply(obj: Any?): Any?
}
