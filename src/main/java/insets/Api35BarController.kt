package insets

import android.view.Window
import ui.ViewHandle

/**
 * The controller for API 35 and above.
 */
class Api35BarController(window: Window, handle: ViewHandle, mode: Int) : SystemBarController(window, handle, mode)
