package ui

import android.view.View

/**
 * The view whose window the bar controllers act on.
 */
class ViewHandle(val view: View)
