/*
 * Toggles a tapped picker image; the tap is ignored while the fragment has no image adapter yet.
 */
package app.gallery

import app.media.ImageItem

/**
 * A tap on an image of the picker toggles its selection.
 */
class SelectableImageClickListener(private val fragment: ImagePickerFragment) : (ImageItem) -> Unit {
    override fun invoke(item: ImageItem) {
        val adapter = fragment.imageAdapter ?: return
        toggleSelection(item, adapter, fragment.ivSelected, fragment.imageCount)
    }
}
