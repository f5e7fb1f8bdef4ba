/*
 * Binding for a dropdown item layout: it keeps the item's container and title view and offers
 * static inflate and bind factories. All of them resolve to R.layout.layout_item_dropdown, with
 * either the given or the default binding component.
 */
package com.prilazo.alto.player.vlc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilazo.alto.player.vlc.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutItemDropdownBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutItemContainer;

  @NonNull
  public final MaterialTextView layoutItemTitle;

  /**
   * Stores the two views passed by the subclass; both fields are final and non-null.
   */
  protected LayoutItemDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutItemContainer, MaterialTextView layoutItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemContainer = layoutItemContainer;
    this.layoutItemTitle = layoutItemTitle;
  }

  @NonNull
  public static LayoutItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller receives a detached root.
    return ViewDataBinding.<LayoutItemDropdownBinding>inflateInternal(inflater, R.layout.layout_item_dropdown, null, false, component);
  }

  @NonNull
  public static LayoutItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attach flag with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates into parent when attachToParent is true, otherwise only uses it for inflation.
    return ViewDataBinding.<LayoutItemDropdownBinding>inflateInternal(inflater, R.layout.layout_item_dropdown, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutItemDropdownBinding bind(@NonNull View view) {
    // Default-component shortcut for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_item_dropdown; the result is cast to this binding type.
    return (LayoutItemDropdownBinding)bind(component, view, R.layout.layout_item_dropdown);
  }
}
