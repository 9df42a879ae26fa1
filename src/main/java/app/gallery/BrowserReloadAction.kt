/*
 * Reloads the bucket list by calling loadBuckets on the browser view model.
 */
package app.gallery

class BrowserReloadAction(private val fragment: ImageBrowserFragment) {
    fun reload() {
        fragment.browserViewModel.loadBuckets()
    }
}
