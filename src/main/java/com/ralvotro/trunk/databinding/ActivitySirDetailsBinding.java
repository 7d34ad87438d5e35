/*
 * Declares the typed binding for the violation-details screen. It exposes the preview button, a
 * bindable vm slot, and static factories that inflate or wrap the layout. Every inflate overload
 * ends in inflateInternal with the activity_sir_details layout id, and every bind overload ends in
 * the base bind, so the data-binding runtime builds the concrete subclass instead of this code.
 * Callers change the vm through the abstract setVm, which the subclass implements to mark the vm
 * dirty and schedule a rebind; getVm only reads the stored field.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM;

/**
 * Binding for the activity_sir_details layout. The vm is handed on to the included
 * view_violation_detail binding.
 */
public abstract class ActivitySirDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button bnPreview;

  /**
   * Stays null until setVm runs, and getVm returns whatever was last stored, including null.
   */
  @Bindable
  protected ViolationDetailVM mVm;

  /**
   * The local field count tells the base class how many observable fields the subclass may
   * register; ActivitySirDetailsBindingImpl passes 0.
   */
  protected ActivitySirDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnPreview = bnPreview;
  }

  public abstract void setVm(@Nullable ViolationDetailVM vm);

  @Nullable
  public ViolationDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySirDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, so every non-deprecated overload
    // shares one path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySirDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivitySirDetailsBinding>inflateInternal(inflater, R.layout.activity_sir_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySirDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySirDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout params are not resolved against any
    // parent.
    return ViewDataBinding.<ActivitySirDetailsBinding>inflateInternal(inflater, R.layout.activity_sir_details, null, false, component);
  }

  public static ActivitySirDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component; the casting overload below does the actual lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySirDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sir_details layout.
    return (ActivitySirDetailsBinding)bind(component, view, R.layout.activity_sir_details);
  }
}
