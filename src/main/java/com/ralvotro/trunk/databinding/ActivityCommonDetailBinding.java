/*
 * Base data binding type for the shared detail screen layout: it holds seven views that have ids
 * and a ViolationDetailVM variable, and it defines the static ways to create a binding. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * their deprecated twins. Those twins call ViewDataBinding.inflateInternal or bind with the layout
 * id and get back the concrete subclass that fills these fields. The subclass also implements
 * setVm and hands the variable on to an included layout binding.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM;

public abstract class ActivityCommonDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final ImageView clTop;

  @NonNull
  public final FrameLayout flLocation;

  /**
   * ivLocation and ivLocationDis are shown in opposite states depending on whether the vehicle has
   * GPS.
   */
  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationDis;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ViolationDetailVM mVm;

  /**
   * The subclass passes a _localFieldCount of 1, for the vehicle detail LiveData; the views come
   * from its slot array.
   */
  protected ActivityCommonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clReason, ImageView clTop, FrameLayout flLocation, ImageView ivLocation,
      ImageView ivLocationDis, TextView tvReason, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clReason = clReason;
    this.clTop = clTop;
    this.flLocation = flLocation;
    this.ivLocation = ivLocation;
    this.ivLocationDis = ivLocationDis;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which also passes the view model to the included violation detail
   * binding.
   */
  public abstract void setVm(@Nullable ViolationDetailVM vm);

  @Nullable
  public ViolationDetailVM getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_common_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonDetailBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.activity_common_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds binding.getRoot() itself.
   */
  @NonNull
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_common_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCommonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonDetailBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.activity_common_detail, null, false, component);
  }

  /**
   * The view must be the root of the common detail layout, because the binding is looked up by
   * that layout id.
   */
  public static ActivityCommonDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCommonDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonDetailBinding)bind(component, view, com.ralvotro.trunk.R.layout.activity_common_detail);
  }
}
