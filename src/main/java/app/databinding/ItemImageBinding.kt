/*
 * Binds a browser image row: setItem() stores the image's path, and the shared
 * executePendingBindings() then decodes and shows it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.preview.ImageModel
import com.example.smartswitchaws.R

class ItemImageBinding(root: View) : ImageRowBinding(root) {
    /**
     * Must come before executePendingBindings(), which draws nothing without a path.
     */
    fun setItem(model: ImageModel) {
        path = model.path
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemImageBinding(inflateRow(inflater, R.layout.item_image, parent, attach))
    }
}
