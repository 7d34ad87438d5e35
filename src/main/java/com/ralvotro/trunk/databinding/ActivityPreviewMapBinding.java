/*
 * Declares the abstract binding for activity_preview_map. It holds final references to eight views
 * plus a bindable PreviewMapVM, and offers static inflate and bind factories keyed to
 * R.layout.activity_preview_map. ActivityPreviewMapBindingImpl maps nine slots and passes the
 * views up with local field count 1. It also implements setVm, and its executeBindings fills
 * tvPlateNo, tvTimeDay and tvTimeHour from the LiveData value. That subclass binds no data to the
 * buttons, containers or map; they are exposed as fields for callers.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for the activity_preview_map layout, shared by the leader and member map previews.
 * Plate and record time follow vm.vehicleDetailL. Map here is the project view, not java.util.Map.
 */
public abstract class ActivityPreviewMapBinding extends ViewDataBinding {
  @NonNull
  public final Button bnLeaderStartIntercept;

  @NonNull
  public final Button bnMemberStartAllocate;

  @NonNull
  public final LinearLayout flNoTrack;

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
   * The subclass's setVm writes this, sets dirty flag 0x2 and requests a rebind. Until then the
   * value is null.
   */
  @Bindable
  protected PreviewMapVM mVm;

  /**
   * The two Buttons and the three TextViews can be swapped without a compile error, so the
   * subclass must pass them in exactly this order.
   */
  protected ActivityPreviewMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bnLeaderStartIntercept, Button bnMemberStartAllocate, LinearLayout flNoTrack,
      LinearLayout llPrePhoto, Map map, TextView tvPlateNo, TextView tvTimeDay, TextView tvTimeHour) {
    // The subclass passes 1 here, and the base class sizes its table of observed local fields from
    // that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bnLeaderStartIntercept = bnLeaderStartIntercept;
    this.bnMemberStartAllocate = bnMemberStartAllocate;
    this.flNoTrack = flNoTrack;
    this.llPrePhoto = llPrePhoto;
    this.map = map;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * On the next pass the subclass registers an observer on vm.getVehicleDetailL(). A null vm drops
   * that observer and shows a null plate with record time 0.
   */
  public abstract void setVm(@Nullable PreviewMapVM vm);

  @Nullable
  public PreviewMapVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot true also adds the inflated root to it as a
    // child.
    return ViewDataBinding.<ActivityPreviewMapBinding>inflateInternal(inflater, R.layout.activity_preview_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the root detached and without container layout
    // params.
    return ViewDataBinding.<ActivityPreviewMapBinding>inflateInternal(inflater, R.layout.activity_preview_map, null, false, component);
  }

  public static ActivityPreviewMapBinding bind(@NonNull View view) {
    // This is for an already inflated view. The deprecated overload casts the result, assuming the
    // view came from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_preview_map layout.
    return (ActivityPreviewMapBinding)bind(component, view, R.layout.activity_preview_map);
  }
}
