/*
 * Abstract binding for the player control layout. It holds final references to a barrier, three
 * spinner buttons, channel logo and title, a date text, navigation and volume buttons, a sound
 * slider with icons, and a transparent view, plus a bindable presenter.
 * LayoutPlayerControlBindingImpl fills these fields through the protected constructor, implements
 * setPresenter and wires five buttons' clicks to the presenter. The static inflate and bind
 * methods all resolve to R.layout.layout_player_control.
 */
package com.prilazo.alto.player.vlc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilazo.alto.player.vlc.R;
import com.prilazo.alto.player.vlc.ui.view.controls.PlayerControlPresenter;
import com.prilazo.alto.player.vlc.ui.view.spinner.ButtonSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutPlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final Barrier playerControlBarrier;

  /**
   * The CC, CCSize and SAP spinner buttons receive neither a listener nor a value from the binding
   * itself.
   */
  @NonNull
  public final ButtonSpinner playerControlCC;

  @NonNull
  public final ButtonSpinner playerControlCCSize;

  /**
   * Channel logo, channel title and date are only referenced here; no binding expression writes to
   * them.
   */
  @NonNull
  public final ShapeableImageView playerControlChannelLogo;

  @NonNull
  public final MaterialTextView playerControlChannelTitle;

  @NonNull
  public final ConstraintLayout playerControlContainer;

  @NonNull
  public final MaterialTextView playerControlDate;

  /**
   * Home, next, previous and the two volume buttons get click listeners from the subclass that
   * call the presenter.
   */
  @NonNull
  public final MaterialButton playerControlHome;

  @NonNull
  public final MaterialButton playerControlNext;

  @NonNull
  public final MaterialButton playerControlPrevious;

  @NonNull
  public final ButtonSpinner playerControlSAP;

  /**
   * Neither the slider nor the volume icons beside it are wired by the binding.
   */
  @NonNull
  public final Slider playerControlSound;

  @NonNull
  public final ShapeableImageView playerControlSoundVolumeDown;

  @NonNull
  public final ShapeableImageView playerControlSoundVolumeUP;

  /**
   * A plain View rather than a layout, found by id.
   */
  @NonNull
  public final View playerControlTransparentContainer;

  @NonNull
  public final MaterialButton playerControlVolumeDown;

  @NonNull
  public final MaterialButton playerControlVolumeUp;

  /**
   * Protected so the subclass's setPresenter can store it; click handlers read it when a click
   * happens, so it may be null until set.
   */
  @Bindable
  protected PlayerControlPresenter mPresenter;

  /**
   * The local field count and the seventeen views arrive in parameter order; several share a type,
   * so swapped arguments would still compile.
   */
  protected LayoutPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier playerControlBarrier, ButtonSpinner playerControlCC,
      ButtonSpinner playerControlCCSize, ShapeableImageView playerControlChannelLogo,
      MaterialTextView playerControlChannelTitle, ConstraintLayout playerControlContainer,
      MaterialTextView playerControlDate, MaterialButton playerControlHome,
      MaterialButton playerControlNext, MaterialButton playerControlPrevious,
      ButtonSpinner playerControlSAP, Slider playerControlSound,
      ShapeableImageView playerControlSoundVolumeDown,
      ShapeableImageView playerControlSoundVolumeUP,
      View playerControlTransparentContainer, MaterialButton playerControlVolumeDown,
      MaterialButton playerControlVolumeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerControlBarrier = playerControlBarrier;
    this.playerControlCC = playerControlCC;
    this.playerControlCCSize = playerControlCCSize;
    this.playerControlChannelLogo = playerControlChannelLogo;
    this.playerControlChannelTitle = playerControlChannelTitle;
    this.playerControlContainer = playerControlContainer;
    this.playerControlDate = playerControlDate;
    this.playerControlHome = playerControlHome;
    this.playerControlNext = playerControlNext;
    this.playerControlPrevious = playerControlPrevious;
    this.playerControlSAP = playerControlSAP;
    this.playerControlSound = playerControlSound;
    this.playerControlSoundVolumeDown = playerControlSoundVolumeDown;
    this.playerControlSoundVolumeUP = playerControlSoundVolumeUP;
    this.playerControlTransparentContainer = playerControlTransparentContainer;
    this.playerControlVolumeDown = playerControlVolumeDown;
    this.playerControlVolumeUp = playerControlVolumeUp;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and notifies observers of
   * the property.
   */
  public abstract void setPresenter(@Nullable PlayerControlPresenter presenter);

  @Nullable
  public PlayerControlPresenter getPresenter() {
    // Returns null until a presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, not attached.
    return ViewDataBinding.<LayoutPlayerControlBinding>inflateInternal(inflater, R.layout.layout_player_control, null, false, component);
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Default-component form of the parent-aware inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent on inflation.
    return ViewDataBinding.<LayoutPlayerControlBinding>inflateInternal(inflater, R.layout.layout_player_control, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutPlayerControlBinding bind(@NonNull View view) {
    // Default-component shortcut for bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_player_control and casts the result.
    return (LayoutPlayerControlBinding)bind(component, view, R.layout.layout_player_control);
  }
}
