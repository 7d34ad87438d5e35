/*
 * Exposes the views of the item_leader_ignored layout as final fields and holds the ItemLeaderVM
 * that fills them. The static inflate methods create the view tree from that layout. bind wraps a
 * view tree that was already inflated from it. Every path ends in ViewDataBinding, using the
 * default component when the caller passes none. ItemLeaderIgnoredBindingImpl supplies setVm and
 * the step that copies vm data into the views, so callers get an instance here and then call
 * setVm.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ItemLeaderIgnoredBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the slot array mapped by the
   * subclass. flowTag, ivGps, tvNewTask and tvStatus are only located by ID and are never written
   * from the vm.
   */
  @NonNull
  public final TagFlowLayout flowTag;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompany;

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

  @Bindable
  protected ItemLeaderVM mVm;

  protected ItemLeaderIgnoredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout flowTag, ImageView ivGps, TextView tvAddress, TextView tvCompany,
      TextView tvNewTask, TextView tvPlateNo, TextView tvStatus, TextView tvTimeDay,
      TextView tvTimeHour) {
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
   * The subclass stores the vm, marks it dirty and requests a rebind, so the views change on the
   * next binding pass, not inside this call.
   */
  public abstract void setVm(@Nullable ItemLeaderVM vm);

  @Nullable
  public ItemLeaderVM getVm() {
    return mVm;
  }

  @NonNull
  public static ItemLeaderIgnoredBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: with a root and false, the root only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderIgnoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_leader_ignored and returns the binding created for
    // that layout, typed as this class.
    return ViewDataBinding.<ItemLeaderIgnoredBinding>inflateInternal(inflater, R.layout.item_leader_ignored, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderIgnoredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the layout's root element are not applied
    // at inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderIgnoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderIgnoredBinding>inflateInternal(inflater, R.layout.item_leader_ignored, null, false, component);
  }

  public static ItemLeaderIgnoredBinding bind(@NonNull View view) {
    // The view must have been inflated from item_leader_ignored for the lookup to yield this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLeaderIgnoredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout ID being this class.
    return (ItemLeaderIgnoredBinding)bind(component, view, R.layout.item_leader_ignored);
  }
}
