/*
 * The states posted to browserState; because the class is sealed, a when over them needs no else
 * branch.
 */
package app.gallery

import app.bucket.Bucket
import app.media.ImageItem

/**
 * What the image browser shows: the buckets, or one bucket's images.
 */
sealed class BrowserState

class BucketsLoaded(val buckets: List<Bucket>) : BrowserState()

class ImagesLoaded(val images: List<ImageItem>, val bucket: Bucket) : BrowserState()
