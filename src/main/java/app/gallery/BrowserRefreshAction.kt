/*
 * Calls the browser view model's loadBuckets to reload the bucket list.
 */
package app.gallery

class BrowserRefreshAction(private val fragment: ImageBrowserFragment) {
    fun refresh() {
        fragment.browserViewModel.loadBuckets()
    }
}
