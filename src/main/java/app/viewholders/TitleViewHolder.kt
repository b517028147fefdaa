package app.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R

/**
 * A ViewHolder for displaying title and divider items in a list.
 *
 * @param itemView The view for the title item.
 */
class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleView = itemView.findViewById<TextView>(R.id.text)
    /**
     * Both views are found once; the inflated layout must contain R.id.text and R.id.divider_view.
     */
    private val dividerView = itemView.findViewById<View>(R.id.divider_view)

    /**
     * Sets the title text of the title item.
     *
     * @param title The title text to set.
     */
    fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Sets the visibility of the divider view in the title item.
     *
     * @param visible True to show the divider view, false to hide it.
     */
    fun setDividerVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden divider takes no space in the row.
        dividerView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
