/*
 * Declares the typed binding for the profile fragment. It exposes thirteen views from
 * fragment_profile: the profile section, a SmartRefreshLayout with its classic header and footer,
 * an EmptyRecyclerView, and the image and text views. It also holds a bindable ProfileVM slot.
 * Every inflate and bind overload hands the fragment_profile layout id to the data-binding
 * runtime, which builds the concrete subclass. That subclass passes the views into the constructor
 * in its fixed order, where they become final fields. The vm reaches the layout only through the
 * abstract setVm; getVm just returns the stored reference.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.base.view.EmptyRecyclerView;
import com.ralvotro.trunk.modules.account.viewmodel.ProfileVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Binding for the fragment_profile layout: the user header bound to vm.userL, and the refreshable
 * list of handled records below it.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final FrameLayout flEditProfile;

  /**
   * footer and header are separate handles from refresh, so callers can reach them without
   * searching the SmartRefreshLayout's children.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivId;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Declared with the EmptyRecyclerView type rather than a plain RecyclerView, so its own members
   * are reachable without a cast.
   */
  @NonNull
  public final EmptyRecyclerView rvProfile;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRecord;

  /**
   * Written through setVm, which also schedules the rebind of the header.
   */
  @Bindable
  protected ProfileVM mVm;

  /**
   * ivId/ivProfile and the four TextViews share types, so the subclass must pass them in exactly
   * this order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProfile, FrameLayout flEditProfile, ClassicsFooter footer,
      ClassicsHeader header, ImageView ivId, ImageView ivProfile, LinearLayout llFlag,
      SmartRefreshLayout refresh, EmptyRecyclerView rvProfile, TextView tvId, TextView tvName,
      TextView tvPhone, TextView tvRecord) {
    // _localFieldCount tells the base how many observable fields the subclass may register for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clProfile = clProfile;
    this.flEditProfile = flEditProfile;
    this.footer = footer;
    this.header = header;
    this.ivId = ivId;
    this.ivProfile = ivProfile;
    this.llFlag = llFlag;
    this.refresh = refresh;
    this.rvProfile = rvProfile;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    // All thirteen references are final, so a binding instance always points at the same views for
    // its whole life.
    this.tvRecord = tvRecord;
  }

  /**
   * The subclass decides which dirty bit this sets and when the header is redrawn.
   */
  public abstract void setVm(@Nullable ProfileVM vm);

  @Nullable
  public ProfileVM getVm() {
    // Returns null until setVm has been called.
    return mVm;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the views are added to root before the binding is returned.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params take effect only once a caller attaches
    // it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Delegates to the casting overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
