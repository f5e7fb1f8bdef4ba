/*
 * Spinner adapter over TrackDescription items. The closed spinner always shows the fixed text in
 * white, while dropdown rows show each track's name in the row layout's default color. Both paths
 * reuse or inflate the same simple dropdown item layout.
 */
package com.prilazo.alto.player.vlc.ui.view.controls.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.ColorInt

import com.prilazo.alto.player.lib.data.TrackDescription
import com.prilazo.alto.player.vlc.R

class TrackDescriptionAdapter(
    private val context: Context,
    private val text: String,
    var items: MutableList<TrackDescription> = ArrayList()
) : BaseAdapter() {
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): TrackDescription = items[position]
    /**
     * The row id is the track's own id, not its position.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.toLong()
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View = getView(convertView, parent, text = text, color = Color.WHITE)

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ) = getView(convertView, parent, text = getItem(position).name, color = null)

    private fun getView(
        convertView: View?,
        parent: ViewGroup,
        text: String,
        @ColorInt color: Int?
    ): View =
        (convertView ?: LayoutInflater.from(context).inflate(R.layout.support_simple_spinner_dropdown_item, parent, false)).also {
            val textView = it.findViewById<View>(android.R.id.text1) as TextView
            textView.text = text
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // A null color skips setTextColor, keeping the row's current color.
            color?.run(textView::setTextColor)
        }
}
