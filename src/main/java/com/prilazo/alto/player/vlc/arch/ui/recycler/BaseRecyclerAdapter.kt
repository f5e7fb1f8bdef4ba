/*
 * Gives RecyclerView a list-backed adapter for data-binding holders. Subclasses create the
 * holders, usually through inflate. The adapter binds each position by handing that position's
 * item from items to the holder, and it relays window attach and detach events to holder hooks.
 * Count and lookup both read items, so the list must match what is shown.
 */
package com.prilazo.alto.player.vlc.arch.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T : Any>(var items:  List<T> = ArrayList()) : RecyclerView.Adapter<BaseViewHolder<T, out ViewDataBinding>>() {

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    protected fun inflate(parent: ViewGroup, @LayoutRes contentLayoutID: Int): ViewDataBinding {
        // attachToRoot is false because RecyclerView adds the item view itself, and a view that
        // already has a parent cannot be added again.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), contentLayoutID, parent, false)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<T, out ViewDataBinding>) {
        holder.onAttachToWindow()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<T, out ViewDataBinding>) {
        holder.onDetachFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T, out ViewDataBinding>, position: Int) {
        holder.bindView(position, getItem(position))
    }
}
