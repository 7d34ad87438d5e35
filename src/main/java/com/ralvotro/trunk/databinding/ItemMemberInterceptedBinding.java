/*
 * Declares the typed binding for the item_member_intercepted layout. It exposes four text views as
 * public final fields and holds one bindable ItemMemberVM in mVm. The static inflate and bind
 * methods pass R.layout.item_member_intercepted to the data binding runtime and cast what it
 * returns, while a concrete subclass locates the views and implements setVm. A caller gets an
 * instance from inflate for a new view tree, or from bind for a tree that is already inflated, and
 * then calls setVm to supply the data.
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
import com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM;

public abstract class ItemMemberInterceptedBinding extends ViewDataBinding {
  /**
   * Takes views that the subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemMemberInterceptedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvPlateNo, TextView tvTimeDay, TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * The subclass stores the value in mVm and schedules a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable ItemMemberVM vm);

  @Nullable
  public ItemMemberVM getVm() {
    return mVm;
  }

  @Bindable
  @Nullable
  protected ItemMemberVM mVm;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public static ItemMemberInterceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the new tree joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberInterceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberInterceptedBinding>inflateInternal(inflater, R.layout.item_member_intercepted, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberInterceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberInterceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemMemberInterceptedBinding>inflateInternal(inflater, R.layout.item_member_intercepted, null, false, component);
  }

  @NonNull
  public static ItemMemberInterceptedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberInterceptedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_member_intercepted layout.
    return (ItemMemberInterceptedBinding)bind(component, view, R.layout.item_member_intercepted);
  }
}
