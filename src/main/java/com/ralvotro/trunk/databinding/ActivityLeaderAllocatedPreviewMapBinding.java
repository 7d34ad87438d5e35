/*
 * Declares the abstract binding for activity_leader_allocated_preview_map. It holds final
 * references to five views and a bindable PreviewMapVM, and offers static inflate and bind
 * factories that all go through ViewDataBinding with this layout's resource id. The overloads
 * without a component fill in DataBindingUtil's default one.
 * ActivityLeaderAllocatedPreviewMapBindingImpl maps the view slots, passes the views up through
 * the constructor and implements setVm, which stores mVm and schedules a rebind.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.base.view.Map;
import com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM;

/**
 * Binding for the activity_leader_allocated_preview_map layout. Plate and record time follow
 * vm.vehicleDetailL.
 */
public abstract class ActivityLeaderAllocatedPreviewMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrePhoto;

  @NonNull
  public final Map map;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  /**
   * Only the subclass's setVm writes this, so getVm returns null until setVm has run.
   */
  @Bindable
  protected PreviewMapVM mVm;

  /**
   * The subclass passes bindings[5], [4], [1], [3] and [2] in that order, so tvTimeDay comes from
   * slot 3 and tvTimeHour from slot 2. The parameter order is not the slot order.
   */
  protected ActivityLeaderAllocatedPreviewMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrePhoto, Map map, TextView tvPlateNo, TextView tvTimeDay, TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrePhoto = llPrePhoto;
    this.map = map;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  public abstract void setVm(@Nullable PreviewMapVM vm);

  @Nullable
  public PreviewMapVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLeaderAllocatedPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderAllocatedPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its generated binding. When attachToRoot is
    // false, root only supplies layout params.
    return ViewDataBinding.<ActivityLeaderAllocatedPreviewMapBinding>inflateInternal(inflater, R.layout.activity_leader_allocated_preview_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderAllocatedPreviewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLeaderAllocatedPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no container layout params and stays
    // detached.
    return ViewDataBinding.<ActivityLeaderAllocatedPreviewMapBinding>inflateInternal(inflater, R.layout.activity_leader_allocated_preview_map, null, false, component);
  }

  public static ActivityLeaderAllocatedPreviewMapBinding bind(@NonNull View view) {
    // This is for a view that is already inflated. The cast in the deprecated overload assumes the
    // view came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaderAllocatedPreviewMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_leader_allocated_preview_map layout.
    return (ActivityLeaderAllocatedPreviewMapBinding)bind(component, view, R.layout.activity_leader_allocated_preview_map);
  }
}
