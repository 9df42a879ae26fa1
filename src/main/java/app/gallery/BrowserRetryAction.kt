/*
 * Retries by asking the browser view model to load buckets again.
 */
package app.gallery

class BrowserRetryAction(private val fragment: ImageBrowserFragment) {
    fun retry() {
        fragment.browserViewModel.loadBuckets()
    }
}
