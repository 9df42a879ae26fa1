/*
 * Subclasses for each API level override only lightNavigationFlag, and mode chooses between the
 * compat controller and editing the decor view's flags directly.
 */
package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import ui.ViewHandle

/**
 * Sets light status and navigation bars on [window]: mode 1 through WindowInsetsControllerCompat, mode 0
 * through the decor view's system UI flags, as far as the API level has them.
 */
open class SystemBarController(val window: Window, val handle: ViewHandle, val mode: Int) {
    /** The flag for light navigation bars; none before API 26. */
    protected open val lightNavigationFlag = 0

    /**
     * Built only on the first mode 1 call, because by lazy defers its creation.
     */
    private val compat by lazy { WindowInsetsControllerCompat(window, handle.view) }

    fun setLightStatusBars(light: Boolean) {
        if (mode == 1) compat.isAppearanceLightStatusBars = light
        else setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)
    }

    fun setLightNavigationBars(light: Boolean) {
        if (mode == 1) compat.isAppearanceLightNavigationBars = light
        else setFlag(lightNavigationFlag, light)
    }

    @Suppress("DEPRECATION")
    private fun setFlag(flag: Int, on: Boolean) {
        val decor = window.decorView
        // An or sets the flag, and an and with its inverse clears it, leaving the other flags
        // alone; a flag of 0 changes nothing either way, since 0.inv() has every bit set.
        decor.systemUiVisibility = if (on) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}
