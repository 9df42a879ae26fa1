/*
 * Loads a tapped album's images on an IO thread; the result reaches the picker through
 * pickerState.
 */
package app.gallery

import app.bucket.Album

/**
 * A tap on an album of the picker loads its images.
 */
class AlbumClickListener(private val fragment: ImagePickerFragment) : (Album) -> Unit {
    override fun invoke(album: Album) {
        fragment.pickerViewModel.inBackground { loadAlbumImages(album) }
    }
}
