package app.bucket

/**
 * A folder of images on the device, as the image picker lists it.
 */
data class Album(val id: Long, val name: String)
