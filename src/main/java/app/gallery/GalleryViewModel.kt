/*
 * Loads image folders and their images from MediaStore into LiveData. Each load runs a full query,
 * reduces it either to folders or to one folder's images, and posts the result to browserState or
 * pickerState. postValue allows posting from a background thread, and observers still receive the
 * value on the main thread. Fragments start the loads through inBackground().
 */
package app.gallery

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bucket.Album
import app.bucket.Bucket
import app.media.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The permission that reading the device's images needs.
 */
val imagePermission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

/**
 * True only when imagePermission is granted to the fragment's context; requireContext() throws if
 * the fragment is not attached.
 */
fun Fragment.canReadImages() =
    ContextCompat.checkSelfPermission(requireContext(), imagePermission) == PackageManager.PERMISSION_GRANTED

/**
 * Reads the device's images through MediaStore and posts the browser's and the picker's states. The
 * loads query the device: call them off the main thread.
 */
class GalleryViewModel(application: Application) : AndroidViewModel(application) {
    val browserState = MutableLiveData<BrowserState>()
    val pickerState = MutableLiveData<PickerState>()

    private class Row(val path: String, val bucketId: Long, val bucketName: String)

    /** Every image's path, bucket id and bucket name, newest first. */
    private fun query(): List<Row> {
        val rows = ArrayList<Row>()
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        // A null cursor leaves the list empty, and use{} closes the cursor even when reading
        // throws.
        getApplication<Application>().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns come in projection order, and a null bucket name becomes empty text.
                rows.add(Row(cursor.getString(0), cursor.getLong(1), cursor.getString(2) ?: ""))
            }
        }
        return rows
    }

    /**
     * The first row of each bucket wins, so with rows sorted newest first, buckets come out
     * ordered by their newest image: rows from buckets B, A, B give B, then A.
     */
    private fun folders() = query().distinctBy { it.bucketId }

    private fun images(bucketId: Long) = query().filter { it.bucketId == bucketId }.map { ImageItem(it.path) }

    fun loadBuckets() = browserState.postValue(BucketsLoaded(folders().map { Bucket(it.bucketId, it.bucketName) }))

    fun loadImages(bucket: Bucket) = browserState.postValue(ImagesLoaded(images(bucket.id), bucket))

    fun loadAlbums() = pickerState.postValue(AlbumsLoaded(folders().map { Album(it.bucketId, it.bucketName) }))

    fun loadAlbumImages(album: Album) = pickerState.postValue(AlbumImagesLoaded(images(album.id), album))

    /** Runs [load] on an IO thread. */
    fun inBackground(load: GalleryViewModel.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { load() }
    }
}
