/*
 * The image browser screen: it sets up its views, the bucket list and the state observer, then
 * loads buckets once the read permission is held. Loads run on an IO thread through the view
 * model, and browserState changes go to AlbumStateObserver. Taps on the bucket adapter go to
 * BrowserObserver kind 1, and image taps toggle selection through imageAdapter.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageItem
import com.example.smartswitchaws.R

/**
 * Lists the device's image buckets; a tap on one shows its images, which a tap selects. Asks for the
 * permission first when it is missing.
 */
class ImageBrowserFragment : Fragment(R.layout.fragment_image_browser) {
    lateinit var browserViewModel: GalleryViewModel
    val imageAdapter = GalleryAdapter(ImageClickListener(this))
    lateinit var ivSelected: ImageView
    lateinit var emptyLayout: View
    lateinit var layoutBeforePermission: View
    lateinit var layoutAfterPermission: View
    var images: List<ImageItem> = emptyList()
    /**
     * The total that toggleSelection() compares the selected count with.
     */
    var imageCount = 0

    /** Enabled while a bucket's images show: back returns to the buckets. */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = browserViewModel.inBackground { loadBuckets() }
    }

    /**
     * Registered as a property because result callers must be registered before the fragment
     * starts; the grant result goes to BrowserObserver kind 0.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { BrowserObserver(this, 0).invoke(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        browserViewModel = ViewModelProvider(this)[GalleryViewModel::class.java]
        ivSelected = view.findViewById(R.id.ivSelected)
        emptyLayout = view.findViewById(R.id.emptyLayout)
        layoutBeforePermission = view.findViewById(R.id.layoutBeforePermission)
        layoutAfterPermission = view.findViewById(R.id.layoutAfterPermission)
        val bucketAdapter = GalleryAdapter(BrowserObserver(this, 1))
        val bucketRecycler = view.findViewById<RecyclerView>(R.id.rvBuckets)
        val observer = AlbumStateObserver(
            this, bucketRecycler, view.findViewById(R.id.rvImages), view.findViewById(R.id.selectionBar),
            view.findViewById(R.id.tvTitle), bucketAdapter, view.findViewById(R.id.tvLabel)
        )
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        browserViewModel.browserState.observe(viewLifecycleOwner) { observer(it) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        view.findViewById<View>(R.id.btnAllow).setOnClickListener { permissionRequest.launch(imagePermission) }
        // When the permission is already held, this acts as if a request had just been granted;
        // otherwise nothing loads until the user taps btnAllow.
        if (canReadImages()) {
            BrowserObserver(this, 0).invoke(true)
        }
    }
}
