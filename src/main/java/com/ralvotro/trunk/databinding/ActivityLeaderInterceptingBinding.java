/*
 * Declares the typed binding for the leader intercepting screen: public final references to its
 * views that have ids, including the app's Map view and a snapshot image frame, plus a bindable
 * LeaderInterceptingVM slot. The static inflate and bind overloads all resolve to
 * R.layout.activity_leader_intercepting through ViewDataBinding. The runtime supplies the concrete
 * subclass, which sets these fields and implements setVm. Because the subclass observes LiveData
 * from the view model, the binding needs a lifecycle owner for those updates to arrive.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.base.view.Map;
import com.ralvotro.trunk.modules.intercept.viewmodel.LeaderInterceptingVM;

public abstract class ActivityLeaderInterceptingBinding extends ViewDataBinding {
  @NonNull
  public final Button bnBack;

  @NonNull
  public final ImageView clTop;

  @NonNull
  public final FrameLayout flSnapshot;

  @NonNull
  public final ImageView ivSnapshot;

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
   * Only the subclass's setVm assigns this field, so getVm returns null before that call.
   */
  @Bindable
  protected LeaderInterceptingVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. For this layout it is
   * one, used for the view model's vehicle-detail LiveData.
   */
  protected ActivityLeaderInterceptingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bnBack, ImageView clTop, FrameLayout flSnapshot,
      ImageView ivSnapshot, LinearLayout llPrePhoto, Map map, TextView tvPlateNo, TextView tvTimeDay,
      TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnBack = bnBack;
    this.clTop = clTop;
    this.flSnapshot = flSnapshot;
    this.ivSnapshot = ivSnapshot;
    this.llPrePhoto = llPrePhoto;
    this.map = map;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable LeaderInterceptingVM vm);

  @Nullable
  public LeaderInterceptingVM getVm() {
    return mVm;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the runtime builds the binding class that matches this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderInterceptingBinding>inflateInternal(inflater, R.layout.activity_leader_intercepting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller adds the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLeaderInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderInterceptingBinding>inflateInternal(inflater, R.layout.activity_leader_intercepting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_leader_intercepting.
   */
  public static ActivityLeaderInterceptingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the runtime's general ViewDataBinding result.
   */
  @Deprecated
  public static ActivityLeaderInterceptingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLeaderInterceptingBinding)bind(component, view, R.layout.activity_leader_intercepting);
  }
}
