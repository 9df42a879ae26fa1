/*
 * Pairs lazily opened preferences with an in-memory token. Each retrieveAppCheckToken() call
 * starts its own thread and returns a task that completes when that thread's work ends.
 */
package appcheck

import android.content.Context
import android.content.SharedPreferences
import app.dispatch.DispatchRunnable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import inject.DeferredValue

/**
 * Keeps the App Check token in shared preferences and restores it into [cachedToken].
 */
class AppCheckStorage(context: Context) {
    /**
     * Opens the preferences once, on the first get().
     */
    class StorageHelper(context: Context) {
        private val opened by lazy { context.getSharedPreferences("appcheck_storage", Context.MODE_PRIVATE) }
        val preferences = DeferredValue<SharedPreferences> { opened }
    }

    /**
     * The application context outlives any activity that was passed in.
     */
    val storageHelper = StorageHelper(context.applicationContext)

    /**
     * Volatile, so a token written on the restoring thread is seen by other threads.
     */
    @Volatile
    var cachedToken: AppCheckToken? = null

    /**
     * Restores the stored token on a background thread; the task completes when that is done.
     */
    fun retrieveAppCheckToken(): Task<Any?> {
        val source = TaskCompletionSource<Any?>()
        Thread(DispatchRunnable(1, this, source)).start()
        return source.task
    }
}
