/*
 * Shared test helpers. idleUntil advances Robolectric's main looper in 10 ms steps until a
 * condition holds or 5 s of wall time pass. MediaProvider answers every query with the static
 * rows, acting as the media store for GalleryTest.
 */
package com.example.smartswitchaws

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, 10 ms of its clock at a time, until [done] or 5 s have passed. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    // A timeout returns silently, so callers must assert the condition afterwards.
    while (!done() && System.currentTimeMillis() < deadline) {
        // idleFor moves the looper's clock forward so delayed posts run; the real sleep gives
        // background threads time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/** Serves the media authority's image rows (path, bucket id, bucket name) from [rows]. */
class MediaProvider : ContentProvider() {
    /**
     * selection, args and order are ignored, so every query returns all rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        // The cursor's columns follow the projection; a column missing from a row comes back as
        // null.
        val cursor = MatrixCursor(projection)
        // Callers must pass a projection; a null one throws here.
        for (row in rows) cursor.addRow(projection!!.map { row[it] })
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Shared by every query and every test until a test clears it.
         */
        val rows = ArrayList<Map<String, Any>>()
    }
}
