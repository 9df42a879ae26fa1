/*
 * Reloads buckets through the browser view model's loadBuckets call.
 */
package app.gallery

class BrowserClearAction(private val fragment: ImageBrowserFragment) {
    fun clear() {
        fragment.browserViewModel.loadBuckets()
    }
}
