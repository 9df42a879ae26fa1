/*
 * The image picker screen: it asks for the read permission at once when it is missing, then loads
 * albums on an IO thread. pickerState changes go to StateObserver, which is given the album list
 * and its adapter. Image taps toggle selection through imageAdapter, which is shown in a
 * three-column grid.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.smartswitchaws.R

/**
 * Lists the device's albums; a tap on one shows its images, which a tap selects.
 */
class ImagePickerFragment : Fragment(R.layout.fragment_image_picker) {
    lateinit var pickerViewModel: GalleryViewModel
    /**
     * Null until onViewCreated(); SelectableImageClickListener ignores taps that come before then.
     */
    var imageAdapter: GalleryAdapter? = null
    lateinit var ivSelected: ImageView
    var imageCount = 0

    /** Enabled while an album's images show: back returns to the albums. */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = pickerViewModel.inBackground { loadAlbums() }
    }

    /**
     * A denial does nothing further; the request is made again only the next time the view is
     * created without the permission.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) pickerViewModel.inBackground { loadAlbums() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the model and its posted state outlive re-creation of the
        // view.
        pickerViewModel = ViewModelProvider(this)[GalleryViewModel::class.java]
        ivSelected = view.findViewById(R.id.ivSelected)
        val imageRecycler = view.findViewById<RecyclerView>(R.id.rvImages)
        imageRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        imageAdapter = GalleryAdapter(SelectableImageClickListener(this))
        imageRecycler.adapter = imageAdapter
        val observer = StateObserver(
            view.findViewById(R.id.tvTitle), view.findViewById(R.id.tvLabel), view.findViewById(R.id.selectionBar),
            view.findViewById(R.id.rvAlbums), GalleryAdapter(AlbumClickListener(this)), this
        )
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        pickerViewModel.pickerState.observe(viewLifecycleOwner) { observer(it) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        if (canReadImages()) {
            pickerViewModel.inBackground { loadAlbums() }
        } else {
            permissionRequest.launch(imagePermission)
        }
    }
}
