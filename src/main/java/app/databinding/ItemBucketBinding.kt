/*
 * Binds a bucket row; the name view is looked up once, exposed as tvBucketName and also handed to
 * the shared name-row logic.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.smartswitchaws.R

class ItemBucketBinding(root: View, val tvBucketName: TextView = root.findViewById(R.id.tvBucketName)) :
    NameRowBinding(root, tvBucketName) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ItemBucketBinding(inflateRow(inflater, R.layout.item_bucket, parent, attach))
    }
}
