/*
 * Takes the image's path for ItemImageBinding to decode.
 */
package app.preview

import app.media.ImageItem

/**
 * What an image row shows.
 */
class ImageModel(item: ImageItem) {
    val path = item.path
}
