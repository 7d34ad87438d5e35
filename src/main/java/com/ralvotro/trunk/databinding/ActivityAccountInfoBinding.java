/*
 * Base data binding type for the account info screen layout: it holds the six views that have ids
 * and the AccountVM variable, and it defines the static entry points for creating a binding. Every
 * inflate or bind overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. Those twins call ViewDataBinding.inflateInternal or bind with the layout id,
 * which return the concrete subclass that fills in these fields and defines setVm.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.account.viewmodel.AccountVM;

public abstract class ActivityAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final TextView tvPwd;

  @Bindable
  protected AccountVM mVm;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; it passes 1, for the
   * view model's account LiveData. The view arguments come from the subclass's slot array.
   */
  protected ActivityAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llAvatar, LinearLayout llNickname, LinearLayout llPhone,
      LinearLayout llPwd, TextView tvPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llNickname = llNickname;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.tvPwd = tvPwd;
  }

  /**
   * Implemented by the subclass, which marks the binding dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable AccountVM vm);

  @Nullable
  public AccountVM getVm() {
    return mVm;
  }

  /**
   * attachToRoot follows the LayoutInflater rule: when it is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.activity_account_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add binding.getRoot()
   * itself.
   */
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_account_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountInfoBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.activity_account_info, null, false, component);
  }

  /**
   * The view must be the root of the account info layout, because bind looks up the binding by
   * that layout id.
   */
  public static ActivityAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountInfoBinding)bind(component, view, com.ralvotro.trunk.R.layout.activity_account_info);
  }
}
