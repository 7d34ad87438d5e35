/*
 * Declares the typed view holder for the item_leader_not_intercept row layout. It holds seven
 * TextView references and one ItemLeaderVM variable, and offers static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads end in ViewDataBinding.bind, so callers get back a concrete subclass that
 * fills the views. The subclass implements setVm, and getVm only returns the stored mVm, which
 * stays null until setVm runs.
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

public abstract class ItemLeaderNotInterceptBinding extends ViewDataBinding {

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

  @Bindable
  protected ItemLeaderVM mVm;

  protected ItemLeaderNotInterceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvCompany, TextView tvName, TextView tvPlateNo, TextView tvStatus,
      TextView tvTimeDay, TextView tvTimeHour) {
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
   * Implementations store vm, mark it dirty and schedule a rebind. A null vm is allowed, and the
   * text adapters then receive null strings and a 0 time.
   */
  public abstract void setVm(@Nullable ItemLeaderVM vm);

  @Nullable
  public ItemLeaderVM getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. The parent root supplies layout params, and
   * attachToRoot decides whether the inflated row is added to it.
   */
  @NonNull
  public static ItemLeaderNotInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderNotInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderNotInterceptBinding>inflateInternal(inflater, R.layout.item_leader_not_intercept, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderNotInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderNotInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the XML root's layout params are dropped and the
    // caller must add the view itself.
    return ViewDataBinding.<ItemLeaderNotInterceptBinding>inflateInternal(inflater, R.layout.item_leader_not_intercept, null, false, component);
  }

  /**
   * The view must come from item_leader_not_intercept, because the deprecated overload casts the
   * result to this type.
   */
  public static ItemLeaderNotInterceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderNotInterceptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaderNotInterceptBinding)bind(component, view, R.layout.item_leader_not_intercept);
  }
}
