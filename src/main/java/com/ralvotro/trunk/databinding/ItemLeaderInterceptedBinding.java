/*
 * Exposes the seven text views of item_leader_intercepted as final fields and keeps the
 * ItemLeaderVM that is bound to them. The inflate overloads build the tree from that layout, and
 * bind wraps a tree already built from it. All of them end in ViewDataBinding, using the default
 * component unless one is passed. ItemLeaderInterceptedBindingImpl implements setVm and copies the
 * vm's data into these views.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM;

public abstract class ItemLeaderInterceptedBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the mapped slot array. tvStatus is only
   * located by ID and is not written from the vm.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  /**
   * Holds the vm last given to setVm and is null before the first call. BR.vm notifications refer
   * to this property.
   */
  @Bindable
  protected ItemLeaderVM mVm;

  protected ItemLeaderInterceptedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddress, TextView tvCompany, TextView tvName,
      TextView tvPlateNo, TextView tvStatus, TextView tvTimeDay, TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * The subclass records the vm and schedules a rebind, so the text views change on the next
   * binding pass rather than immediately.
   */
  public abstract void setVm(@Nullable ItemLeaderVM vm);

  @Nullable
  public ItemLeaderVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLeaderInterceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root only provides layout params and does not
    // receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderInterceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_leader_intercepted and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<ItemLeaderInterceptedBinding>inflateInternal(inflater, R.layout.item_leader_intercepted, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderInterceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are not applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderInterceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderInterceptedBinding>inflateInternal(inflater, R.layout.item_leader_intercepted, null, false, component);
  }

  public static ItemLeaderInterceptedBinding bind(@NonNull View view) {
    // Meant for a view tree that was inflated from item_leader_intercepted.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLeaderInterceptedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout maps to this binding class.
    return (ItemLeaderInterceptedBinding)bind(component, view, R.layout.item_leader_intercepted);
  }
}
