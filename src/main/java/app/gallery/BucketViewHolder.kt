package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBucketBinding

/**
 * Holds the bucket row's binding and the observer that its taps go to.
 */
class BucketViewHolder(
    val binding: ItemBucketBinding,
    val clickListener: BrowserObserver
) : RecyclerView.ViewHolder(binding.root)
