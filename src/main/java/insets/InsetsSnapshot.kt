package insets

import androidx.core.view.WindowInsetsCompat

class InsetsSnapshot(val impl: WindowInsetsCompat)
