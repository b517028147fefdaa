package app.viewholders

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.TapViewHolder
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A ViewHolder for displaying an image with tint and two text labels in a list.
 *
 * @param itemView The view for the tinted image and labels item.
 * @param parent The parent view group.
 * @param tapSubject The PublishSubject for handling tap events.
 */
class TintedImageViewHolder(
    itemView: View,
    parent: ViewGroup,
    tapSubject: PublishSubject<Int>
) : TapViewHolder(itemView, parent, tapSubject) {
    private val imageView = itemView.findViewById<ImageView>(R.id.my_data_add_payment_item_image)
    /**
     * Shares the two-label ids, so this layout must define them alongside the image id.
     */
    private val primaryTextView = itemView.findViewById<TextView>(R.id.two_label_item_text_primary)
    private val secondaryTextView = itemView.findViewById<TextView>(R.id.two_label_item_text_secondary)

    /**
     * Sets the image to be displayed in the item.
     *
     * @param drawable The drawable to set as the image.
     */
    fun setImage(drawable: Drawable) {
        // The tint lives on the ImageView, not the drawable, so it stays after the image is
        // swapped.
        imageView.setImageDrawable(drawable)
    }

    /**
     * Sets the tint color for the image.
     *
     * @param color The color to set as the tint.
     */
    fun setImageTint(@ColorInt color: Int) {
        // SRC_IN keeps only the drawable's alpha and fills it with the given color, so every
        // opaque pixel becomes that color.
        imageView.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Sets the primary text of the item using a resource ID.
     *
     * @param textId The resource ID for the primary text.
     */
    fun setPrimaryText(@StringRes textId: Int) {
        primaryTextView.setText(textId)
    }

    /**
     * Sets the primary text of the item.
     *
     * @param text The text to set as the primary text.
     */
    fun setPrimaryText(text: CharSequence?) {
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
