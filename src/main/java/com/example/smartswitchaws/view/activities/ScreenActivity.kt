/*
 * The base of the app's screens: each subclass passes its kind and, optionally, its own layout.
 */
package com.example.smartswitchaws.view.activities

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.dispatch2.CallbackDispatcher
import com.example.smartswitchaws.R

/**
 * Shows [layout], with the screen's title where the layout has one, and registers
 * CallbackDispatcher(this, kind) as the insets listener of its root view when a kind is given.
 */
open class ScreenActivity(private val kind: Int?, layout: Int = R.layout.activity_plain) : FragmentActivity(layout) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layouts without a title view are skipped; the text set is the activity's title.
        findViewById<TextView>(R.id.title)?.text = title
        // A null kind, which ReceiveDataActivity passes, sets no insets listener.
        if (kind != null) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root), CallbackDispatcher(this, kind))
        }
    }
}
