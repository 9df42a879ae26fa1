package insets

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Receives a view's window insets.
 */
fun interface InsetsListener {
    fun onApplyWindowInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot

    companion object {
        /** Makes [listener] receive [view]'s window insets. */
        fun register(view: View, listener: InsetsListener) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                listener.onApplyWindowInsets(v, InsetsSnapshot(insets)).impl
            }
        }
    }
}
