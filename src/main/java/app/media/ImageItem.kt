package app.media

/**
 * An image file on the device and whether it is selected.
 */
data class ImageItem(val path: String, var isSelected: Boolean = false)
