package app.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R

/**
 * A ViewHolder for displaying text items in a list.
 *
 * @param itemView The view for the text item.
 */
class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Looked up once per holder, so rebinding a recycled row does not search the view tree again.
     */
    private val textView: TextView = itemView.findViewById(R.id.text_item_text)

    /**
     * Sets the text of the text item.
     *
     * @param text The text to set.
     */
    fun setText(text: String) {
        textView.text = text
    }
}
