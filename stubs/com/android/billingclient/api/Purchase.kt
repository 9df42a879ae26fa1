// Stand-in for the billing library's purchase (a billing service is not rebuilt).
package com.android.billingclient.api

/**
 * Built directly from its fields, unlike the library's Purchase, which is built from the purchase
 * JSON and its signature.
 */
class Purchase(val purchaseState: Int, val purchaseToken: String, private val products: List<String>) {
    /** The purchase's product ids. */
    fun a(): List<String> = products

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
