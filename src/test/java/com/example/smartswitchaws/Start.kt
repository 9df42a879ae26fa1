/*
 * A view-dump tool written as a test. It starts one activity, then runs the main looper 50 times
 * with 20 ms sleeps, about a second, so asynchronous work can settle. It then prints every shown
 * view under the decor view, indented two spaces per level.
 */
package com.example.smartswitchaws

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts an activity of the manifest (the launcher, unless -Dactivity= names another), lets it settle and
 * prints each visible view's id name and text.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // The property must be a fully qualified Activity class name; anything else makes forName
        // or the cast fail.
        val name = System.getProperty("activity") ?: "com.example.smartswitchaws.view.activities.GalleryActivity"
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown) return
        // Views without a positive id, such as View.NO_ID (-1), print "-".
        val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else "-"
        // Only TextViews and their subclasses add their quoted text.
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println(indent + view.javaClass.simpleName + " " + id + text)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
        }
    }
}
