package app.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.TapViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A ViewHolder for displaying an image and multiple text labels in a list.
 *
 * @param itemView The view for the image and labels item.
 * @param parent The parent view group.
 * @param tapSubject The PublishSubject for handling tap events.
 */
class ImageAndLabelsViewHolder(
    itemView: View,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>
) : TapViewHolder(itemView, parent, tapSubject) {
    /**
     * All four views are resolved once at construction; the inflated layout must supply every one
     * of these ids.
     */
    private val imageView = itemView.findViewById<ImageView>(R.id.my_data_item_image)
    private val primaryTextView = itemView.findViewById<TextView>(R.id.my_data_item_text_primary)
    private val secondaryTextView = itemView.findViewById<TextView>(R.id.my_data_item_text_secondary)
    private val tertiaryTextView = itemView.findViewById<TextView>(R.id.my_data_item_text_tertiary)

    /**
     * Sets the image to be displayed in the item.
     *
     * @param drawable The drawable to set as the image.
     */
    fun setImage(drawable: Drawable) {
        // A recycled holder keeps the previous drawable until this is called again.
        imageView.setImageDrawable(drawable)
    }

    /**
     * Sets the primary text of the item.
     *
     * @param text The text to set as the primary text.
     */
    fun setPrimaryText(text: CharSequence?) {
        // A null text leaves the label empty rather than hiding the view.
        primaryTextView.text = text
    }

    /**
     * Sets the tertiary text of the item.
     *
     * @param text The text to set as the tertiary text.
     */
    fun setTertiaryText(text: CharSequence?) {
        tertiaryTextView.text = text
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
