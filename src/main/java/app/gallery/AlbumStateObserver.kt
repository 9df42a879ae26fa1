/*
 * Renders each browser state into the fragment's views. A bucket list brings up a one-column
 * bucket list with the selection bar hidden and back handling off. An image list brings up a
 * three-column image grid with the selection bar, name, count and select-all icon shown, and back
 * handling on. Each call sets its own layout manager and adapter, so the result does not depend on
 * the state shown before, and any other state leaves the views untouched.
 */
package app.gallery

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchTask

class AlbumStateObserver(
    private val fragment: ImageBrowserFragment,
    private val bucketRecycler: RecyclerView,
    private val imageRecycler: RecyclerView,
    private val selectionBar: ConstraintLayout,
    private val albumTitle: TextView,
    private val bucketAdapter: GalleryAdapter,
    private val countLabel: TextView
) : (BrowserState) -> Unit {

    override fun invoke(state: BrowserState) {
        if (state is BucketsLoaded) {
            Log.d("TAG", "onViewCreatedBuckets: ${state.buckets.size}")
            val buckets = state.buckets

            // An empty list shows only the empty layout, and otherwise only the bucket list is
            // visible.
            if (buckets.isEmpty()) {
                fragment.emptyLayout.visibility = View.VISIBLE
                bucketRecycler.visibility = View.GONE
                imageRecycler.visibility = View.GONE
            } else {
                fragment.emptyLayout.visibility = View.GONE
                bucketRecycler.visibility = View.VISIBLE
                imageRecycler.visibility = View.GONE
            }
            selectionBar.visibility = View.GONE
            fragment.emptyLayout.visibility = if (buckets.isEmpty()) View.VISIBLE else View.GONE
            // Back handling is off at bucket level and turns on again once an album's images are
            // shown.
            fragment.backPressedCallback.isEnabled = false
            albumTitle.text = fragment.getString(2132017207)
            bucketRecycler.layoutManager = GridLayoutManager(fragment.requireActivity(), 1)
            bucketRecycler.adapter = bucketAdapter
            bucketAdapter.submitList(buckets)

            // A DispatchTask built from the fragment and 27 is posted to the main thread to run
            // 3000 ms later.
            Handler(Looper.getMainLooper()).postDelayed(DispatchTask(fragment, 27), 3000)

        } else if (state is ImagesLoaded) {
            // Clearing the adapter first means the new images go in as a fresh list and are not
            // diffed against the previous album.
            fragment.imageAdapter.submitList(null)
            val images = state.images
            if (state.images.isEmpty()) {
                fragment.emptyLayout.visibility = View.VISIBLE
                bucketRecycler.visibility = View.GONE
                imageRecycler.visibility = View.GONE
            } else {
                fragment.emptyLayout.visibility = View.GONE
                bucketRecycler.visibility = View.GONE
                imageRecycler.visibility = View.VISIBLE
            }

            // With 3 of 3 images selected the select-all icon turns on, and with 2 of 3 it stays
            // off. An empty album gives 0 == 0, so it shows as all selected.
            val selectCount = images.count { it.isSelected }
            selectionBar.visibility = View.VISIBLE
            fragment.imageCount = images.size
            // For a bucket named Camera with 12 images, the label reads " Camera (12)".
            val countSuffix = " (${images.size})"
            countLabel.text = " ${state.bucket.name}$countSuffix"
            fragment.backPressedCallback.isEnabled = true
            albumTitle.text = state.bucket.name

            imageRecycler.layoutManager = GridLayoutManager(fragment.requireActivity(), 3)
            imageRecycler.adapter = fragment.imageAdapter
            fragment.imageAdapter.submitList(images)
            // The grid stays hidden while the list is submitted and is shown 100 ms later, unless
            // the list is empty.
            imageRecycler.visibility = View.GONE

            fragment.ivSelected.apply {
                isSelected = selectCount == images.size
                setImageResource(
                    if (isSelected) 2131231148 else 2131231330
                )
            }

            // The delayed show uses the captured images list, so an empty album keeps its grid
            // hidden.
            Handler(Looper.getMainLooper()).postDelayed({
                if (images.isNotEmpty()) imageRecycler.visibility = View.VISIBLE
            }, 100)
        }
    }
}
