/*
 * Row bindings that both rely on the order setItem() then executePendingBindings(): the first call
 * only stores state and the second applies it. Names go straight into a TextView, and images are
 * decoded from their file at a reduced size.
 */
package app.databinding

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.gallery.BucketItemModel
import com.example.smartswitchaws.R

/**
 * Inflates [layout] as a row of [parent], added to it when [attach] is true.
 */
internal fun inflateRow(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): View {
    // Passing parent with false gives the row the parent's layout params and returns the row
    // itself rather than the parent.
    val root = inflater.inflate(layout, parent, false)
    if (attach) parent?.addView(root)
    return root
}

/**
 * A row that shows a bucket's or an album's name; setItem() takes the model, executePendingBindings()
 * shows it.
 */
open class NameRowBinding(val root: View, private val nameView: TextView) {
    private var item: BucketItemModel? = null

    fun setItem(model: BucketItemModel) {
        item = model
    }

    fun executePendingBindings() {
        nameView.text = item?.name
    }
}

/**
 * A row that shows an image from its path, scaled down for the grid, and its selection mark.
 */
open class ImageRowBinding(val root: View) {
    val ivSelect: ImageView = root.findViewById(R.id.ivSelect)
    private val ivImage: ImageView = root.findViewById(R.id.ivImage)
    protected var path: String? = null

    fun executePendingBindings() {
        // Without a path, the image view keeps whatever it already showed.
        val path = path ?: return
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        // Doubles the sample size while one more halving still keeps the shorter side at least
        // THUMBNAIL_SIZE. For 4000x3000 it goes 1, 2, 4, 8, then stops because 3000/16 is 187, so
        // the image decodes at about 500x375. A size that could not be read (zero or less) stays
        // at 1.
        while (minOf(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
            options.inSampleSize *= 2
        }
        ivImage.setImageBitmap(BitmapFactory.decodeFile(path, options))
    }

    private companion object {
        const val THUMBNAIL_SIZE = 256
    }
}
