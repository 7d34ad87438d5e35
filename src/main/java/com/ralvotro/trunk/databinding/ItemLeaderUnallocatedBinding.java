/*
 * Declares the typed view holder for the item_leader_unallocated row layout. It holds a
 * TagFlowLayout, an ImageView and seven TextViews, plus an ItemLeaderVM variable. The inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads end
 * in ViewDataBinding.bind, each returning the concrete subclass. The subclass fills only some
 * views from the vm, while flowTag, ivGps, tvNewTask and tvStatus are exposed as plain references
 * that the bound expressions never write to.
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

public abstract class ItemLeaderUnallocatedBinding extends ViewDataBinding {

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

  /**
   * Holds the row's view model under the BR.vm id. The subclass reads model.address,
   * model.company_name and model.record_at from it.
   */
  @Bindable
  protected ItemLeaderVM mVm;

  protected ItemLeaderUnallocatedBinding(Object _bindingComponent, View _root,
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
   * Implementations store vm, set a dirty bit and request a rebind. A null vm gives null texts and
   * a 0 time.
   */
  public abstract void setVm(@Nullable ItemLeaderVM vm);

  @Nullable
  public ItemLeaderVM getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout params, and attachToRoot controls
   * whether the row is added to it.
   */
  @NonNull
  public static ItemLeaderUnallocatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderUnallocatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderUnallocatedBinding>inflateInternal(inflater, R.layout.item_leader_unallocated, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderUnallocatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToRoot false, the XML root's layout params are dropped and the caller
   * must add the view.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderUnallocatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderUnallocatedBinding>inflateInternal(inflater, R.layout.item_leader_unallocated, null, false, component);
  }

  /**
   * The view must come from item_leader_unallocated, since the deprecated overload casts the
   * result to this type.
   */
  public static ItemLeaderUnallocatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderUnallocatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaderUnallocatedBinding)bind(component, view, R.layout.item_leader_unallocated);
  }
}
