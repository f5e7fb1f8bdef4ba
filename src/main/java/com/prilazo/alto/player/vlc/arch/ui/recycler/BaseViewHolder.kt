/*
 * Holds one data-bound row. The two-argument bindView stores the item and then calls the
 * subclass's bindView, so getItem works inside it but throws if called before any bind. The attach
 * and detach hooks do nothing unless overridden.
 */
package com.prilazo.alto.player.vlc.arch.ui.recycler

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : Any, B : ViewDataBinding>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    private var item: T? = null

    abstract fun bindView(position: Int)

    fun bindView(position: Int, item: T) {
        this.item = item
        bindView(position)
    }

    fun getItem(): T {
        return item ?: throw UninitializedPropertyAccessException("lateinit property item has not been initialized")
    }

    open fun onAttachToWindow() = Unit

    open fun onDetachFromWindow() = Unit

    @Suppress("UNCHECKED_CAST")
    val binding = binding as B
}
