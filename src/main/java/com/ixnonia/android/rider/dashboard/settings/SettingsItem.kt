/*
 * Defines the rows of the settings list as a sealed family of adapter items, each holding a title
 * string resource and a view type. createViewHolder turns a view type into an inflated layout and
 * holder, and bind later writes the item's text into that holder. Plain rows share one TextView
 * layout, while LogOut uses a two-label row that also shows an account name. Taps from every
 * holder go into the one subject passed to createViewHolder.
 */
package com.ixnonia.android.rider.dashboard.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.viewholders.TwoLabelViewHolder
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.base.AdapterItem
import io.reactivex.rxjava3.subjects.PublishSubject

sealed class SettingsItem(
    @StringRes val titleRes: Int,
    viewType: Int = VIEW_TYPE_TEXT
) : AdapterItem {

    companion object {
        private const val VIEW_TYPE_TEXT = 0
        private const val VIEW_TYPE_ROW = 1
        private const val VIEW_TYPE_LINK = 2

        /**
         * An unknown view type throws IllegalArgumentException. Text and link types share
         * item_settings, whose root is cast to TextView, so that layout's root must be a TextView.
         */
        fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            tapSubject: PublishSubject<Int>
        ): RecyclerView.ViewHolder {
            val view = when (viewType) {
                VIEW_TYPE_TEXT, VIEW_TYPE_LINK ->
                    LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)
                VIEW_TYPE_ROW ->
                    LayoutInflater.from(parent.context).inflate(R.layout.two_text_row, parent, false)
                else -> throw IllegalArgumentException("You must use a legal row view type")
            }
            // The row type gets a two-label holder, and every other accepted type gets a
            // SettingsViewHolder, which the default bind below casts back to.
            return if (viewType == VIEW_TYPE_ROW) {
                TwoLabelViewHolder(view, parent, tapSubject)
            } else {
                SettingsViewHolder(view as TextView, parent, tapSubject)
            }
        }
    }

    override val viewType: Int = viewType

    /**
     * The holder must be a SettingsViewHolder, or the cast throws ClassCastException.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as SettingsViewHolder).titleView.setText(titleRes)
    }

    /**
     * One shared instance, which the reducer places before the log-out row.
     */
    object SpacerItem : SettingsItem(R.string.spacer, VIEW_TYPE_TEXT)

    class AboutItem : SettingsItem(R.string.settings_item_title_about) {
        /**
         * Any two AboutItem instances are equal and hash alike, so item lists rebuilt with fresh
         * instances compare equal item by item. The other plain item classes follow the same rule.
         */
        override fun equals(other: Any?): Boolean = other != null && other is AboutItem
        override fun hashCode(): Int = AboutItem::class.java.hashCode()
    }

    class LegalItem : SettingsItem(R.string.settings_item_title_legal) {
        override fun equals(other: Any?): Boolean = other != null && other is LegalItem
        override fun hashCode(): Int = LegalItem::class.java.hashCode()
    }

    class TermsItem : SettingsItem(R.string.settings_item_title_terms) {
        override fun equals(other: Any?): Boolean = other != null && other is TermsItem
        override fun hashCode(): Int = TermsItem::class.java.hashCode()
    }

    class FeedbackItem : SettingsItem(R.string.settings_item_title_feedback) {
        override fun equals(other: Any?): Boolean = other != null && other is FeedbackItem
        override fun hashCode(): Int = FeedbackItem::class.java.hashCode()
    }

    class HelpItem : SettingsItem(R.string.settings_item_title_help) {
        override fun equals(other: Any?): Boolean = other != null && other is HelpItem
        override fun hashCode(): Int = HelpItem::class.java.hashCode()
    }

    class PrivacyItem : SettingsItem(R.string.settings_item_title_privacy) {
        override fun equals(other: Any?): Boolean = other != null && other is PrivacyItem
        override fun hashCode(): Int = PrivacyItem::class.java.hashCode()
    }

    class RateItem : SettingsItem(R.string.settings_item_title_rate) {
        override fun equals(other: Any?): Boolean = other != null && other is RateItem
        override fun hashCode(): Int = RateItem::class.java.hashCode()
    }

    /**
     * As a data class, its equality includes accountName. It uses the two-label row and overrides
     * bind to match.
     */
    data class LogOut(val accountName: String? = null) : SettingsItem(R.string.settings_item_title_log_out, VIEW_TYPE_ROW) {

        override fun bind(viewHolder: RecyclerView.ViewHolder) {
            val twoLabelViewHolder: TwoLabelViewHolder = viewHolder as TwoLabelViewHolder
            twoLabelViewHolder.setPrimaryText(titleRes)
            twoLabelViewHolder.setSecondaryText(accountName)
        }
    }

}
