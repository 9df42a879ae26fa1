/*
 * Receives the store's answer and the purchases after a purchase query.
 */
package billing

import com.android.billingclient.api.Purchase

fun interface BillingQueryListener {
    fun onPurchasesQueried(billingResult: BillingResponse, purchases: List<Purchase>)
}
