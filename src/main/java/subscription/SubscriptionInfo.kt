/*
 * Process-wide holder of the formatted plan prices, null until the plans screen fills them.
 */
package subscription

/**
 * The plans' prices as the store formats them.
 */
object SubscriptionInfo {
    const val TAG = "Subscription"
    var monthlyPrice: String? = null
    var yearlyPrice: String? = null
}
