/*
 * Binds the fragment_player layout. It exposes a FrameLayout container, a RelativeLayout
 * controller, a WebControlsView, a VLCLayout video view, and nested bindings of types
 * TextLayoutBinding and ImageVisibilityBinding for the included error and progress layouts. Like
 * the ExoPlayer variant, it holds a BaseViewModel marked @Bindable, which subclasses set through
 * the abstract setViewModel. The static inflate and bind overloads produce instances for
 * R.layout.fragment_player, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilazo.alto.player.vlc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilazo.alto.player.vlc.R;
import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel;
import com.prilazo.alto.player.vlc.lib.ui.VLCLayout;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;

import databinding.ImageVisibilityBinding;
import databinding.TextLayoutBinding;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RelativeLayout playerContainerController;

  /**
   * Is named playerControls here, while the constructor parameter that fills it is named
   * playerControlView.
   */
  @NonNull
  public final WebControlsView playerControls;

  /**
   * Holds a nested binding for an included layout, not a view, so the error layout's content is
   * reached through this object.
   */
  @NonNull
  public final TextLayoutBinding playerError;

  /**
   * Holds a nested binding for the included progress layout, of type ImageVisibilityBinding.
   */
  @NonNull
  public final ImageVisibilityBinding playerProgress;

  /**
   * Is typed VLCLayout, where the ExoPlayer binding uses ExoLayout for the same role.
   */
  @NonNull
  public final VLCLayout playerVideoView;

  /**
   * Can only be changed through a subclass's setViewModel, and getViewModel returns it unchanged,
   * possibly null.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Assigns each argument once to a final field, in the order the parameters are declared.
   */
  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playerContainer, RelativeLayout playerContainerController,
      WebControlsView playerControlView, TextLayoutBinding playerError,
      ImageVisibilityBinding playerProgress, VLCLayout playerVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.playerContainerController = playerContainerController;
    // Stores the playerControlView argument in the playerControls field.
    this.playerControls = playerControlView;
    this.playerError = playerError;
    this.playerProgress = playerProgress;
    this.playerVideoView = playerVideoView;
  }

  /**
   * A subclass has to implement this so that a new model is stored and the views are rebound.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_player under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller adds the returned root view to a
    // parent itself.
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_player.
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
