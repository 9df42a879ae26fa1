/*
 * Packs many unrelated deferred actions into one Runnable. The integer kind picks a branch, and
 * target and argument are cast to the types that branch expects, so a caller must pair each kind
 * with matching objects or run() throws ClassCastException. Several branches hand the outcome of
 * synchronous work to waiting code by completing a TaskCompletionSource, a completer or a
 * CountDownLatch. Others fill lazily resolved holders under a lock, apply thread settings before
 * running a wrapped task, or update screens when a failure occurs or data arrives. Kinds 19 to 28,
 * and any value not matched by an earlier branch, forward the pair to a static helper.
 */
package app.dispatch

import appcheck.AppCheckDefaults
import appcheck.AppCheckStorage
import appcheck.AppCheckToken
import appcheck.TokenType

import callbacks.PlatformCallback

import channels.ChannelCall

import components.DeferredList
import components.DeferredProvider

import concurrent.ThreadConfig

import fonts.FontCallback

import fragments.BaseFragment

import inject.DeferredValue

import logs.Format

import messaging.IntentHandler
import messaging.ResultComputer

import notifications.Notifications

import preferences.PreferenceWriter

import publishing.Publisher

import runtime.TransportRuntime

import scheduling.JobScheduleTask

import store.ItemStore

import tasks.CompleterHolder

import android.app.Dialog
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.widget.ImageView

import androidx.lifecycle.o_2

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.amplifyframework.storage.StorageException
import com.example.smartswitchaws.R
import com.example.smartswitchaws.view.activities.ReceiveDataActivity
import com.example.smartswitchaws.view.activities.billings.SubscriptionPlansActivity
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.vungle.ads.N
import com.vungle.ads.internal.d_2
import com.vungle.ads.internal.downloader.i_2
import com.vungle.ads.internal.load.c_2
import com.vungle.ads.internal.m_2
import com.vungle.ads.internal.network.e_2
import com.vungle.ads.internal.platform.a_2
import com.vungle.ads.m0_2
import com.vungle.ads.r_2
import com.vungle.ads.u_2

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred actions, selected by [kind], on [target] with [argument].
 */
