/*
 * Robolectric tests of GalleryActivity in browser and picker modes, fed by MediaProvider with
 * three one-byte images: two in a Camera bucket and one in Screens. start() grants the image
 * permission unless told not to, then launches the activity through the launcher intent with the
 * picker extra. The extension helpers find lists, read texts, tap items and read their selection
 * marks. Loading is asynchronous, so every check first waits with idleUntil.
 */
package com.example.smartswitchaws

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.smartswitchaws.app.App
import com.example.smartswitchaws.view.activities.GalleryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun addImages() {
        // Registers MediaProvider under the media authority so the activity's media queries reach
        // the fake rows.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        for ((name, bucket) in listOf("a" to "Camera", "b" to "Camera", "c" to "Screens")) {
            // One byte is written so each path names an existing, non-empty file.
            val file = File(app.cacheDir, "$name.png").apply { writeBytes(ByteArray(1)) }
            // bucket_id is the name's length, 6 for Camera and 7 for Screens, which gives each
            // bucket its own id.
            MediaProvider.rows.add(mapOf("_data" to file.path, "bucket_id" to bucket.length.toLong(), "bucket_display_name" to bucket))
        }
    }

    @After
    fun clear() = MediaProvider.rows.clear()

    private fun start(picker: Boolean = false, granted: Boolean = true): FragmentActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The launcher intent must resolve to GalleryActivity before it is reused with the picker
        // extra.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra(GalleryActivity.EXTRA_PICKER, picker)
        assertEquals(GalleryActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(GalleryActivity::class.java, launch).setup().get()
    }

    private fun FragmentActivity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The holder must already be laid out; !! fails for a position that has no view.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    /**
     * Reads the selected state of the item's ivSelect view.
     */
    private fun RecyclerView.mark(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivSelect).isSelected

    /** Taps image 0 and then image 1 of a two-image grid: each gets its mark, and select-all follows. */
    private fun FragmentActivity.selectBoth(images: RecyclerView) {
        // ivSelected acts as the select-all indicator.
        val selectAll = findViewById<ImageView>(R.id.ivSelected)
        images.tap(0)
        idleUntil { images.mark(0) }
        assertTrue(images.mark(0))
        // With one of two images selected, select-all stays off.
        assertFalse(selectAll.isSelected)
        images.tap(1)
        idleUntil { images.mark(1) }
        // With both images selected, select-all turns on.
        assertTrue(selectAll.isSelected)
    }

    @Test
    fun browserListsBucketsThenImagesAndGoesBack() {
        val activity = start()
        val buckets = activity.list(R.id.rvBuckets)
        // Waits until both the adapter and the laid-out children show the two buckets.
        idleUntil { buckets.adapter?.itemCount == 2 && buckets.childCount == 2 }
        assertEquals(2, buckets.childCount)
        assertEquals(activity.getString(2132017207), activity.text(R.id.tvTitle))
        // With the permission granted, the pre-permission layout is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutBeforePermission).visibility)

        // Position 0 is the Camera bucket, as the "(2)" in the label confirms.
        buckets.tap(0)
        val images = activity.list(R.id.rvImages)
        idleUntil { images.isShown && images.adapter!!.itemCount == 2 && images.childCount == 2 }
        // The label is a leading space, the bucket name and its image count in parentheses.
        assertEquals(" Camera (2)", activity.text(R.id.tvLabel))
        // Images are shown in a three-column grid.
        assertEquals(3, (images.layoutManager as GridLayoutManager).spanCount)
        assertFalse(buckets.isShown)
        activity.selectBoth(images)

        // Back from the images returns to the bucket list, hides the images and restores the
        // title.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { buckets.isShown }
        assertTrue(buckets.isShown)
        assertFalse(images.isShown)
        assertEquals(activity.getString(2132017207), activity.text(R.id.tvTitle))
    }

    @Test
    fun browserWithoutImagesShowsTheEmptyLayout() {
        // Emptying the rows after they were added makes every query return nothing.
        MediaProvider.rows.clear()
        val activity = start()
        val empty = activity.findViewById<View>(R.id.emptyLayout)
        idleUntil { empty.isShown }
        assertTrue(empty.isShown)
    }

    @Test
    fun browserWithoutPermissionAsksForIt() {
        // Without the grant, only the before-permission layout is shown.
        val activity = start(granted = false)
        assertTrue(activity.findViewById<View>(R.id.layoutBeforePermission).isShown)
        assertFalse(activity.findViewById<View>(R.id.layoutAfterPermission).isShown)
        // btnAllow must request exactly READ_MEDIA_IMAGES and nothing else.
        activity.findViewById<View>(R.id.btnAllow).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions.single())
    }

    @Test
    fun pickerListsAlbumsThenSelectsImages() {
        val activity = start(picker = true)
        val albums = activity.list(R.id.rvAlbums)
        idleUntil { albums.adapter?.itemCount == 2 && albums.childCount == 2 }
        assertEquals(2, albums.adapter!!.itemCount)

        // Album 1 holds the single Screens image.
        albums.tap(1)
        val images = activity.list(R.id.rvImages)
        idleUntil { images.isShown && images.childCount == 1 }
        assertEquals(" Screens (1)", activity.text(R.id.tvLabel))
        // Back hides the images before album 0 is chosen.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { !images.isShown }
        albums.tap(0)
        // The Camera album shows its two images, which selectBoth then selects.
        idleUntil { images.isShown && images.childCount == 2 }
        activity.selectBoth(images)
    }
}
