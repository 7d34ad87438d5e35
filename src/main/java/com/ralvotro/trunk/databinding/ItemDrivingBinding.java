/*
 * Declares the typed binding for item_driving: the root ConstraintLayout clArea, the TextView
 * tvArea and a bindable DrivingModel. The static inflate overloads all reach inflateInternal with
 * R.layout.item_driving, and bind casts the binding found for an existing view.
 * ItemDrivingBindingImpl maps the views and writes the address text.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.home.common.model.DrivingModel;

/**
 * Binding for item_driving, one area the vehicle drove through. clArea is the layout root; the
 * view holders set its background and the text colour of tvArea.
 */
public abstract class ItemDrivingBinding extends ViewDataBinding {
  /**
   * Mapped from slot 0, so this is the same view as the binding's root.
   */
  @NonNull
  public final ConstraintLayout clArea;

  /**
   * Its text is rewritten from the model's address on every binding pass.
   */
  @NonNull
  public final TextView tvArea;

  /**
   * Null until setModel runs. getModel returns it.
   */
  @Bindable
  protected DrivingModel mModel;

  /**
   * The subclass supplies both views after mapping. clArea must be the layout root.
   */
  protected ItemDrivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clArea, TextView tvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clArea = clArea;
    this.tvArea = tvArea;
  }

  public abstract void setModel(@Nullable DrivingModel model);

  @Nullable
  public DrivingModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. A null root drops the root
    // element's layout parameters.
    return ViewDataBinding.<ItemDrivingBinding>inflateInternal(inflater, R.layout.item_driving, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller attaches the returned view.
    return ViewDataBinding.<ItemDrivingBinding>inflateInternal(inflater, R.layout.item_driving, null, false, component);
  }

  public static ItemDrivingBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_driving layout.
    return (ItemDrivingBinding)bind(component, view, R.layout.item_driving);
  }
}
