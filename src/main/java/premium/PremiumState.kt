/*
 * Process-wide subscription state: the token is null, the plan -1 and the status false until
 * something sets them.
 */
package premium

import androidx.lifecycle.MutableLiveData

/**
 * The user's subscription: its purchase token, its plan (0 monthly, 1 yearly) and whether it is active.
 */
object PremiumState {
    class Status : MutableLiveData<Boolean>(false) {
        /**
         * setValue must run on the main thread; LiveData throws otherwise.
         */
        fun k(active: Boolean) = setValue(active)
    }

    var purchaseToken: String? = null
    var planIndex = -1
    val premiumStatus = Status()
}
