package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSelectableImageBinding

/**
 * Holds the selectable image row's binding and the listener that its taps go to.
 */
class SelectableImageViewHolder(
    val binding: ItemSelectableImageBinding,
    val clickListener: SelectableImageClickListener
) : RecyclerView.ViewHolder(binding.root)
