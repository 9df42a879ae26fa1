/*
 * The plans screen: it queries the monthly and yearly products, with replies going through
 * CallbackDispatcher kind 28. onProductsLoaded() passes the list to the UI thread, and showPlans()
 * writes planList into the plans view.
 */
package com.example.smartswitchaws.view.activities.billings

import android.os.Bundle
import android.widget.TextView
import app.dispatch.DispatchRunnable
import app.dispatch2.CallbackDispatcher
import billing.ProductInfo
import com.android.billingclient.api.BillingClient
import com.example.smartswitchaws.R
import com.example.smartswitchaws.view.activities.ScreenActivity
import subscription.ProductsCallback

/**
 * Asks the store for the monthly and yearly plans and shows each with its price.
 */
class SubscriptionPlansActivity : ScreenActivity(28, R.layout.activity_subscription_plans), ProductsCallback {
    var planList: MutableList<Any?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BillingClient.queryProductDetails(listOf("monthly", "yearly"), CallbackDispatcher(this, 28))
    }

    /**
     * runOnUiThread runs the action at once when already on the UI thread; otherwise it posts it.
     */
    override fun onProductsLoaded(list: ArrayList<ProductInfo>) = runOnUiThread(DispatchRunnable(15, list, this))

    companion object {
        @JvmStatic
        fun showPlans(activity: SubscriptionPlansActivity) {
            // One line per plan, made of the id and the price of its first offer's first phase; an
            // empty planList leaves the text empty.
            activity.findViewById<TextView>(R.id.plans).text = activity.planList.joinToString("\n") {
                val plan = it as ProductInfo
                plan.productId + ": " + plan.offerDetails!![0].pricingPhases.phaseList[0].formattedPrice
            }
        }
    }
}
