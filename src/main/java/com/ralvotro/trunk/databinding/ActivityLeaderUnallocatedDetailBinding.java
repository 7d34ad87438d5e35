/*
 * Exposes the views of activity_leader_unallocated_detail as typed public fields and holds the
 * ViolationDetailVM that the layout reads. Callers get an instance from the static methods. The
 * inflate methods inflate R.layout.activity_leader_unallocated_detail, and bind attaches to a view
 * that is already inflated; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setVm is abstract, so a subclass stores the model and
 * schedules the refresh, while getVm only returns the stored field.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM;

public abstract class ActivityLeaderUnallocatedDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button bnAllocate;

  @NonNull
  public final Button bnCancel;

  @NonNull
  public final ImageView clTop;

  @NonNull
  public final FrameLayout flBn;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationDis;

  @Bindable
  protected ViolationDetailVM mVm;

  /**
   * Receives views that the subclass has already found in the inflated tree and keeps them as
   * final fields; _localFieldCount sizes the base class's table of watched observables, and the
   * subclass passes 0.
   */
  protected ActivityLeaderUnallocatedDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bnAllocate, Button bnCancel, ImageView clTop, FrameLayout flBn,
      FrameLayout flLocation, ImageView ivLocation, ImageView ivLocationDis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnAllocate = bnAllocate;
    this.bnCancel = bnCancel;
    this.clTop = clTop;
    this.flBn = flBn;
    this.flLocation = flLocation;
    this.ivLocation = ivLocation;
    this.ivLocationDis = ivLocationDis;
  }

  /**
   * Implementations must store vm in mVm and request a rebind so the included detail layout
   * receives it.
   */
  public abstract void setVm(@Nullable ViolationDetailVM vm);

  @Nullable
  public ViolationDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLeaderUnallocatedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, so the default
    // binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderUnallocatedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding created for the new tree.
    return ViewDataBinding.<ActivityLeaderUnallocatedDetailBinding>inflateInternal(inflater, R.layout.activity_leader_unallocated_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderUnallocatedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderUnallocatedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated view gets no layout params from a parent and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityLeaderUnallocatedDetailBinding>inflateInternal(inflater, R.layout.activity_leader_unallocated_detail, null, false, component);
  }

  public static ActivityLeaderUnallocatedDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaderUnallocatedDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_leader_unallocated_detail.
    return (ActivityLeaderUnallocatedDetailBinding)bind(component, view, R.layout.activity_leader_unallocated_detail);
  }
}
