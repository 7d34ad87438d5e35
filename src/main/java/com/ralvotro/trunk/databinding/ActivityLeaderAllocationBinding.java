/*
 * Declares the typed binding for the leader allocation screen: public final references to the
 * layout's views that have ids, a bindable AllocatingVM slot, and static inflate and bind entry
 * points. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_leader_allocation. The data binding runtime then builds the concrete subclass,
 * which fills these fields in its constructor and implements setVm. Callers inflate or bind first,
 * then call setVm so the subclass can schedule a rebind that copies the model into the text views.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.base.view.EmptyRecyclerView;
import com.ralvotro.trunk.modules.home.leader.viewmodel.AllocatingVM;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityLeaderAllocationBinding extends ViewDataBinding {
  @NonNull
  public final Button bnIntercept;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ImageView clTop;

  @NonNull
  public final TagFlowLayout flowTag;

  @NonNull
  public final ImageView ivMess;

  @NonNull
  public final EmptyRecyclerView rvAllocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  @Bindable
  protected AllocatingVM mVm;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy.
   * _localFieldCount is the number of observable slots the subclass watches, and the subclass
   * passes zero for this layout.
   */
  protected ActivityLeaderAllocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bnIntercept, ConstraintLayout clDetail,
      ConstraintLayout clMessage, ImageView clTop, TagFlowLayout flowTag, ImageView ivMess,
      EmptyRecyclerView rvAllocation, TextView tvAddress, TextView tvPlateNo, TextView tvTimeDay,
      TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnIntercept = bnIntercept;
    this.clDetail = clDetail;
    this.clMessage = clMessage;
    this.clTop = clTop;
    this.flowTag = flowTag;
    this.ivMess = ivMess;
    this.rvAllocation = rvAllocation;
    this.tvAddress = tvAddress;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable AllocatingVM vm);

  @Nullable
  public AllocatingVM getVm() {
    return mVm;
  }

  /**
   * Passes DataBindingUtil's default component. When attachToRoot is true, the inflated root is
   * added to root.
   */
  @NonNull
  public static ActivityLeaderAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes to the runtime unchanged; the other overloads pass the default
   * component here.
   */
  @NonNull
  @Deprecated
  public static ActivityLeaderAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderAllocationBinding>inflateInternal(inflater, R.layout.activity_leader_allocation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaderAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so parent layout params are not applied and
   * the caller attaches the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLeaderAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeaderAllocationBinding>inflateInternal(inflater, R.layout.activity_leader_allocation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_leader_allocation, such as an activity's
   * content view.
   */
  public static ActivityLeaderAllocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaderAllocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base bind method's general ViewDataBinding result.
    return (ActivityLeaderAllocationBinding)bind(component, view, R.layout.activity_leader_allocation);
  }
}
