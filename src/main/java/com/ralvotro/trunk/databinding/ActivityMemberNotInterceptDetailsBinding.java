/*
 * Holds typed references to the views of activity_member_not_intercept_details, among them the
 * cancel and intercept buttons and the location views, plus the ViolationDetailVM that the layout
 * uses. Callers obtain it from the static methods: inflate creates the view tree from
 * R.layout.activity_member_not_intercept_details, and bind attaches to an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Storing the model and
 * refreshing the views is left to setVm in a subclass.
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

public abstract class ActivityMemberNotInterceptDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button bnCancel;

  @NonNull
  public final Button bnIntercept;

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
   * Keeps the views passed in by the subclass as final fields; _localFieldCount sizes the base
   * class's table of watched observables.
   */
  protected ActivityMemberNotInterceptDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bnCancel, Button bnIntercept, ImageView clTop, FrameLayout flBn,
      FrameLayout flLocation, ImageView ivLocation, ImageView ivLocationDis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnCancel = bnCancel;
    this.bnIntercept = bnIntercept;
    this.clTop = clTop;
    this.flBn = flBn;
    this.flLocation = flLocation;
    this.ivLocation = ivLocation;
    this.ivLocationDis = ivLocationDis;
  }

  /**
   * Implementations store vm in mVm and request a rebind so the layout expressions see the new
   * model.
   */
  public abstract void setVm(@Nullable ViolationDetailVM vm);

  @Nullable
  public ViolationDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMemberNotInterceptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the default binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberNotInterceptDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding for the newly inflated tree, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityMemberNotInterceptDetailsBinding>inflateInternal(inflater, R.layout.activity_member_not_intercept_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberNotInterceptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberNotInterceptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives no parent layout params, and the view is not attached.
    return ViewDataBinding.<ActivityMemberNotInterceptDetailsBinding>inflateInternal(inflater, R.layout.activity_member_not_intercept_details, null, false, component);
  }

  public static ActivityMemberNotInterceptDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberNotInterceptDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is activity_member_not_intercept_details.
    return (ActivityMemberNotInterceptDetailsBinding)bind(component, view, R.layout.activity_member_not_intercept_details);
  }
}
