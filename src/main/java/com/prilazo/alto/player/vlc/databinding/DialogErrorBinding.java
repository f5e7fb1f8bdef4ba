/*
 * Binds the dialog_error layout and exposes its card container and message text view as final
 * fields, with no bindable variables. Callers get an instance from one of the static inflate or
 * bind methods, because the class is abstract. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Only those overloads call
 * ViewDataBinding, either inflateInternal or bind, with R.layout.dialog_error.
 */
package com.prilazo.alto.player.vlc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilazo.alto.player.vlc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView errorDialogContainer;

  @NonNull
  public final MaterialTextView errorDialogMessage;

  protected DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView errorDialogContainer, MaterialTextView errorDialogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDialogContainer = errorDialogContainer;
    this.errorDialogMessage = errorDialogMessage;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_error under root, attaching the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the dialog view is inflated on its own and the
    // caller must add it to a parent.
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one, and the cast relies on that
    // view having come from dialog_error.
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
