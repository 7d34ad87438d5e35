/*
 * Declares the typed binding for the item_member_not_intercept layout. It exposes a TagFlowLayout,
 * an ImageView and seven text views as public final fields and holds a bindable ItemMemberVM in
 * mVm. The static inflate and bind methods give R.layout.item_member_not_intercept to the data
 * binding runtime and cast the result. A concrete subclass finds the views and implements setVm.
 * This binding has more view fields than the other item bindings here, but it shares their vm
 * variable and their entry points.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ItemMemberNotInterceptBinding extends ViewDataBinding {
  /**
   * Stores the nine views in the order the subclass passes them; _localFieldCount goes directly to
   * ViewDataBinding.
   */
  protected ItemMemberNotInterceptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TagFlowLayout flowTag, ImageView ivGps, TextView tvAddress,
      TextView tvCompany, TextView tvNewTask, TextView tvPlateNo, TextView tvStatus,
      TextView tvTimeDay, TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTag = flowTag;
    this.ivGps = ivGps;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvNewTask = tvNewTask;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * The subclass records the view model and schedules a rebind; null is permitted.
   */
  public abstract void setVm(@Nullable ItemMemberVM vm);

  @Nullable
  public ItemMemberVM getVm() {
    return mVm;
  }

  @Bindable
  @Nullable
  protected ItemMemberVM mVm;

  /**
   * A flow container for tags; the subclass locates it by id alone and binds no data to it.
   */
  @NonNull
  public final TagFlowLayout flowTag;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  /**
   * Found by id only, like tvStatus; neither view receives a value from the binding.
   */
  @NonNull
  public final TextView tvNewTask;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public static ItemMemberNotInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberNotInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberNotInterceptBinding>inflateInternal(inflater, R.layout.item_member_not_intercept, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberNotInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberNotInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ItemMemberNotInterceptBinding>inflateInternal(inflater, R.layout.item_member_not_intercept, null, false, component);
  }

  @NonNull
  public static ItemMemberNotInterceptBinding bind(@NonNull View view) {
    // Uses the default component for a view tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberNotInterceptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_member_not_intercept.
    return (ItemMemberNotInterceptBinding)bind(component, view, R.layout.item_member_not_intercept);
  }
}
