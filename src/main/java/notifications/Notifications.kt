/*
 * Builds and shows a short custom toast whose whole view is a TextView holding the message, with
 * the icon drawn to its left.
 */
package notifications

import android.app.Activity
import android.widget.TextView
import android.widget.Toast

object Notifications {
    /**
     * Shows a short toast of [message] with the drawable [iconRes] before it.
     */
    @JvmStatic
    fun showToast(activity: Activity, message: String, iconRes: Int) {
        val text = TextView(activity)
        text.text = message
        // The icon goes in the left slot; zero for top, right and bottom means no drawable there.
        text.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        // The gap between icon and text is in raw pixels, not dp.
        text.compoundDrawablePadding = 16
        val toast = Toast(activity)
        // Toast.setView is deprecated on newer Android; this suppresses only that warning.
        @Suppress("DEPRECATION")
        toast.view = text
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
