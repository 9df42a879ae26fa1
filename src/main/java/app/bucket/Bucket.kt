package app.bucket

/**
 * A folder of images on the device, as the image browser lists it.
 */
data class Bucket(val id: Long, val name: String)
