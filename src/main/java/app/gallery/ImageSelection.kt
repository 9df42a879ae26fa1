/*
 * Selection toggling shared by the browser and the picker.
 */
package app.gallery

import android.widget.ImageView
import app.media.ImageItem

/**
 * Toggles [item]'s selection and its row's mark; [selectAll] is marked when all [count] images are
 * selected.
 */
fun toggleSelection(item: ImageItem, adapter: GalleryAdapter, selectAll: ImageView, count: Int) {
    item.isSelected = !item.isSelected
    // Redraws only the tapped row, which is found by equality.
    adapter.notifyItemChanged(adapter.currentList.indexOf(item))
    // With count 5 and four images selected, a fifth tap makes 5 equal 5, so the mark is set.
    selectAll.isSelected = adapter.currentList.count { (it as ImageItem).isSelected } == count
    selectAll.setImageResource(if (selectAll.isSelected) 2131231148 else 2131231330)
}
