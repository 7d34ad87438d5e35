/*
 * Exposes the ImageView and seven text views of item_leader_intercepting as final fields, together
 * with the ItemLeaderVM behind them. inflate creates the tree from that layout, and bind wraps a
 * tree that was already inflated from it. Each path reaches ViewDataBinding, with the default
 * component filled in when none is supplied. ItemLeaderInterceptingBindingImpl implements setVm
 * and writes the vm's data into the views.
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
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM;

public abstract class ItemLeaderInterceptingBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor. ivGps and tvStatus are only located by ID and
   * are not written from the vm.
   */
  @NonNull
  public final ImageView ivGps;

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
   * Holds the vm from the latest setVm and is null before any call. The property is announced
   * under BR.vm.
   */
  @Bindable
  protected ItemLeaderVM mVm;

  protected ItemLeaderInterceptingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGps, TextView tvAddress, TextView tvCompany, TextView tvName,
      TextView tvPlateNo, TextView tvStatus, TextView tvTimeDay, TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGps = ivGps;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * The subclass keeps the vm, flags it dirty and requests a rebind, so the views update on the
   * following binding pass.
   */
  public abstract void setVm(@Nullable ItemLeaderVM vm);

  @Nullable
  public ItemLeaderVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout params, and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_leader_intercepting and returns its binding, typed as this class.
    return ViewDataBinding.<ItemLeaderInterceptingBinding>inflateInternal(inflater, R.layout.item_leader_intercepting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the layout's root element are not applied during
    // inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderInterceptingBinding>inflateInternal(inflater, R.layout.item_leader_intercepting, null, false, component);
  }

  public static ItemLeaderInterceptingBinding bind(@NonNull View view) {
    // The given view has to come from item_leader_intercepting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLeaderInterceptingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on this layout ID mapping to this binding class.
    return (ItemLeaderInterceptingBinding)bind(component, view, R.layout.item_leader_intercepting);
  }
}
