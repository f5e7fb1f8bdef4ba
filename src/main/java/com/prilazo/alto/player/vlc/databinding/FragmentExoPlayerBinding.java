/*
 * Binds the fragment_exo_player layout. It exposes an outer FrameLayout, a RelativeLayout for the
 * controller, a WebControlsView, an ExoLayout video view, and two nested bindings for included
 * error and progress layouts. It also holds a BaseViewModel marked @Bindable that subclasses set
 * through the abstract setViewModel. FragmentExoPlayerBindingImpl provides that setter; it records
 * the model, marks it dirty and schedules a rebind. The static inflate and bind overloads build
 * instances for R.layout.fragment_exo_player, and the shorter ones delegate with the default
 * component.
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

import com.prilazo.alto.player.exo.lib.ui.ExoLayout;
import com.prilazo.alto.player.vlc.R;
import com.prilazo.alto.player.vlc.arch.controller.BaseViewModel;
import com.prilazo.alto.player.vlc.ui.view.web.WebControlsView;

public abstract class FragmentExoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RelativeLayout playerContainerController;

  @NonNull
  public final WebControlsView playerControlView;

  /**
   * Holds a binding object for the included error layout rather than a view, so that layout's own
   * views and variables are reached through it.
   */
  @NonNull
  public final LayoutPlayerErrorBinding playerError;

  /**
   * Holds the nested binding for the included progress layout; the subclass sets its visibility
   * from viewModel.isLoading.
   */
  @NonNull
  public final LayoutProgressBinding playerProgress;

  @NonNull
  public final ExoLayout playerVideoView;

  /**
   * Is written only through setViewModel in the subclass, and getViewModel returns it as stored,
   * null included.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Takes the views and nested bindings in a fixed order; FragmentExoPlayerBindingImpl takes them
   * from slots 0, 1, 5, 2, 3 and 4 of its mapped array.
   */
  protected FragmentExoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playerContainer, RelativeLayout playerContainerController,
      WebControlsView playerControlView, LayoutPlayerErrorBinding playerError,
      LayoutProgressBinding playerProgress, ExoLayout playerVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.playerContainerController = playerContainerController;
    this.playerControlView = playerControlView;
    this.playerError = playerError;
    this.playerProgress = playerProgress;
    this.playerVideoView = playerVideoView;
  }

  /**
   * FragmentExoPlayerBindingImpl implements this by storing the model, setting dirty flag 0x8,
   * notifying id 2 and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_exo_player under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, null, false, component);
  }

  @NonNull
  public static FragmentExoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(Object, View, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentExoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_exo_player.
    return (FragmentExoPlayerBinding)bind(component, view, R.layout.fragment_exo_player);
  }
}
