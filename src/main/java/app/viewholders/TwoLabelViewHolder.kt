package app.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.TapViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A ViewHolder for displaying an item with two text labels in a list.
 *
 * @param itemView The view for the two-label item.
 * @param parent The parent view group.
 * @param tapSubject The PublishSubject for handling tap events.
 */
class TwoLabelViewHolder(
    itemView: View,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>
) : TapViewHolder(itemView, parent, tapSubject) {
    /**
     * Both labels are resolved once; the layout must define these two ids.
     */
    private val primaryTextView = itemView.findViewById<TextView>(R.id.two_label_item_text_primary)
    private val secondaryTextView = itemView.findViewById<TextView>(R.id.two_label_item_text_secondary)

    /**
     * Sets the primary text of the item using a resource ID.
     *
     * @param textId The resource ID for the primary text.
     */
    fun setPrimaryText(@StringRes textId: Int) {
        // The string is resolved through the view's resources, so it follows the current locale
        // and configuration.
        primaryTextView.setText(textId)
    }

    /**
     * Sets the primary text of the item.
     *
     * @param text The text to set as the primary text.
     */
    fun setPrimaryText(text: CharSequence?) {
        // A null text leaves the label empty; the view stays in place.
        primaryTextView.text = text
    }

    /**
     * Sets the secondary text of the item.
     *
     * @param text The text to set as the secondary text.
     */
    fun setSecondaryText(text: CharSequence?) {
        secondaryTextView.text = text
    }
}
