/*
 * Toggles a tapped browser image, passing the fragment's imageCount as the total for the
 * select-all mark.
 */
package app.gallery

import app.media.ImageItem

/**
 * A tap on an image of the browser toggles its selection.
 */
class ImageClickListener(private val fragment: ImageBrowserFragment) : (ImageItem) -> Unit {
    override fun invoke(item: ImageItem) {
        toggleSelection(item, fragment.imageAdapter, fragment.ivSelected, fragment.imageCount)
    }
}
