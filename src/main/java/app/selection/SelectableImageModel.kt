/*
 * Takes the image's path for ItemSelectableImageBinding to decode.
 */
package app.selection

import app.media.ImageItem

/**
 * What a selectable image row shows.
 */
class SelectableImageModel(item: ImageItem) {
    val path = item.path
}
