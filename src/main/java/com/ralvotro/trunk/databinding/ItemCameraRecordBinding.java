/*
 * Declares the typed handle for the item_camera_record layout. The static inflate and bind
 * factories resolve the layout resource through ViewDataBinding and return an instance of the
 * concrete subclass, which fills the views, while the bindable mModel holds the record being
 * shown. Callers first get a binding from a factory and then call setModel, and the subclass reads
 * mModel during its rebind pass.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.common.CameraRecordModel;

/**
 * Binding for item_camera_record, one camera record: plate, record time and address.
 */
public abstract class ItemCameraRecordBinding extends ViewDataBinding {
  /**
   * This field is protected so that only the subclass writes it. The subclass's setModel also
   * flags the binding dirty, so writing the field directly would leave the views unchanged until
   * something else triggers a rebind.
   */
  @Bindable
  protected CameraRecordModel mModel;

  /**
   * The layout has no id-only views, so only the three base arguments are passed on. The subclass
   * passes zero for _localFieldCount.
   */
  protected ItemCameraRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CameraRecordModel model);

  @Nullable
  public CameraRecordModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCameraRecordBinding>inflateInternal(inflater, R.layout.item_camera_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCameraRecordBinding>inflateInternal(inflater, R.layout.item_camera_record, null, false, component);
  }

  public static ItemCameraRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_camera_record layout.
    return (ItemCameraRecordBinding)bind(component, view, R.layout.item_camera_record);
  }
}
