/*
 * A thread factory: each new thread runs the runnable wrapped together with this config, and the
 * thread is returned without being started.
 */
package concurrent

import android.os.StrictMode
import app.dispatch.DispatchRunnable
import java.util.concurrent.ThreadFactory

/**
 * Makes threads that run at [priority], under [threadPolicy] when one is given.
 */
class ThreadConfig(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(DispatchRunnable(5, this, runnable))
}
