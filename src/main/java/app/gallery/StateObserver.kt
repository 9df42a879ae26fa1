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

    /**
     * Views and adapter are passed in, so one class serves both fragments.
     */
    private val listState: TextView
    private val tvImageSelectionStats: ConstraintLayout
    private val fragment: Fragment
    private val type: Int
    private val tvImagesDate: RecyclerView
    private val imageAdapter: ListAdapter<Any, RecyclerView.ViewHolder>
    private val tvAlbums: TextView

    constructor(
        listState: TextView,
        tvAlbums: TextView,
        tvImageSelectionStats: ConstraintLayout,
        tvImagesDate: RecyclerView,
        imageAdapter: GalleryAdapter,
        fragment: ImagePickerFragment
    ) {
        // Type 1: the fragment must be an ImagePickerFragment, and the states must be PickerState.
        this.type = 1
        this.tvImageSelectionStats = tvImageSelectionStats
        this.fragment = fragment
        this.listState = listState
        this.tvImagesDate = tvImagesDate
        this.imageAdapter = imageAdapter
        this.tvAlbums = tvAlbums
    }

    constructor(
        fragment: ImageBrowserFragment,
        tvImageSelectionStats: ConstraintLayout,
        listState: TextView,
        tvImagesDate: RecyclerView,
        imageAdapter: GalleryAdapter,
        tvAlbums: TextView
    ) {
        // Type 0: the states must be BrowserState. Any other value throws on the cast.
        this.type = 0
        this.fragment = fragment
        this.tvImageSelectionStats = tvImageSelectionStats
        this.listState = listState
        this.tvImagesDate = tvImagesDate
        this.imageAdapter = imageAdapter
        this.tvAlbums = tvAlbums
    }

    /**
     * States other than the two handled subtypes leave the views unchanged.
     */
    override fun invoke(t: Any?) {
        if (type == 0) {
            val state = t as BrowserState
            Log.e("testtag", "onViewCreated: " + "observed")
            val browserFragment = fragment as ImageBrowserFragment
            val layout: View = tvImageSelectionStats
            val title = listState
            if (state is BucketsLoaded) {
                Log.e("testtag", "onViewCreated: " + "Buckets")
                browserFragment.ivSelected.setSelected(false)
                layout.setVisibility(View.GONE)
                browserFragment.backPressedCallback.isEnabled = false
                title.setText(browserFragment.getString(2132017207))
                // One column for the bucket list. The same recycler shows images later.
                tvImagesDate.setLayoutManager(GridLayoutManager(browserFragment.requireActivity(), 1))
                tvImagesDate.setAdapter(imageAdapter)
                imageAdapter.submitList(state.buckets)
            } else if (state is ImagesLoaded) {
                browserFragment.images = state.images
                Log.e("testtag", "onViewCreated: " + "Images")
                val images = state.images
                // Select-all is on only when every image is selected, for example 12 of 12. An
                // empty list gives 0 == 0, so it also shows as selected.
                var selectedCount = 0
                for (image in images) {
                    if (image.isSelected) {
                        selectedCount++
                    }
                }
                browserFragment.ivSelected.setSelected(selectedCount == images.size)
                Log.d("TAG", "onViewCreated:" + browserFragment.ivSelected + " ")
                browserFragment.ivSelected.setImageResource(if (browserFragment.ivSelected.isSelected) 2131231148 else 2131231330)
                layout.setVisibility(View.VISIBLE)
                browserFragment.backPressedCallback.isEnabled = true
                browserFragment.imageCount = images.size
                val bucket = state.bucket
                // The label reads " name (count)", for example " Camera (12)".
                tvAlbums.setText(" " + bucket.name + " (" + images.size + ")")
                title.setText(bucket.name)
                // Clearing first turns the new list into an insert of every row, rather than a
                // diff against the previous bucket's images.
                browserFragment.imageAdapter.submitList(emptyList())
                browserFragment.imageAdapter.submitList(images)
            }
        } else {
            val state = t as PickerState
            val pickerFragment = fragment as ImagePickerFragment
            val layout: View = tvImageSelectionStats
            val callback = pickerFragment.backPressedCallback
            val title = listState
            if (state is AlbumsLoaded) {
                layout.setVisibility(View.GONE)
                // Back handling is taken over only while an album's images are shown.
                callback.isEnabled = false
                title.setText(pickerFragment.getString(2132017207))
                tvImagesDate.setLayoutManager(GridLayoutManager(pickerFragment.requireActivity(), 1))
                tvImagesDate.setAdapter(imageAdapter)
                imageAdapter.submitList(state.albums)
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
                pickerFragment.ivSelected.setImageResource(if (selectedCount == images.size) 2131231148 else 2131231330)
                layout.setVisibility(View.VISIBLE)
                callback.isEnabled = true
                val album = state.album
                title.setText(album.name)
                pickerFragment.imageCount = images.size
                tvAlbums.setText(" " + album.name + " (" + images.size + ")")
                // Nothing is submitted while the picker has no adapter.
                pickerFragment.imageAdapter?.submitList(images)
            }
        }
    }
}
