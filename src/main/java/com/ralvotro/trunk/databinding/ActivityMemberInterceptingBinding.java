/*
 * Gives typed access to the views of activity_member_intercepting, including the app's own Map and
 * SelectPhotoLayout widgets, and holds the MemberInterceptingVM that the layout expressions read.
 * The static methods are the entry points: inflate creates the view tree from
 * R.layout.activity_member_intercepting, and bind attaches to a view that already shows it. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent(). setVm is abstract; the subclass
 * stores the model, marks it dirty and schedules the rebind that fills the plate, time and note
 * text.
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
import com.ralvotro.trunk.base.view.SelectPhotoLayout;
import com.ralvotro.trunk.modules.intercept.viewmodel.MemberInterceptingVM;

public abstract class ActivityMemberInterceptingBinding extends ViewDataBinding {
  @NonNull
  public final Button bnIntercept;

  @NonNull
  public final ImageView clTop;

  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final FrameLayout flMark;

  @NonNull
  public final LinearLayout flNoTrack;

  @NonNull
  public final FrameLayout flSnapshot;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final LinearLayout llPrePhoto;

  @NonNull
  public final Map map;

  @NonNull
  public final SelectPhotoLayout selectPhotoLayout;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  /**
   * Model read by the layout; null until setVm is called, so getVm may return null.
   */
  @Bindable
  protected MemberInterceptingVM mVm;

  /**
   * Takes views that the subclass has already looked up by slot. _localFieldCount is the number of
   * LiveData sources the base class may watch; the subclass passes 2, one for vehicle detail and
   * one for the note.
   */
  protected ActivityMemberInterceptingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button bnIntercept, ImageView clTop, FrameLayout flEdit,
      FrameLayout flMark, LinearLayout flNoTrack, FrameLayout flSnapshot, ImageView ivEmpty,
      ImageView ivPhoto, ImageView ivSnapshot, LinearLayout llPrePhoto, Map map,
      SelectPhotoLayout selectPhotoLayout, TextView tvPlateNo, TextView tvTimeDay,
      TextView tvTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnIntercept = bnIntercept;
    this.clTop = clTop;
    this.flEdit = flEdit;
    this.flMark = flMark;
    this.flNoTrack = flNoTrack;
    this.flSnapshot = flSnapshot;
    this.ivEmpty = ivEmpty;
    this.ivPhoto = ivPhoto;
    this.ivSnapshot = ivSnapshot;
    this.llPrePhoto = llPrePhoto;
    this.map = map;
    this.selectPhotoLayout = selectPhotoLayout;
    this.tvPlateNo = tvPlateNo;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  /**
   * Implementations must store vm and request a rebind, because the text views are filled only
   * when bindings execute.
   */
  public abstract void setVm(@Nullable MemberInterceptingVM vm);

  @Nullable
  public MemberInterceptingVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the default binding adapters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only if attachToRoot is true, and returns the
    // binding created for the new tree.
    return ViewDataBinding.<ActivityMemberInterceptingBinding>inflateInternal(inflater, R.layout.activity_member_intercepting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the resulting view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInterceptingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated root gets no layout params from a parent and stays detached.
    return ViewDataBinding.<ActivityMemberInterceptingBinding>inflateInternal(inflater, R.layout.activity_member_intercepting, null, false, component);
  }

  public static ActivityMemberInterceptingBinding bind(@NonNull View view) {
    // Binds to a view that already shows this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberInterceptingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_member_intercepting.
    return (ActivityMemberInterceptingBinding)bind(component, view, R.layout.activity_member_intercepting);
  }
}
