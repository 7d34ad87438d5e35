/*
 * Abstract binding type that callers inflate or bind through the static methods. All of them
 * resolve to the activity_completed_detail layout resource and return the concrete subclass found
 * by the data binding mapper. The vm is stored in mVm by the subclass's setVm and only read back
 * by getVm. rvRecord is fixed at construction.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM;

/**
 * Binding for the activity_completed_detail layout. The shared detail block is the included
 * view_violation_detail binding, which receives the vm; rvRecord lists the handling photos.
 */
public abstract class ActivityCompletedDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  @Bindable
  protected ViolationDetailVM mVm;

  /**
   * _localFieldCount sizes the slots the base class keeps for watched observables; the
   * implementation for this layout passes zero.
   */
  protected ActivityCompletedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
  }

  public abstract void setVm(@Nullable ViolationDetailVM vm);

  @Nullable
  public ViolationDetailVM getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityCompletedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompletedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityCompletedDetailBinding>inflateInternal(inflater, R.layout.activity_completed_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompletedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompletedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityCompletedDetailBinding>inflateInternal(inflater, R.layout.activity_completed_detail, null, false, component);
  }

  /**
   * Binds views that are already inflated instead of creating new ones.
   */
  public static ActivityCompletedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompletedDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_completed_detail layout.
    return (ActivityCompletedDetailBinding)bind(component, view, R.layout.activity_completed_detail);
  }
}
