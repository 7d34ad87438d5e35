/*
 * Declares the typed binding for the item_member_profile layout. It exposes four text views and
 * holds a bindable MemberVehicleModel in mModel instead of a view model. The static inflate and
 * bind methods give R.layout.item_member_profile to the data binding runtime and cast the result.
 * A concrete subclass locates the views and implements setModel. A caller obtains an instance and
 * then supplies the data by calling setModel.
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
import com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel;

public abstract class ItemMemberProfileBinding extends ViewDataBinding {
  /**
   * Stores the views passed in by the subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemMemberProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAddress, TextView tvPlateNo, TextView tvTimeDay,
      TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * Takes the model directly, with no view model around it; null is accepted.
   */
  public abstract void setModel(@Nullable MemberVehicleModel model);

  @Nullable
  public MemberVehicleModel getModel() {
    return mModel;
  }

  @Bindable
  @Nullable
  protected MemberVehicleModel mModel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public static ItemMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberProfileBinding>inflateInternal(inflater, R.layout.item_member_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the result is detached and has no parent layout params.
    return ViewDataBinding.<ItemMemberProfileBinding>inflateInternal(inflater, R.layout.item_member_profile, null, false, component);
  }

  @NonNull
  public static ItemMemberProfileBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemMemberProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_member_profile.
    return (ItemMemberProfileBinding)bind(component, view, R.layout.item_member_profile);
  }
}
