/*
 * Receives the store's answer and the product list after a product query.
 */
package billing

fun interface BillingResponseListener {
    fun onSkuDetails(billingResult: BillingResponse, productList: ArrayList<ProductInfo>)
}
