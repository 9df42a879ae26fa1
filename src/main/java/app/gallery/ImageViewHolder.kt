/*
 * Holds one image row's binding and its click listener for the image list.
 */
package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageBinding

class ImageViewHolder(
    val binding: ItemImageBinding,
    val clickListener: ImageClickListener
) : RecyclerView.ViewHolder(binding.root)
