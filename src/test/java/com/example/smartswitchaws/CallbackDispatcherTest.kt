/*
 * Robolectric tests of app-wide behavior. Every screen's root view must take the system-bar insets
 * as padding and use light status bars. The plans screen must list the store's products and record
 * their prices. App start must grant premium only for a PURCHASED purchase. Session events must
 * log as JSON bytes. A task result must reach handlers wrapped in CallbackDispatcher. Several
 * tests touch process-wide state (BillingClient's lists, PremiumState, SubscriptionInfo), so they
 * empty the billing lists once done.
 */
package com.example.smartswitchaws

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.dispatch2.CallbackDispatcher
import app.dispatch2.SuccessHandler
import billing.OfferDetails
import billing.PricePhase
import billing.ProductInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.example.smartswitchaws.app.App
import com.example.smartswitchaws.view.activities.*
import com.example.smartswitchaws.view.activities.billings.SubscriptionPlansActivity
import com.example.smartswitchaws.view.activities.locales.LanguageActivity
import com.google.android.gms.tasks.TaskCompletionSource
import onboarding.OnboardingSuccessHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premium.PremiumState
import sessions.SessionEventData
import sessions.SessionEventLogger
import subscription.SubscriptionInfo

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @Test
    fun everyScreenIsPaddedByItsInsetsAndHasLightBars() {
        val screens = listOf(
            ActivitySelectConnection::class, ConsentScreen::class, ExploreDeviceActivity::class, GalleryActivity::class,
            HelpActivity::class, HistoryScreen::class, JoinHotspotActivity::class, LocalTransferActivity::class,
            LocalTransferHelpActivity::class, LocalizationScreen::class, MainActivityTest::class, MakeHotSpotActivity::class,
            OnboardingActivity::class, PhoneCloneSendReceive::class, RewardActivity::class, SendActivity::class,
            SendDataActivity::class, SettingActivity::class, ShowLocalReceivedFileActivity::class, ShowQRCodeActivity::class,
            ShowReceivedFilesActivity::class, ZipActivity::class, SubscriptionPlansActivity::class, LanguageActivity::class
        )
        for (screen in screens) {
            // setup() takes each activity through create, start, resume and visible, so its layout
            // and insets listener exist.
            val activity: Activity = Robolectric.buildActivity(screen.java).setup().get()
            val root = activity.findViewById<View>(R.id.root)
            // The distinct values 1, 2, 3 and 4 for left, top, right and bottom catch a side that
            // is swapped or dropped.
            val insets = WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
            // Dispatching the insets straight to the root runs the root's own insets handling
            // without a real window.
            ViewCompat.dispatchApplyWindowInsets(root, insets)
            // The screen name is the message, so a failure names the screen that broke.
            assertEquals(screen.simpleName, listOf(1, 2, 3, 4), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
            val bars = WindowInsetsControllerCompat(activity.window, root)
            assertTrue(screen.simpleName, bars.isAppearanceLightStatusBars)
            // Only SubscriptionPlansActivity is expected to have light navigation bars; every
            // other screen must have dark ones.
            assertEquals(screen.simpleName, screen == SubscriptionPlansActivity::class, bars.isAppearanceLightNavigationBars)
        }
    }

    /**
     * Builds a product with one offer holding a single price phase, so each product carries
     * exactly one price.
     */
    private fun product(id: String, price: String) =
        ProductInfo(id, listOf(OfferDetails(OfferDetails.PricingPhases(listOf(PricePhase(price))))))

    @Test
    fun plansScreenShowsTheStoresProductsWithTheirPrices() {
        // BillingClient.products is shared by the whole process, so the finally block empties it
        // even when an assertion fails.
        BillingClient.products.addAll(listOf(product("monthly", "$1.99"), product("yearly", "$9.99")))
        try {
            val activity = Robolectric.buildActivity(SubscriptionPlansActivity::class.java).setup().get()
            val plans = activity.findViewById<TextView>(R.id.plans)
            // BillingClient posts its reply to the main looper, so the text fills only once the
            // looper has run.
            idleUntil { plans.text.isNotEmpty() }
            // One "id: price" line per product, in the order the products were added.
            assertEquals("monthly: $1.99\nyearly: $9.99", plans.text.toString())
            assertEquals("$1.99", SubscriptionInfo.monthlyPrice)
            assertEquals("$9.99", SubscriptionInfo.yearlyPrice)
        } finally {
            BillingClient.products.clear()
        }
    }

    @Test
    fun onlyACompletedPurchaseMakesTheUserPremium() {
        val app = RuntimeEnvironment.getApplication() as App
        val prefs = app.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        // Each call reruns App.onCreate with the given purchases visible, idles the main looper so
        // the posted purchase reply is delivered, then empties the list again.
        fun startWith(vararg purchases: Purchase) {
            BillingClient.purchases.addAll(purchases)
            app.onCreate()
            shadowOf(Looper.getMainLooper()).idle()
            BillingClient.purchases.clear()
        }
        // First no purchases, then a PENDING one; neither may set is_premium or the premium
        // status.
        startWith()
        startWith(Purchase(Purchase.PurchaseState.PENDING, "t1", listOf("monthly")))
        assertFalse(prefs.getBoolean("is_premium", false))
        // The !! relies on the premium status starting at false, never null.
        assertFalse(PremiumState.premiumStatus.value!!)

        startWith(Purchase(Purchase.PurchaseState.PURCHASED, "t2", listOf("yearly")))
        assertTrue(prefs.getBoolean("is_premium", false))
        assertTrue(PremiumState.premiumStatus.value!!)
        // The token must come from the PURCHASED purchase (t2), not the pending t1.
        assertEquals("t2", PremiumState.purchaseToken)
        // The yearly product maps to plan index 1, in line with PremiumState's 0 monthly, 1
        // yearly.
        assertEquals(1, PremiumState.planIndex)
    }

    @Test
    fun sessionEventIsLoggedAsJsonBytes() {
        // The timestamp is 5; the returned bytes are decoded below as UTF-8 JSON.
        val bytes = SessionEventLogger().log(SessionEventData(SessionEventData.EventType.SESSION_START, "s1", 5))
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        assertEquals("SESSION_START", json.getString("eventType"))
        assertEquals("s1", json.getString("sessionId"))
        assertEquals(5L, json.getLong("timestampUs"))
    }

    @Test
    fun taskResultReachesEachHandler() {
        val got = ArrayList<Any?>()
        val source = TaskCompletionSource<Any?>()
        // Kinds 0 and 1 both wrap a SuccessHandler and kind 2 wraps an OnboardingSuccessHandler,
        // so each kind must pass the result on.
        source.task.addOnSuccessListener(CallbackDispatcher(SuccessHandler { got.add("success $it") }, 0))
        source.task.addOnSuccessListener(CallbackDispatcher(SuccessHandler { got.add("success $it") }, 1))
        source.task.addOnSuccessListener(CallbackDispatcher(OnboardingSuccessHandler { got.add("onboarding $it") }, 2))
        source.setResult("r")
        // Success listeners registered without an executor run on the main thread, so the looper
        // must run before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // The expected list follows the order in which the listeners were added.
        assertEquals(listOf("success r", "success r", "onboarding r"), got)
    }
}
