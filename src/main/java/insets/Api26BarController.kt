/*
 * Gives mode 0 a real light-navigation flag; without this override, setFlag(0, ...) leaves the
 * flags unchanged.
 */
package insets

import android.view.View
import android.view.Window
import ui.ViewHandle

/**
 * From API 26 the system UI flags have light navigation bars too.
 */
class Api26BarController(window: Window, handle: ViewHandle, mode: Int) : SystemBarController(window, handle, mode) {
    @Suppress("DEPRECATION")
    override val lightNavigationFlag = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
}
