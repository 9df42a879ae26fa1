package M7

import app.gallery.ImagePickerFragment
import app.gallery.toggleSelection
import app.media.ImageItem

/**
 * A tap on an image of the picker toggles its selection.
 */
class t_2(private val fragment: ImagePickerFragment) : (ImageItem) -> Unit {
    override fun invoke(item: ImageItem) {
        val adapter = fragment.imageAdapter ?: return
        toggleSelection(item, adapter, fragment.ivSelected, fragment.imageCount)
    }
}
