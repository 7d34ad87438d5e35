/*
 * Abstract binding type for activity_ignored_detail. It exposes the back button and the reason
 * text view as final fields, set once by the subclass constructor. The static inflate and bind
 * methods resolve the layout resource and return the concrete subclass. The vm is held in mVm,
 * written by the subclass's setVm and read back by getVm.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM;

/**
 * Binding for the activity_ignored_detail layout: the included detail block and the reason the
 * record was ignored, both read from vm.vehicleDetailL.
 */
public abstract class ActivityIgnoredDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button bnBack;

  @NonNull
  public final TextView tvReason;

  @Bindable
  protected ViolationDetailVM mVm;

  /**
   * _localFieldCount sizes the slots the base class keeps for watched observables.
   */
  protected ActivityIgnoredDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnBack, TextView tvReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnBack = bnBack;
    this.tvReason = tvReason;
  }

  public abstract void setVm(@Nullable ViolationDetailVM vm);

  @Nullable
  public ViolationDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityIgnoredDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIgnoredDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityIgnoredDetailBinding>inflateInternal(inflater, R.layout.activity_ignored_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIgnoredDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIgnoredDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityIgnoredDetailBinding>inflateInternal(inflater, R.layout.activity_ignored_detail, null, false, component);
  }

  /**
   * Binds views that are already inflated instead of creating new ones.
   */
  public static ActivityIgnoredDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIgnoredDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_ignored_detail layout.
    return (ActivityIgnoredDetailBinding)bind(component, view, R.layout.activity_ignored_detail);
  }
}
