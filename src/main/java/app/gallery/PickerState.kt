/*
 * The states posted to pickerState; because the class is sealed, a when over them needs no else
 * branch.
 */
package app.gallery

import app.bucket.Album
import app.media.ImageItem

/**
 * What the image picker shows: the albums, or one album's images.
 */
sealed class PickerState

class AlbumsLoaded(val albums: List<Album>) : PickerState()

class AlbumImagesLoaded(val images: List<ImageItem>, val album: Album) : PickerState()
