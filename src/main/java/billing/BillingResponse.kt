/*
 * Wraps a response code; compare it with OK, which is 0.
 */
package billing

/**
 * The store's answer code for a request.
 */
class BillingResponse(val responseCode: Int) {
    companion object {
        const val OK = 0
    }
}
