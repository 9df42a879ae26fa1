// Stand-in for the billing service (a billing service is not rebuilt). It answers unpaid: its products
// and purchases start empty, and only a test's own call adds one. It calls back on the main thread.
package com.android.billingclient.api

import android.os.Handler
import android.os.Looper
import billing.BillingQueryListener
import billing.BillingResponse
import billing.BillingResponseListener
import billing.ProductInfo

object BillingClient {
    val products = ArrayList<ProductInfo>()
    val purchases = ArrayList<Purchase>()
    private val main = Handler(Looper.getMainLooper())

    /**
     * Answers without any connection step, unlike the library's client, which needs
     * startConnection to succeed before it can query.
     */
    fun queryProductDetails(productIds: List<String>, listener: BillingResponseListener) {
        val found = ArrayList(products.filter { it.productId in productIds })
        // Always reports OK; the library's client can also report errors, such as a disconnected
        // service.
        main.post { listener.onSkuDetails(BillingResponse(BillingResponse.OK), found) }
    }

    fun queryPurchases(listener: BillingQueryListener) {
        val found = ArrayList(purchases)
        main.post { listener.onPurchasesQueried(BillingResponse(BillingResponse.OK), found) }
    }
}
