/*
 * Declares the typed view holder for the item_leader_profile row layout. It holds six TextView
 * references and a LeaderVehicleModel variable that is bound directly rather than through a view
 * model. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and
 * the bind overloads reach ViewDataBinding.bind, each returning the concrete subclass. The
 * subclass implements setModel, and getModel returns the stored mModel, which is null until set.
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
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel;

public abstract class ItemLeaderProfileBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvAddress;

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

  /**
   * Bound under the BR.model id. The subclass reads address, finish_at and user_info.name from it.
   */
  @Bindable
  protected LeaderVehicleModel mModel;

  protected ItemLeaderProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvName, TextView tvPlateNo, TextView tvStatus,
      TextView tvTimeDay, TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPlateNo = tvPlateNo;
    this.tvStatus = tvStatus;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * A null model is allowed, and the views then receive null text and a 0 time.
   */
  public abstract void setModel(@Nullable LeaderVehicleModel model);

  @Nullable
  public LeaderVehicleModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout params, and attachToRoot decides
   * whether the row is added to it.
   */
  @NonNull
  public static ItemLeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderProfileBinding>inflateInternal(inflater, R.layout.item_leader_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the XML root's layout params are dropped and the
   * caller adds the view.
   */
  @NonNull
  @Deprecated
  public static ItemLeaderProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaderProfileBinding>inflateInternal(inflater, R.layout.item_leader_profile, null, false, component);
  }

  /**
   * The view must come from item_leader_profile, since the deprecated overload casts the result to
   * this type.
   */
  public static ItemLeaderProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaderProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaderProfileBinding)bind(component, view, R.layout.item_leader_profile);
  }
}
