/*
 * Handles three kinds of observed value for the browser fragment, chosen by type. Type 1 takes a
 * tapped bucket and loads its images on the IO dispatcher in the view model's scope. Type 2
 * redraws the whole image grid. Any other type reads the value as a permission result, and when it
 * is granted reloads buckets and swaps the before-permission layout for the after one.
 */
package app.gallery

import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.bucket.Bucket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrowserObserver(
    private val fragment: ImageBrowserFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        if (type == 1) {
            val bucket = t as Bucket
            val viewModel = fragment.browserViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadImages(bucket)
            }
        } else if (type == 2) {
            fragment.imageAdapter.notifyDataSetChanged()
        } else {
            val granted = t as Boolean
            if (granted) {
                Log.e("TESTTAG", "onViewCreated: " + "observer Images " + granted)
                // The reload runs on IO in a new scope, while the layout swap happens at once on
                // the calling thread.
                CoroutineScope(Dispatchers.IO).launch { BrowserRetryAction(fragment).retry() }
                fragment.layoutBeforePermission.setVisibility(View.GONE)
                fragment.layoutAfterPermission.setVisibility(View.VISIBLE)
            }
        }
    }
}
