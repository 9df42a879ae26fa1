/*
 * Routes a row tap to the click listener held by the row's holder; which of a and b is the holder
 * depends on the kind.
 */
package app.click

import android.view.View
import app.bucket.Album
import app.bucket.Bucket
import app.gallery.AlbumViewHolder
import app.gallery.BucketViewHolder
import app.gallery.ImageViewHolder
import app.gallery.SelectableImageViewHolder
import app.media.ImageItem

/**
 * Hands a tapped row's item to its holder's listener: 15 a bucket (a holder, b item), 16 a selectable
 * image (a item, b holder), 18 an album (a holder, b item), 19 an image (a item, b holder).
 */
class ItemClickListener(private val kind: Int, private val a: Any, private val b: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind not listed is ignored, and a kind whose a or b has another type throws
        // ClassCastException when the row is tapped.
        when (kind) {
            15 -> (a as BucketViewHolder).clickListener(b as Bucket)
            16 -> (b as SelectableImageViewHolder).clickListener(a as ImageItem)
            18 -> (a as AlbumViewHolder).clickListener(b as Album)
            19 -> (b as ImageViewHolder).clickListener(a as ImageItem)
        }
    }
}
