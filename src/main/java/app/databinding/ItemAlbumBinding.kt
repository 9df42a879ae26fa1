/*
 * Binds an album row: inflate() builds the view, and the shared name-row logic shows the album's
 * name in its tvAlbumName view.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.smartswitchaws.R

class ItemAlbumBinding(root: View) : NameRowBinding(root, root.findViewById(R.id.tvAlbumName)) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemAlbumBinding(inflateRow(inflater, R.layout.item_album, parent, attach))
    }
}
