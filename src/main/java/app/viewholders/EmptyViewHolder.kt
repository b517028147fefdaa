package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder for displaying empty items in a list.
 *
 * @param itemView The view for the empty item.
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