class DispatchRunnable (
    val kind: Int,
    val target: Any?,
    val argument: Any?
): Runnable {
    override fun run() {
        when (kind) {
            // Finishes the job with false, which tells JobScheduler not to reschedule it.
            0 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            1 -> {
                // Restores the stored App Check token from shared preferences
                val storage = target as AppCheckStorage
                val tag = AppCheckDefaults.logger.tag
                val prefs = storage.storageHelper.preferences
                // The preferences are fetched through get() on each access, and both the type key
                // and the token key are read before anything is parsed.
                val tokenType = prefs.get()
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val storedToken = prefs.get()
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: AppCheckToken? = null
                // A token is restored only when both keys are present. If either is missing, the
                // cached token is left untouched, but the task still completes with null below.
                if (tokenType != null && storedToken != null) {
                    try {
                        // TokenType.valueOf throws IllegalArgumentException for a name that is not
                        // an enum constant. For example, a stored type "FOO" lands in the catch
                        // below.
                        when (TokenType.valueOf(tokenType)) {
                            TokenType.DEFAULT_APP_CHECK_TOKEN -> token = AppCheckToken.parseDefault(storedToken)
                            TokenType.UNKNOWN_APP_CHECK_TOKEN -> token = AppCheckToken.parseUnknown(storedToken)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (exception: IllegalArgumentException) {
                        Log.e(
                            tag,
                            "Failed to parse TokenType of stored token  with type [$tokenType] with exception: ${exception.message}",
                            null
                        )
                        // Removes both keys together, so the unreadable pair is not parsed again
                        // on the next restore.
                        prefs.get().edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                    }
                }
                // Only a successfully parsed token replaces the cache. After a failure, any
                // earlier in-memory token stays.
                if (token != null) {
                    storage.cachedToken = token
                }
                (argument as TaskCompletionSource<Any?>).setResult(null)
            }
            2 -> (target as FontCallback) .onFontLoaded((argument as Typeface))
            3 -> {
                val provider = target as DeferredProvider<Any>
                val value = argument as DeferredValue<Any>
                // A provider accepts a value only once. The EMPTY sentinel marks it as unfilled,
                // and a second call throws before any state changes.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The listener is cleared and the delegate is set inside one lock. The captured
                // listener is therefore notified exactly once, and that happens outside the lock.
                val listener = synchronized(provider) {
                    val pending = provider.listener
                    provider.listener = null
                    provider.delegate = value
                    pending
                }
                listener.onProviderAvailable(value)
            }
            4 -> {
                val list = target as DeferredList<Any>
                val value = argument as DeferredValue<Any>
                synchronized(list) {
                    // A null values list means the list is not resolved yet, so the value is
                    // queued unevaluated in pending. Otherwise the value is resolved at once with
                    // get() and appended.
                    if (list.values == null) {
                        list.pending.add(value)
                    } else {
                        list.values.add(value.get())
                    }
                }
            }
            5 -> {
                val config = target as ThreadConfig
                // The priority and the optional StrictMode policy apply to the current thread, so
                // they must be set before the wrapped Runnable runs on it.
                Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            6 -> {
                val callable = target as Callable<*>
                val completer = (argument as CompleterHolder).completer
                // Any Exception from call() is passed to the completer instead of escaping run(),
                // so a waiter receives either the value or the failure.
                try {
                    completer.set(callable.call())
                } catch (exception: Exception) {
                    completer.setException(exception)
                }
            }
            7 -> (target as IntentHandler).handle(argument as Intent)
            8 -> {
                val source = argument as TaskCompletionSource<Any?>
                val messaging = target as FirebaseMessaging
                try {
                    // The result of messaging.a() completes the task, and any Exception it throws
                    // fails the task instead.
                    source.setResult(messaging.a())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }

            9 -> {
                val source = argument as TaskCompletionSource<Any?>
                val computer = target as ResultComputer
                try {
                    // Bridges compute() to the task in the same way: a returned value becomes the
                    // result, and a thrown Exception becomes the failure.
                    source.setResult(computer.compute())
                } catch (exception: Exception) {
                    source.setException(exception)
                }
            }

            10 -> {
                // The dialog is shown only while the fragment is still added, because this action
                // runs later than the moment it was posted.
                if ((target as BaseFragment).isAdded) {
                    val dialog = argument as Dialog
                    dialog.show()
                }
            }

            // Writes false under the key passed as the argument.
            11 -> (target as PreferenceWriter).put(argument as String, false)
            12 -> {
                // The call's receiver is cast to Publisher and receives the call's name together
                // with the argument list.
                val call = target as ChannelCall
                (call.receiver as Publisher).publish(call.name, argument as List<*>)
            }

            13 -> {
                // On a sign-in failure, logs the exception message, shows the wrong-credentials
                // toast with an error icon and finishes the activity.
                Format.log("onSignInSuccess: Auth Exception: ", (target as AuthException).message, "TAG")
                val activity = argument as ReceiveDataActivity
                val message = activity.getString(R.string.wrong_credentials)
                Notifications.showToast(activity, message, R.drawable.error_icon)
                activity.finish()
            }

            14 -> {
                // A download failure follows the same path as a sign-in failure but shows the
                // server-error message.
                Format.log("onFileDownloadFailure: ", (target as StorageException).message, "TAG")
                val activity = argument as ReceiveDataActivity
                val message = activity.getString(R.string.server_error1)
                Notifications.showToast(activity, message, R.drawable.error_icon)
                activity.finish()
            }

            15 -> {
                val plans = target as ArrayList<*>
                val activity = argument as SubscriptionPlansActivity
                try {
                    // An empty list leaves the current plans on screen. A non-empty list replaces
                    // planList with a copy before the plans are shown again. Any Exception during
                    // this update is ignored.
                    if (plans.isNotEmpty()) {
                        activity.planList.clear()
                        activity.planList = plans.toMutableList()
                        SubscriptionPlansActivity.showPlans(activity)
                    }
                } catch (exception: Exception) {
                }
            }

            16 -> {
                val task = target as JobScheduleTask
                // The latch is counted down after the try block even when scheduling throws, so a
                // thread waiting on it is always released.
                try {
                    val request = task.request
                    // Reschedules the request's job with its priority raised to HIGHEST.
                    val jobInfo = request.jobInfo.withPriority(Priority.HIGHEST)
                    TransportRuntime.getInstance().scheduler.schedule(jobInfo, 1)
                } catch (exception: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }

            17 -> {
                val queue = target as o_2
                val runnable = argument as Runnable
                // offer returns false when the queue has no room. In that case the code throws
                // rather than drop the runnable, and queue.a() is reached only after a successful
                // offer.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }

            18 -> {
                val items = target as ArrayList<*>
                val store = argument as ItemStore
                try {
                    // Uses the same replace-if-non-empty update as kind 15, applied to the store's
                    // items before ItemStore.publish runs. Exceptions are likewise ignored.
                    if (items.isNotEmpty()) {
                        store.items.clear()
                        store.items = items.toMutableList()
                        ItemStore.publish(store)
                    }
                } catch (ignored: Exception) {

                }
            }

            // From here on, target and argument are forwarded unchanged to a static helper, and
            // the cast types alone decide which helper runs.
            19 -> AWSMobileClient.a(target as AWSMobileClient, argument as Callback<*>)
            20 -> Amplify.a(target as Category<*>, argument as Context)
            21 -> r_2.a(target as r_2, argument as m0_2)
            22 -> u_2.a.b(target as u_2, argument as m0_2)
            23 -> N.b.c(target as N, argument as m0_2)
            // This branch differs from the other forwarding branches: instead of a receiver
            // object, it passes an ImageView and the Bitmap for it.
            24 -> N.d.a(target as ImageView, argument as Bitmap)
            25 -> d_2.a.e(target as d_2, argument as m0_2)
            26 -> m_2.a(target as m_2, argument as m0_2)
            27 -> c_2.c.b(target as c_2, argument as i_2)
            28 -> e_2.a(target as e_2, argument as String)
            else -> a_2.a(target as a_2, argument as PlatformCallback)
        }
    }
}
