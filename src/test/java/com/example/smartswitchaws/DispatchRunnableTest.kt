/*
 * Robolectric tests of DispatchRunnable, whose first argument selects a numbered kind of work, and
 * of helper classes tied to kinds by the test names. The tests cover App Check token restore,
 * one-shot providers and lazily resolved lists, thread priority, completing a result, the install
 * token, dialogs gated on fragment attachment, error toasts, job scheduling, bounded queue
 * draining and item publishing. Each test builds its inputs, calls run() directly on the test
 * thread and checks the visible effect.
 */
package com.example.smartswitchaws

import android.app.Dialog
import android.app.job.JobScheduler
import android.os.Process
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.o_2
import app.dispatch.DispatchRunnable
import appcheck.AppCheckStorage
import com.amplifyframework.auth.AuthException
import com.amplifyframework.storage.StorageException
import com.example.smartswitchaws.view.activities.ReceiveDataActivity
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import components.DeferredList
import components.DeferredProvider
import concurrent.ThreadConfig
import fragments.BaseFragment
import inject.DeferredValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import runtime.JobInfoBuilder
import scheduling.JobScheduleTask
import store.ItemStore
import tasks.CompleterHolder
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun kind1RestoresTheStoredTokenWhenBothEntriesAreReadable() {
        val storage = AppCheckStorage(app)
        // This is the same SharedPreferences instance the storage reads, so the test can seed it
        // directly.
        val prefs = storage.storageHelper.preferences.get()
        fun restore(type: String?, token: String?) {
            // clear() first so each call starts from only the two given entries; putString with
            // null removes that key.
            prefs.edit().clear().putString("com.google.firebase.appcheck.TOKEN_TYPE", type)
                .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token).commit()
            // Retrieval is asynchronous; the task is expected to succeed even when nothing can be
            // restored.
            val task = storage.retrieveAppCheckToken()
            idleUntil { task.isComplete }
            assertTrue(task.isSuccessful)
        }
        // A DEFAULT type parses the value as JSON, giving token abc with expiresAt 99.
        restore("DEFAULT_APP_CHECK_TOKEN", """{"token":"abc","expiresAt":99}""")
        assertEquals("abc", storage.cachedToken!!.token)
        assertEquals(99L, storage.cachedToken!!.expiresAt)
        // An UNKNOWN type keeps the raw string itself as the token.
        restore("UNKNOWN_APP_CHECK_TOKEN", "raw")
        assertEquals("raw", storage.cachedToken!!.token)
        // With the token entry missing, nothing is restored and the cached token stays raw.
        restore("DEFAULT_APP_CHECK_TOKEN", null)
        // An unrecognized type restores nothing either, so the cached token is still raw.
        restore("OTHER", "abc")
        assertEquals("raw", storage.cachedToken!!.token)
        // After an unrecognized type the storage deletes both entries, leaving neither key behind.
        assertFalse(prefs.contains("com.google.firebase.appcheck.TOKEN_TYPE"))
        assertFalse(prefs.contains("com.google.firebase.appcheck.APP_CHECK_TOKEN"))
    }

    @Test
    fun kind3ProvidesOnceAndKind4ResolvesWhenTheListIsRead() {
        var provided: DeferredValue<String>? = null
        // The callback records whatever provide hands over, so the test can compare it with the
        // value given.
        val provider = DeferredProvider<String> { provided = it }
        val value = DeferredValue { "x" }
        provider.provide(value)
        assertEquals(value, provided)
        assertEquals("x", provider.get())
        // A provider accepts one value only; a second provide throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { provider.provide(value) }

        val list = DeferredList<String>()
        list.add { "a" }
        // values stays null until get() first reads the list, which resolves every supplier added
        // so far.
        assertNull(list.values)
        assertEquals(listOf("a"), list.get())
        // Once the list has been read, later suppliers resolve as they are added, so values shows
        // b without another get.
        list.add { "b" }
        assertEquals(listOf("a", "b"), list.values)
    }

    @Test
    fun kind5SetsTheThreadPriorityAndKind6CompletesTheResult() {
        var priority = 0
        // The new thread applies the configured priority itself, so the priority is read from
        // inside that thread.
        val thread = ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, null).newThread {
            priority = Process.getThreadPriority(Process.myTid())
        }
        thread.start()
        // join makes the thread's write to priority visible here.
        thread.join()
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority)

        val done = CompleterHolder()
        // Kind 6 runs the Callable and completes the holder's completer with its value, 42.
        DispatchRunnable(6, Callable { 42 }, done).run()
        assertEquals(42, done.completer.get())
        val failed = CompleterHolder()
        // A throwing Callable completes the completer exceptionally; get wraps the original
        // exception as the cause of an ExecutionException.
        DispatchRunnable(6, Callable { throw IllegalArgumentException("no") }, failed).run()
        val thrown = assertThrows(ExecutionException::class.java) { failed.completer.get() }
        assertTrue(thrown.cause is IllegalArgumentException)
    }

    @Test
    fun kind8GivesTheSameInstallToken() {
        val first = TaskCompletionSource<Any?>()
        val second = TaskCompletionSource<Any?>()
        // Kind 8 completes the source with the FirebaseMessaging token; that token is one per
        // process, so two separate clients agree.
        DispatchRunnable(8, FirebaseMessaging(), first).run()
        DispatchRunnable(8, FirebaseMessaging(), second).run()
        assertTrue((first.task.result as String).isNotEmpty())
        assertEquals(first.task.result, second.task.result)
    }

    @Test
    fun kind10ShowsTheDialogOnlyWhileTheFragmentIsAttached() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val attached = BaseFragment()
        // commitNow attaches the fragment synchronously before the dialog is dispatched.
        activity.supportFragmentManager.beginTransaction().add(attached, "f").commitNow()
        val shown = Dialog(activity)
        // Kind 10 shows the dialog for an attached fragment; the unattached BaseFragment below
        // leaves its dialog hidden.
        DispatchRunnable(10, attached, shown).run()
        assertTrue(shown.isShowing)
        val hidden = Dialog(activity)
        DispatchRunnable(10, BaseFragment(), hidden).run()
        assertFalse(hidden.isShowing)
    }

    @Test
    fun kinds13And14ToastTheErrorAndFinish() {
        // Kind 13 pairs an AuthException with the wrong-credentials text, and kind 14 pairs a
        // StorageException with the server-error text.
        for ((kind, error, message) in listOf(
            Triple(13, AuthException("bad password"), R.string.wrong_credentials),
            Triple(14, StorageException("gone"), R.string.server_error1)
        )) {
            val activity = Robolectric.buildActivity(ReceiveDataActivity::class.java).setup().get()
            DispatchRunnable(kind, error, activity).run()
            // The latest toast's view is a TextView, so the message is read straight from it.
            assertEquals(app.getString(message), (ShadowToast.getLatestToast().view as TextView).text.toString())
            // Besides the toast, each kind must finish the activity.
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun kind16SchedulesAtTheHighestPriorityAndReleasesTheLatch() {
        val latch = CountDownLatch(1)
        // Kind 16 schedules the request's job and counts down the latch.
        DispatchRunnable(16, JobScheduleTask(JobScheduleTask.Request(JobInfoBuilder("backend"))), latch).run()
        // A count of 0 shows the latch was released before run returned.
        assertEquals(0, latch.count)
        // single() also proves exactly one job is pending.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(JobInfoSchedulerService::class.java.name, job.service.className)
        assertEquals("backend", job.extras.getString("backendName"))
        // The priority is raised to HIGHEST from the builder's DEFAULT and stored as an ordinal.
        assertEquals(Priority.HIGHEST.ordinal, job.extras.getInt("priority"))
        // The first scheduling is recorded as attempt number 1.
        assertEquals(1, job.extras.getInt("attemptNumber"))
    }

    @Test
    fun kind17RunsTheQueueAndRefusesWhenItIsFull() {
        // A queue of capacity 1.
        val queue = o_2(1)
        var ran = 0
        // With room in the queue, kind 17 leads to the runnable running once.
        DispatchRunnable(17, queue, Runnable { ran++ }).run()
        assertEquals(1, ran)
        // Fills the single slot directly so the next runnable cannot fit.
        queue.d.offer { ran++ }
        // With the queue full, kind 17 throws IllegalStateException, and ran stays 1, so neither
        // the queued nor the new runnable runs.
        assertThrows(IllegalStateException::class.java) { DispatchRunnable(17, queue, Runnable { ran++ }).run() }
        assertEquals(1, ran)
    }

    @Test
    fun kind18PublishesItemsAndIgnoresAnEmptyList() {
        val store = ItemStore()
        val published = ArrayList<List<Any?>>()
        // Each published list is copied because the listener receives the store's live list.
        store.listeners.add { published.add(ArrayList(it)) }
        DispatchRunnable(18, arrayListOf("a", "b"), store).run()
        // An empty list publishes nothing and leaves the items from the first call in place.
        DispatchRunnable(18, ArrayList<String>(), store).run()
        assertEquals(listOf(listOf("a", "b")), published)
        assertEquals(listOf("a", "b"), store.items)
    }
}
