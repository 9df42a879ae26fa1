/*
 * A row model that keeps only the name, taken from either a bucket or an album.
 */
package app.gallery

import app.bucket.Album
import app.bucket.Bucket

/**
 * What a bucket or album row shows.
 */
class BucketItemModel(val name: String) {
    constructor(bucket: Bucket) : this(bucket.name)

    constructor(album: Album) : this(album.name)
}
