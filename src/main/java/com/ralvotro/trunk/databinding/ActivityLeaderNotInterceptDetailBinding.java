/*
 * Declares the typed binding for the leader not-intercept detail screen: final references to its
 * views that have ids (a location frame and image, a button frame and a cancel button) and a
 * bindable ViolationDetailVM slot. The static inflate and bind overloads all resolve to
 * R.layout.activity_leader_not_intercept_detail through ViewDataBinding. The runtime returns the
 * concrete subclass, which forwards the model into an included detail layout.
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

public abstract class ActivityLeaderNotInterceptDetailBinding extends ViewDataBinding {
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

  /**
   * Assigned only by the subclass's setVm, so getVm returns null before that call.
   */
  @Bindable
  protected ViolationDetailVM mVm;

  /**
   * The subclass passes zero for _localFieldCount because it observes nothing itself.
   */
  protected ActivityLeaderNotInterceptDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bnCancel, ImageView clTop, FrameLayout flBn,
      FrameLayout flLocation, ImageView ivLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnCancel = bnCancel;
    this.clTop = clTop;
    this.flBn = flBn;
    this.flLocation = flLocation;
    this.ivLocation = ivLocation;
  }

  /**
   * Implementations store the model and hand it to the included detail binding on the next pass.
   */
  public abstract void setVm(@Nullable ViolationDetailVM vm);

  @Nullable
  public ViolationDetailVM getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityLeaderNotInterceptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the runtime which binding class to build.
   */
  @NonNull
  @Deprecated
  public static ActivityLeaderNotInterceptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderNotInterceptDetailBinding>inflateInternal(inflater, R.layout.activity_leader_not_intercept_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderNotInterceptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  @Deprecated
  public static ActivityLeaderNotInterceptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderNotInterceptDetailBinding>inflateInternal(inflater, R.layout.activity_leader_not_intercept_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ActivityLeaderNotInterceptDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the runtime's general ViewDataBinding result.
   */
  @Deprecated
  public static ActivityLeaderNotInterceptDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLeaderNotInterceptDetailBinding)bind(component, view, R.layout.activity_leader_not_intercept_detail);
  }
}
