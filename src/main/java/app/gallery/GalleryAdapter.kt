/*
 * Serves buckets, images, albums or selectable images from one list adapter. The constructor
 * overload, picked by the listener's class, fixes the type code and the diff callback variant.
 * From then on the type code decides which binding is inflated, which model is bound, and which
 * click code ItemClickListener receives. Item ids come from bucket or album ids, or from the hash
 * of an image path.
 */
package app.gallery

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bucket.Album
import app.bucket.Bucket
import app.click.ItemClickListener
import app.databinding.ItemAlbumBinding
import app.databinding.ItemBucketBinding
import app.databinding.ItemImageBinding
import app.databinding.ItemSelectableImageBinding
import app.diff.ItemDiffCallback
import app.media.ImageItem
import app.preview.ImageModel
import app.selection.SelectableImageModel

// One adapter for four list kinds; type selects the item class, holder and layout.
class GalleryAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * 0 means selectable images, 1 buckets, 2 images and 3 albums; every override below branches
     * on this.
     */
    private val type: Int
    /**
     * Held as a general Function and cast back to the matching listener class when a holder is
     * created.
     */
    private val listener: Function<*>

    /**
     * The diff callback codes differ from the type codes: buckets 1, images 4, albums 3,
     * selectable images 2.
     */
    constructor(listener: BrowserObserver) : super(ItemDiffCallback(1)) {
        this.type = 1
        this.listener = listener
    }

    constructor(listener: ImageClickListener) : super(ItemDiffCallback(4)) {
        this.type = 2
        this.listener = listener
    }

    constructor(listener: AlbumClickListener) : super(ItemDiffCallback(3)) {
        this.type = 3
        this.listener = listener
    }

    constructor(listener: SelectableImageClickListener) : super(ItemDiffCallback(2)) {
        this.type = 0
        this.listener = listener
    }

    /**
     * Always 0, since one adapter shows one kind of item; holder creation branches on type instead
     * of viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Image ids are the path's String hash widened to Long, so paths with equal hashes get equal
     * ids. Buckets and albums use their own id.
     */
    override fun getItemId(position: Int): Long {
        return if (this.type == 2) {
            (getItem(position) as ImageItem).path.hashCode().toLong()
        } else if (this.type != 1) {
            if (this.type == 0) {
                (getItem(position) as ImageItem).path.hashCode().toLong()
            } else {
                (getItem(position) as Album).id
            }
        } else {
            (getItem(position) as Bucket).id
        }
    }

    /**
     * Any type other than 1, 2 or 3 falls through to the selectable image layout, which type 0
     * uses.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.getContext())
        if (this.type == 1) {
            val binding = ItemBucketBinding.inflate(layoutInflater, parent, false)
            return BucketViewHolder(binding, listener as BrowserObserver)
        } else if (this.type == 2) {
            val binding = ItemImageBinding.inflate(layoutInflater, parent, false)
            return ImageViewHolder(binding, listener as ImageClickListener)
        } else if (this.type == 3) {
            val binding = ItemAlbumBinding.inflate(layoutInflater, parent, false)
            return AlbumViewHolder(binding, listener as AlbumClickListener)
        } else {
            val binding = ItemSelectableImageBinding.inflate(layoutInflater, parent, false)
            return SelectableImageViewHolder(binding, listener as SelectableImageClickListener)
        }
    }

    /**
     * Each branch casts the holder and the item to the classes created for its type, binds a
     * model, and attaches a click listener that carries both. It then runs executePendingBindings
     * so the views update in this bind pass and not on a later frame.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (this.type == 1) {
            val bucketHolder = holder as BucketViewHolder
            val item = getItem(position) as Bucket
            bucketHolder.binding.setItem(BucketItemModel(item))
            bucketHolder.binding.root.setOnClickListener(ItemClickListener(15, bucketHolder, item))
            bucketHolder.binding.executePendingBindings()
            // Logs the name view's object, not its text.
            Log.e("TAG", "bindTextLength: " + bucketHolder.binding.tvBucketName)
        } else if (this.type == 2) {
            val imageHolder = holder as ImageViewHolder
            val item2 = getItem(position) as ImageItem
            imageHolder.binding.setItem(ImageModel(item2))
            // Both the select icon's image and its selected flag follow isSelected, so a recycled
            // holder does not keep the previous item's mark.
            if (item2.isSelected) {
                imageHolder.binding.ivSelect.setImageResource(2131231148)
            } else {
                imageHolder.binding.ivSelect.setImageResource(2131231330)
            }
            // Image click codes take the item before the holder, while bucket and album codes take
            // the holder first.
            imageHolder.binding.root.setOnClickListener(ItemClickListener(19, item2, imageHolder))
            imageHolder.binding.ivSelect.setSelected(item2.isSelected)
            imageHolder.binding.executePendingBindings()
        } else if (this.type == 3) {
            val albumHolder = holder as AlbumViewHolder
            val item3 = getItem(position) as Album
            // Albums reuse the bucket model type for binding.
            albumHolder.binding.setItem(BucketItemModel(item3))
            albumHolder.binding.root.setOnClickListener(ItemClickListener(18, albumHolder, item3))
            albumHolder.binding.executePendingBindings()
        } else {
            val selectableHolder = holder as SelectableImageViewHolder
            val item4 = getItem(position) as ImageItem
            selectableHolder.binding.setItem(SelectableImageModel(item4))
            Log.e("TAG viewModel", "bind: " + item4)
            if (item4.isSelected) {
                selectableHolder.binding.ivSelect.setImageResource(2131231148)
            } else {
                selectableHolder.binding.ivSelect.setImageResource(2131231330)
            }
            selectableHolder.binding.root.setOnClickListener(ItemClickListener(16, item4, selectableHolder))
            selectableHolder.binding.ivSelect.setSelected(item4.isSelected)
            selectableHolder.binding.executePendingBindings()
        }
    }
}
