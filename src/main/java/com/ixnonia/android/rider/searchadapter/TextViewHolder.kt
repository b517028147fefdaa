/*
 * Holds a single TextView, looked up once by ID, and bindText replaces its text.
 */
package com.ixnonia.android.rider.searchadapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonia.android.rider.R

class TextViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val textView: TextView = view.findViewById(R.id.textView2)

    fun bindText(text: String) {
        textView.text = text
    }
}
