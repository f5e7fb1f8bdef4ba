/*
 * ConstraintLayout base that inflates a data-binding layout into itself on construction and
 * exposes the binding.
 */
package com.prilazo.alto.player.vlc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseCustomView<T : ViewDataBinding>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val contentLayoutID: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot true, the inflated layout becomes this view's child; this runs in the base
     * constructor, before subclass initializers.
     */
    var binding: T = DataBindingUtil.inflate(LayoutInflater.from(getContext()), contentLayoutID, this, true)
        private set
}
