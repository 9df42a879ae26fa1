/*
 * Routes several unrelated library callbacks through one class, with the constructor's kind number
 * and target object deciding what each callback does. The Transformer path turns session event
 * data into UTF-8 JSON bytes. The two billing listeners copy plan prices into SubscriptionInfo and
 * purchase results into PremiumState and the my_prefs preferences. onSuccess forwards a task
 * result to one of two handler types, and onApplyWindowInsets pads a view and sets light bars for
 * the activity that kind selects. Every path casts target without a type check, so an instance
 * must be built with the target type that its kind and callback expect, or the cast throws
 * ClassCastException.
 */
package app.dispatch2

import billing.BillingQueryListener
import billing.BillingResponse
import billing.BillingResponseListener
import billing.ProductInfo

import insets.Api26BarController
import insets.Api35BarController
import insets.SystemBarController

import premium.PremiumState

import onboarding.OnboardingSuccessHandler

import sessions.SessionEventData
import sessions.SessionEventEncoder
import sessions.SessionEventLogger

import subscription.ProductsCallback
import subscription.SubscriptionInfo

import ui.ViewHandle

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.android.billingclient.api.Purchase
import com.example.smartswitchaws.app.App
import com.example.smartswitchaws.view.activities.ActivitySelectConnection
import com.example.smartswitchaws.view.activities.ConsentScreen
import com.example.smartswitchaws.view.activities.ExploreDeviceActivity
import com.example.smartswitchaws.view.activities.GalleryActivity
import com.example.smartswitchaws.view.activities.HelpActivity
import com.example.smartswitchaws.view.activities.HistoryScreen
import com.example.smartswitchaws.view.activities.JoinHotspotActivity
import com.example.smartswitchaws.view.activities.LocalTransferActivity
import com.example.smartswitchaws.view.activities.LocalTransferHelpActivity
import com.example.smartswitchaws.view.activities.LocalizationScreen
import com.example.smartswitchaws.view.activities.MainActivityTest
import com.example.smartswitchaws.view.activities.MakeHotSpotActivity
import com.example.smartswitchaws.view.activities.OnboardingActivity
import com.example.smartswitchaws.view.activities.PhoneCloneSendReceive
import com.example.smartswitchaws.view.activities.RewardActivity
import com.example.smartswitchaws.view.activities.SendActivity
import com.example.smartswitchaws.view.activities.SendDataActivity
import com.example.smartswitchaws.view.activities.SettingActivity
import com.example.smartswitchaws.view.activities.ShowLocalReceivedFileActivity
import com.example.smartswitchaws.view.activities.ShowQRCodeActivity
import com.example.smartswitchaws.view.activities.ShowReceivedFilesActivity
import com.example.smartswitchaws.view.activities.ZipActivity
import com.example.smartswitchaws.view.activities.billings.SubscriptionPlansActivity
import com.example.smartswitchaws.view.activities.locales.LanguageActivity
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Shared callback object; [kind] selects which behaviour applies to [target].
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : OnSuccessListener<Any?>, OnApplyWindowInsetsListener, Transformer<Any?, Any?>, BillingResponseListener, BillingQueryListener {

    /**
     * Serialises one session event: obj is encoded to a JSON string by SessionEventEncoder.encoder
     * and returned as UTF-8 bytes. target must be a SessionEventLogger, because the cast below
     * throws for any other type.
     */
    override fun apply(obj: Any?): Any? {

        // The cast throws for null or any other type, so only SessionEventData may reach this
        // transformer.
        val clientData = obj as SessionEventData

        (target as SessionEventLogger)
            .javaClass

        // Encoding runs before the log call, so an encoder failure leaves no log line for that
        // event.
        val jsonString = SessionEventEncoder.encoder.encode(clientData)

        // Only the enum name of the event type is logged, not the encoded payload.
        Log.d("FirebaseSessions", "Session Event Type: ${clientData.eventType.name}")


        // Encoding with UTF-8 keeps the bytes the same whatever the device's default charset is;
        // for example the string {} becomes the two bytes 0x7B 0x7D.
        return jsonString.toByteArray(Charsets.UTF_8)
    }

    /**
     * Stores display prices for the two known plans, then hands the whole list to target.
     * billingResult is not read, so only the contents of productList decide what happens.
     */
    override fun onSkuDetails(billingResult: BillingResponse, productList: ArrayList<ProductInfo>) {

        // An empty list returns without touching prices or calling back, so the receiver hears
        // nothing when the query yields no products.
        if (productList.isNotEmpty()) {
            // Products are handled in list order, so a later product with the same id overwrites
            // the price stored by an earlier one.
            for (skuDetails in productList) {
                // Only the ids monthly and yearly are priced. Any other id is ignored here but
                // still included in the list passed to onProductsLoaded.
                when (skuDetails.productId) {
                    "monthly" -> {
                        // offerDetails!! throws NullPointerException when the product has no offer
                        // details, and [0] throws IndexOutOfBoundsException on an empty offer
                        // list. Only the first offer is ever read.
                        val oneTimeOfferOptions = skuDetails.offerDetails!![0]

                        // The pricing phases of that first offer are the only source of the
                        // displayed price.
                        val pricingPhase = oneTimeOfferOptions.pricingPhases

                        // Only the formatted text of the first phase is kept; later entries in
                        // phaseList are not read, and an empty phaseList makes [0] throw.
                        val formattedPrice = pricingPhase.phaseList[0].formattedPrice

                        // SubscriptionInfo holds shared static state, so any code that reads
                        // monthlyPrice after this callback sees this value until a later query
                        // overwrites it.
                        SubscriptionInfo.monthlyPrice = formattedPrice
                    }

                    "yearly" -> {
                        // Same extraction as the monthly branch, with the same throw on missing or
                        // empty offer details.
                        val oneTimeOfferOptions = skuDetails.offerDetails!![0]

                        val pricingPhase = oneTimeOfferOptions.pricingPhases

                        // A missing first pricing phase throws here just as in the monthly branch,
                        // before yearlyPrice is written.
                        val formattedPrice = pricingPhase.phaseList[0].formattedPrice

                        // A plan that never appears in the list keeps whatever price an earlier
                        // query stored.
                        SubscriptionInfo.yearlyPrice = formattedPrice
                    }
                }
            }

            // The nullable cast lets a null target skip the callback, but a non-null target that
            // is not a ProductsCallback throws here. Prices are written before this call, so the
            // receiver can already read them from SubscriptionInfo.
            val activity = target as ProductsCallback?
            activity?.onProductsLoaded(productList)
        }
    }

    /**
     * Turns a purchase query into premium state. It keeps only completed purchases and requires
     * the first one to have a non-empty first entry in a(). It then records that purchase's token,
     * calls k(true) on premiumStatus, persists is_premium and derives planIndex. Nothing here sets
     * premium state to false, so an empty or unpaid result leaves the earlier state unchanged.
     */
    override fun onPurchasesQueried(
        billingResult: BillingResponse,
        purchases: List<Purchase>
    ) {
        // Every log line in this method uses SubscriptionInfo.TAG.
        val tag = SubscriptionInfo.TAG

        // Only completed purchases unlock premium; pending ones are not yet paid
        val completedPurchases = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }

        // Check if there are any purchases
        if (completedPurchases.isNotEmpty() && completedPurchases[0].a().isNotEmpty()) {
            // Only the first completed purchase decides whether the premium path runs; the other
            // purchases matter only for planIndex below.
            val subIDKey = completedPurchases[0].a()[0]

            // An empty string in that first entry takes the else branch. An empty list of
            // completed purchases skips both branches and logs nothing at all.
            if (subIDKey.isNotEmpty()) {
                // Only the first purchase's token is stored, even when several completed purchases
                // exist.
                PremiumState.purchaseToken = completedPurchases[0].purchaseToken

                // This runs before the target cast below, so the in-memory state is already
                // updated when a target that is not App makes that cast throw.
                PremiumState.premiumStatus.k(true)

                // Access SharedPreferences and set "is_premium" to true
                val sharedPreferences = (target as App).getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
                // edit() returns a new editor. apply() updates the in-memory preferences at once
                // and writes to disk in the background, so the flag may not be on disk yet when
                // this method returns.
                with(sharedPreferences.edit()) {
                    putBoolean("is_premium", true)  // Sets the is_premium flag to true
                    apply()
                }

                // Process the active purchase
                for (purchase in completedPurchases) {
                    // Every entry of every completed purchase is checked and planIndex is simply
                    // overwritten, so the last match wins. Entries monthly then yearly leave
                    // planIndex at 1; yearly then monthly leave it at 0.
                    for (subID in purchase.a()) {
                        // Each entry is logged before matching, unknown ones included.
                        Log.e(tag, "handlePurchases: $subID")

                        // Update the premium status based on the subscription ID
                        when (subID) {
                            "monthly" -> {
                                // planIndex 0 goes with monthly and 1 with yearly. An unknown
                                // entry only logs and leaves the earlier index in place.
                                PremiumState.planIndex = 0
                            }

                            "yearly" -> {
                                // The yearly index is written even when the purchase also has a
                                // monthly entry, if yearly comes later in the loop.
                                PremiumState.planIndex = 1
                            }

                            else -> Log.e(tag, "User subscribed to an unknown plan")
                        }
                    }
                }

                // Log that the purchase was processed successfully
                Log.e(tag, "onQueryPurchasesResponse: subscribed")
            } else {
                // Reached only when completed purchases exist but the first entry of the first one
                // is an empty string.
                Log.e(tag, "onQueryPurchasesResponse - not subscribed : ")
            }
        }
    }

    /**
     * Forwards the task result unchanged to target. Kinds 0 and 1 expect a SuccessHandler and
     * every other kind an OnboardingSuccessHandler; result is nullable and is passed on as it is.
     */
    override fun onSuccess(result: Any?) {

        // kind is the same value that selects the insets branch. An instance built with kind 14
        // for insets would therefore cast target to OnboardingSuccessHandler if it were also used
        // as a success listener.
        when(kind)
        {

            // Kinds 0 and 1 take identical paths, and both require target to be a SuccessHandler.
            0 -> {
                (target as SuccessHandler).invoke(result)
            }

            1 -> {
                (target as SuccessHandler).invoke(result)
            }

            else -> {
                (target as OnboardingSuccessHandler).invoke(result)
            }
        }

    }

    /**
     * Pads the view by the insets of type mask 519 and updates the bar appearance of the
     * activity held in [target].
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat) : WindowInsetsCompat{

        // Each branch returns the insets it was given without consuming them. Kinds 2 to 14, 16 to
        // 24 and 28 each name one activity type. Kinds 0, 1, 15, 25 to 27 and every other value
        // fall to else, which requires a LanguageActivity.
        return when(kind)
        {

            // Kind 2 requires an ActivitySelectConnection target; any other type throws at the
            // first cast that runs.
            2 -> {
                val systemBars =
                    insets.getInsets(519)
                // All four paddings of the view are replaced by the inset sizes, so padding set in
                // the layout is lost. Insets of left 0, top 63, right 0, bottom 42 give the view
                // exactly that padding.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // ViewHandle wraps the view that received the insets and goes to whichever bar
                // controller is built.
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                // SDK 35 and up builds Api35BarController with 1, 30 to 34 builds
                // SystemBarController with 1, 26 to 29 builds Api26BarController with 0, and
                // anything older builds SystemBarController with 0. For example SDK 33 builds
                // SystemBarController(window, handle, 1). The checks run from the highest level
                // down, so reordering them would send newer devices into an older branch.
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController(
                        (target as ActivitySelectConnection).window,
                        windowInsetsControllerCompat,
                        1
                    )
                } else if (versionToUse >= 30) {
                    SystemBarController(
                        (target as ActivitySelectConnection).window,
                        windowInsetsControllerCompat,
                        1
                    )
                } else if (versionToUse >= 26) {
                    Api26BarController((target as ActivitySelectConnection).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as ActivitySelectConnection).window, windowInsetsControllerCompat, 0)
                }

                // Only the status bars are set light here; the navigation bars are left as they
                // are, unlike kind 28.
                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 3 requires a ConsentScreen target and otherwise runs the same steps as kind 2.
            3 -> {
                val systemBars =
                    insets.getInsets(519)
                // Padding is set, not added, on every dispatch, so repeated insets passes do not
                // pile up.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                // Build.VERSION.SDK_INT does not change while the process runs, so every dispatch
                // to this view takes the same controller branch.
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as ConsentScreen).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as ConsentScreen).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as ConsentScreen).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as ConsentScreen).window, windowInsetsControllerCompat, 0)
                }

                // The controller is built fresh on every dispatch and is not kept, so the light
                // status bar setting is applied again each time insets arrive.
                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 4 requires an ExploreDeviceActivity target.
            4 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                // Each version branch casts target on its own, but only the branch that is taken
                // runs its cast.
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController(
                        (target as ExploreDeviceActivity).window,
                        windowInsetsControllerCompat,
                        1
                    )
                } else if (versionToUse >= 30) {
                    SystemBarController(
                        (target as ExploreDeviceActivity).window,
                        windowInsetsControllerCompat,
                        1
                    )
                } else if (versionToUse >= 26) {
                    Api26BarController((target as ExploreDeviceActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as ExploreDeviceActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets

            }

            // Kind 5 requires a GalleryActivity target.
            5 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as GalleryActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as GalleryActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as GalleryActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as GalleryActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 6 requires a HelpActivity target.
            6 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as HelpActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as HelpActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as HelpActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as HelpActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 7 requires a HistoryScreen target.
            7 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                   ViewHandle(v)
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as HistoryScreen).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as HistoryScreen).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as HistoryScreen).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as HistoryScreen).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 8 requires a JoinHotspotActivity target.
            8 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as JoinHotspotActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as JoinHotspotActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as JoinHotspotActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as JoinHotspotActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 9 requires a LocalTransferActivity target.
            9 -> {

                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as LocalTransferActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as LocalTransferActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as LocalTransferActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as LocalTransferActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 10 requires a LocalTransferHelpActivity target.
            10 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as LocalTransferHelpActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as LocalTransferHelpActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as LocalTransferHelpActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as LocalTransferHelpActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets

            }

            // Kind 11 requires a LocalizationScreen target.
            11 -> {
                val systemBars = insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                   ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as LocalizationScreen).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as LocalizationScreen).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as LocalizationScreen).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as LocalizationScreen).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 12 requires a MainActivityTest target.
            12 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                   ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as MainActivityTest).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as MainActivityTest).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as MainActivityTest).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as MainActivityTest).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 13 requires a MakeHotSpotActivity target.
            13 -> {

                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                   ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as MakeHotSpotActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as MakeHotSpotActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as MakeHotSpotActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as MakeHotSpotActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 14 requires an OnboardingActivity target. The same instance used as a success
            // listener would take the OnboardingSuccessHandler path.
            14 -> {

                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                   ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as OnboardingActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as OnboardingActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as OnboardingActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as OnboardingActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 16 requires a PhoneCloneSendReceive target. Kind 15 has no branch of its own
            // and falls to else.
            16 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                   ViewHandle(v)
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as PhoneCloneSendReceive).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as PhoneCloneSendReceive).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as PhoneCloneSendReceive).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as PhoneCloneSendReceive).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets

            }

            // Kind 17 requires a RewardActivity target.
            17 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                   ViewHandle(v)
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as RewardActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as RewardActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as RewardActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as RewardActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 18 requires a SendActivity target.
            18 -> {

                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as SendActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as SendActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as SendActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as SendActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 19 requires a SendDataActivity target.
            19 -> {

                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as SendDataActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as SendDataActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as SendDataActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as SendDataActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 20 requires a SettingActivity target.
            20 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as SettingActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as SettingActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as SettingActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as SettingActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 21 requires a ShowLocalReceivedFileActivity target.
            21 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = android.os.Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as ShowLocalReceivedFileActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as ShowLocalReceivedFileActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as ShowLocalReceivedFileActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as ShowLocalReceivedFileActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 22 requires a ShowQRCodeActivity target.
            22 -> {
                val systemBars = insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as ShowQRCodeActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as ShowQRCodeActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as ShowQRCodeActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as ShowQRCodeActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets

            }

            // Kind 23 requires a ShowReceivedFilesActivity target.
            23 -> {
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as ShowReceivedFilesActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as ShowReceivedFilesActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as ShowReceivedFilesActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as ShowReceivedFilesActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets

            }

            // Kind 24 requires a ZipActivity target. Kinds 25 to 27 have no branch and fall to
            // else.
            24 -> {

                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as ZipActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as ZipActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as ZipActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as ZipActivity).window, windowInsetsControllerCompat, 0)
                }

                windowInsetsController.setLightStatusBars(true)

                insets
            }

            // Kind 28 requires a SubscriptionPlansActivity target and is the only branch that also
            // sets the navigation bars light.
            28 -> {

                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as SubscriptionPlansActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as SubscriptionPlansActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as SubscriptionPlansActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as SubscriptionPlansActivity).window, windowInsetsControllerCompat, 0)
                }

                // The status bars are set through this first controller; the navigation bars get a
                // separate controller below.
                windowInsetsController.setLightStatusBars(true)

                // A second ViewHandle and controller, chosen by the same SDK thresholds, are built
                // only for the navigation bar call.
                val windowInsetsControllerCompat1 =
                    ViewHandle(v)
                val windowInsetsController1 = if (versionToUse >= 35) {
                    Api35BarController(target.window, windowInsetsControllerCompat1, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController(target.window, windowInsetsControllerCompat1, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController(target.window, windowInsetsControllerCompat1, 0)
                } else {
                    SystemBarController(target.window, windowInsetsControllerCompat1, 0)
                }
                // After this call both bars are set light on this screen, unlike every other kind.
                windowInsetsController1.setLightNavigationBars(true)

                insets

            }

            else -> {

                // Any kind without its own branch lands here and requires a LanguageActivity
                // target, so a kind that matches no branch shows up as a ClassCastException, not a
                // silent no-op.
                val systemBars =
                    insets.getInsets(519)
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                val windowInsetsControllerCompat =
                    ViewHandle(v)
                val versionToUse = Build.VERSION.SDK_INT
                val windowInsetsController = if (versionToUse >= 35) {
                    Api35BarController((target as LanguageActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 30) {
                    SystemBarController((target as LanguageActivity).window, windowInsetsControllerCompat, 1)
                } else if (versionToUse >= 26) {
                    Api26BarController((target as LanguageActivity).window, windowInsetsControllerCompat, 0)
                } else {
                    SystemBarController((target as LanguageActivity).window, windowInsetsControllerCompat, 0)
                }

                // As in the other branches, only the status bars are set light, and the unconsumed
                // insets are returned.
                windowInsetsController.setLightStatusBars(true)

                insets

            }

        }

    }
}
