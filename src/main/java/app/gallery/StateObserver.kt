/*
 * Renders list states for two fragments through one observer class. The constructor overload picks
 * the fragment kind, and invoke casts its argument to the matching state class. Both paths work
 * the same way at two levels. A collection list shows a one-column list with the selection bar
 * hidden and back handling off. An image list shows the selection bar, name, count and select-all
 * icon, with back handling on. Image lists go to the fragment's own image adapter, not to the
 * adapter passed in.
 */
package app.gallery

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

// Type 0 observes the browser fragment's state, type 1 the picker fragment's state.
class StateObserver : (Any?) -> Unit {

    private val albumTitle: TextView
    private val selectionBar: ConstraintLayout
    private val fragment: Fragment
    private val type: Int
    private val listRecycler: RecyclerView
    /**
     * Typed broadly so one field can hold the GalleryAdapter given for either fragment.
     */
    private val listAdapter: ListAdapter<Any, RecyclerView.ViewHolder>
    private val countLabel: TextView

    /**
     * The two constructors take their arguments in different orders, so each call must match the
     * fragment it passes.
     */
    constructor(
        albumTitle: TextView,
        countLabel: TextView,
        selectionBar: ConstraintLayout,
        listRecycler: RecyclerView,
        listAdapter: GalleryAdapter,
        fragment: ImagePickerFragment
    ) {
        this.type = 1
        this.selectionBar = selectionBar
        this.fragment = fragment
        this.albumTitle = albumTitle
        this.listRecycler = listRecycler
        this.listAdapter = listAdapter
        this.countLabel = countLabel
    }

    constructor(
        fragment: ImageBrowserFragment,
        selectionBar: ConstraintLayout,
        albumTitle: TextView,
        listRecycler: RecyclerView,
        listAdapter: GalleryAdapter,
        countLabel: TextView
    ) {
        this.type = 0
        this.fragment = fragment
        this.selectionBar = selectionBar
        this.albumTitle = albumTitle
        this.listRecycler = listRecycler
        this.listAdapter = listAdapter
        this.countLabel = countLabel
    }

    /**
     * A value of the wrong state class for this type throws ClassCastException at the cast.
     */
    override fun invoke(t: Any?) {
        if (type == 0) {
            val state = t as BrowserState
            Log.e("testtag", "onViewCreated: " + "observed")
            val browserFragment = fragment as ImageBrowserFragment
            if (state is BucketsLoaded) {
                Log.e("testtag", "onViewCreated: " + "Buckets")
                // The bucket level clears the select-all mark, while the picker's album level
                // leaves it as it was.
                browserFragment.ivSelected.setSelected(false)
                selectionBar.setVisibility(View.GONE)
                browserFragment.backPressedCallback.isEnabled = false
                albumTitle.setText(browserFragment.getString(2132017207))
                listRecycler.setLayoutManager(GridLayoutManager(browserFragment.requireActivity(), 1))
                listRecycler.setAdapter(listAdapter)
                listAdapter.submitList(state.buckets)
            } else if (state is ImagesLoaded) {
                // Keeps the shown list on the fragment as well as in the adapter.
                browserFragment.images = state.images
                Log.e("testtag", "onViewCreated: " + "Images")
                val images = state.images
                // The mark turns on only when every image is selected. An empty album gives 0 == 0
                // and so counts as all selected.
                var selectedCount = 0
                for (image in images) {
                    if (image.isSelected) {
                        selectedCount++
                    }
                }
                browserFragment.ivSelected.setSelected(selectedCount == images.size)
                Log.d("TAG", "onViewCreated:" + browserFragment.ivSelected + " ")
                // Picks the icon from the flag set two lines above.
                browserFragment.ivSelected.setImageResource(if (browserFragment.ivSelected.isSelected) 2131231148 else 2131231330)
                selectionBar.setVisibility(View.VISIBLE)
                browserFragment.backPressedCallback.isEnabled = true
                browserFragment.imageCount = images.size
                val bucket = state.bucket
                // For a bucket named Camera with 12 images, the label reads " Camera (12)".
                countLabel.setText(" " + bucket.name + " (" + images.size + ")")
                albumTitle.setText(bucket.name)
                // The list is emptied first, so the images are then inserted whole and not diffed
                // against the previous album's list.
                browserFragment.imageAdapter.submitList(emptyList())
                browserFragment.imageAdapter.submitList(images)
            }
        } else {
            // Picker states: albums take the place of buckets, and album images take the place of
            // bucket images.
            val state = t as PickerState
            val pickerFragment = fragment as ImagePickerFragment
            val callback = pickerFragment.backPressedCallback
            if (state is AlbumsLoaded) {
                // Nothing here touches the select-all mark, so it keeps whatever the last image
                // list set.
                selectionBar.setVisibility(View.GONE)
                callback.isEnabled = false
                albumTitle.setText(pickerFragment.getString(2132017207))
                listRecycler.setLayoutManager(GridLayoutManager(pickerFragment.requireActivity(), 1))
                listRecycler.setAdapter(listAdapter)
                listAdapter.submitList(state.albums)
            } else if (state is AlbumImagesLoaded) {
                val images = state.images
                var selectedCount = 0
                val iterator = images.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().isSelected) {
                        selectedCount++
                    }
                }
                pickerFragment.ivSelected.setSelected(selectedCount == images.size)
                Log.d("TAG", "onViewCreatedS: " + images.size)
                // Uses the count directly rather than reading back the view, and gives the same
                // icon as the flag set above.
                pickerFragment.ivSelected.setImageResource(if (selectedCount == images.size) 2131231148 else 2131231330)
                selectionBar.setVisibility(View.VISIBLE)
                callback.isEnabled = true
                val album = state.album
                albumTitle.setText(album.name)
                pickerFragment.imageCount = images.size
                countLabel.setText(" " + album.name + " (" + images.size + ")")
                // If the picker's image adapter is null, the images are not submitted, though the
                // labels above are already updated.
                pickerFragment.imageAdapter?.submitList(images)
            }
        }
    }
}
