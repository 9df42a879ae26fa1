package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAlbumBinding

/**
 * Holds the album row's binding and the listener that its taps go to.
 */
class AlbumViewHolder(
    val binding: ItemAlbumBinding,
    val clickListener: AlbumClickListener
) : RecyclerView.ViewHolder(binding.root)
