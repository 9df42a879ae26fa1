/*
 * The entry screen: it picks the browser or the picker fragment from the launching intent, and its
 * insets go to kind 5.
 */
package com.example.smartswitchaws.view.activities

import android.os.Bundle
import app.gallery.ImageBrowserFragment
import app.gallery.ImagePickerFragment
import com.example.smartswitchaws.R

/**
 * The launcher: shows the image browser, or the image picker when [EXTRA_PICKER] is true.
 */
class GalleryActivity : ScreenActivity(5, R.layout.activity_gallery) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the fragment itself, so adding one again
        // here would replace the restored one.
        if (savedInstanceState == null) {
            val fragment = if (intent.getBooleanExtra(EXTRA_PICKER, false)) ImagePickerFragment() else ImageBrowserFragment()
            supportFragmentManager.beginTransaction().replace(R.id.root, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_PICKER = "pick_images"
    }
}
