/*
 * Declares the typed binding for the item_member_intercepting layout. It exposes one ImageView and
 * five text views as public final fields and holds one bindable ItemMemberVM in mVm. The static
 * inflate and bind methods give the layout id R.layout.item_member_intercepting to the data
 * binding runtime and cast the result to this type. A concrete subclass finds the views,
 * implements setVm and writes the values. A caller inflates or binds first and then calls setVm.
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

public abstract class ItemMemberInterceptingBinding extends ViewDataBinding {
  /**
   * Stores the views found by the subclass; _localFieldCount passes through to ViewDataBinding.
   */
  protected ItemMemberInterceptingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGps, TextView tvAddress, TextView tvCompany, TextView tvPlateNo, TextView tvTimeDay,
      TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGps = ivGps;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * The subclass stores the value and requests a rebind; a null value is allowed.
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
   * The only ImageView here; the subclass finds it by id and writes no data to it.
   */
  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final TextView tvAddress;

  /**
   * Extra text field that the intercepted layout does not have.
   */
  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public static ItemMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the tree is attached to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberInterceptingBinding>inflateInternal(inflater, R.layout.item_member_intercepting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view stays detached and has no parent layout params.
    return ViewDataBinding.<ItemMemberInterceptingBinding>inflateInternal(inflater, R.layout.item_member_intercepting, null, false, component);
  }

  @NonNull
  public static ItemMemberInterceptingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberInterceptingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_member_intercepting.
    return (ItemMemberInterceptingBinding)bind(component, view, R.layout.item_member_intercepting);
  }
}
