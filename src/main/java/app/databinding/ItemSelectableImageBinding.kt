/*
 * Binds a picker image row from a SelectableImageModel; the row also has the ivSelect mark that
 * ImageRowBinding looks up.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.selection.SelectableImageModel
import com.example.smartswitchaws.R

class ItemSelectableImageBinding(root: View) : ImageRowBinding(root) {
    /**
     * Only the path is stored here; the image is decoded later, in executePendingBindings().
     */
    fun setItem(model: SelectableImageModel) {
        path = model.path
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemSelectableImageBinding(inflateRow(inflater, R.layout.item_selectable_image, parent, attach))
    }
}
