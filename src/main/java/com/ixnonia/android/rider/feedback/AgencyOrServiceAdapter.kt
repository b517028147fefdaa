/*
 * Shows agency or service options in a spinner. updateOptions replaces the adapter's whole list.
 * ArrayAdapter inflates both the closed spinner view and each dropdown row, and bindItemView then
 * sets their text according to the option's subtype.
 */
package com.ixnonia.android.rider.feedback

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixnonia.android.rider.R
import com.ixnonia.android.rider.feedback.AgencyOrServiceOption.AgencyOrServiceName
import com.ixnonia.android.rider.feedback.AgencyOrServiceOption.SelectPlaceholder
import com.ixnonia.android.rider.feedback.AgencyOrServiceOption.SelectPrompt

/**
 * Spinner adapter that renders agency or service options as text.
 */
class AgencyOrServiceAdapter(
    context: Context
) : ArrayAdapter<AgencyOrServiceOption>(context, android.R.layout.simple_spinner_item) {

    init {
        // Dropdown rows use the platform dropdown layout, while the closed spinner keeps the
        // simple item layout passed to the superclass constructor.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun updateOptions(agencyOrServiceOptions: List<AgencyOrServiceOption>) {
        // Clearing first makes a repeated call replace the entries rather than append to them, and
        // an empty list leaves the spinner with no entries.
        clear()
        addAll(agencyOrServiceOptions)
    }

    /**
     * An out-of-range position (null item) or an item view that is not a TextView is left as the
     * superclass rendered it.
     */
    private fun bindItemView(itemView: View, position: Int) {
        getItem(position)?.let { option ->
            if (itemView is TextView) {
                // A named entry shows its service name when one is set, otherwise the agency long
                // name.
                when (option) {
                    is SelectPlaceholder -> itemView.setText(R.string.feedback_agency_service_not_selected)
                    is SelectPrompt -> itemView.setText(R.string.feedback_agency_service_select)
                    is AgencyOrServiceName -> itemView.text =
                        option.serviceName ?: option.agencyLongName
                }
            }
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(
            position,
            convertView,
            parent
        ).apply { bindItemView(this, position) }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
            .apply { bindItemView(this, position) }
    }
}
