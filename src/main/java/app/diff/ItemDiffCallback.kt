/*
 * Gives the list adapter its identity test and its change test for rows of one kind.
 */
package app.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import app.bucket.Album
import app.bucket.Bucket
import app.media.ImageItem

/**
 * Compares the rows of one list kind: 1 buckets and 3 albums by id, 2 and 4 images by path.
 */
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Every kind other than 1 and 3 is cast to ImageItem.
     */
    private fun key(item: Any): Any = when (kind) {
        1 -> (item as Bucket).id
        3 -> (item as Album).id
        else -> (item as ImageItem).path
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = key(oldItem) == key(newItem)

    /**
     * Data class equality compares every field, so an image whose isSelected differs counts as
     * changed.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
