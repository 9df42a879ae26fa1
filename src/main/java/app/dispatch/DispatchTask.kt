/*
 * Runs a deferred action chosen by kind; only kind 27 acts, handing its target to a
 * BrowserObserver.
 */
package app.dispatch

import app.gallery.BrowserObserver
import app.gallery.ImageBrowserFragment

/**
 * A deferred action on [target]. Kind 27 refreshes the browser fragment's image adapter (BrowserObserver
 * type 2); it does not reload the buckets.
 */
class DispatchTask(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Every other kind does nothing.
        if (kind == 27) {
            BrowserObserver(target as ImageBrowserFragment, 2).invoke(null)
        }
    }
}
