/*
 * Declares the typed binding for the user-locations screen. It exposes the back button and map
 * view found by id, plus a bindable UserLocationsVM slot. Every inflate and bind overload gives
 * the activity_user_locations layout id to the data-binding runtime, which builds the concrete
 * subclass. The vm is set through the abstract setVm and read back unchanged through getVm.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.base.view.Map;
import com.ralvotro.trunk.modules.account.viewmodel.UserLocationsVM;

/**
 * Binding for the activity_user_locations layout. It has no expressions: the activity places the
 * markers on the map itself.
 */
public abstract class ActivityUserLocationsBinding extends ViewDataBinding {
  @NonNull
  public final Button bnBack;

  @NonNull
  public final Map map;

  /**
   * Null until setVm is called; nothing in this class writes it.
   */
  @Bindable
  protected UserLocationsVM mVm;

  /**
   * bnBack comes before map. The subclass fills them from slot 2 and slot 1, in that order.
   */
  protected ActivityUserLocationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnBack, Map map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnBack = bnBack;
    this.map = map;
  }

  /**
   * The implementation stores the vm, marks it dirty and schedules a pass.
   */
  public abstract void setVm(@Nullable UserLocationsVM vm);

  @Nullable
  public UserLocationsVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the default component, like every non-deprecated factory here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated views to root first when attachToRoot is true.
    return ViewDataBinding.<ActivityUserLocationsBinding>inflateInternal(inflater, R.layout.activity_user_locations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params wait until a caller attaches the
    // view.
    return ViewDataBinding.<ActivityUserLocationsBinding>inflateInternal(inflater, R.layout.activity_user_locations, null, false, component);
  }

  public static ActivityUserLocationsBinding bind(@NonNull View view) {
    // Delegates with the default component to the casting overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_locations layout.
    return (ActivityUserLocationsBinding)bind(component, view, R.layout.activity_user_locations);
  }
}
