/*
 * Declares the typed binding for the item_cmy_third layout: the id-only tvRank view, the bindable
 * CmyStatics model, and static inflate and bind entry points. Each inflate overload ends in
 * inflateInternal with R.layout.item_cmy_third, and bind casts the binding found for a view.
 * ItemCmyThirdBindingImpl maps the views and writes the texts.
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
import com.ralvotro.trunk.modules.account.model.CmyStatics;

/**
 * Binding for item_cmy_third, one company of the statistics list. tvRank has no expression:
 * the adapter writes the position into it.
 */
public abstract class ItemCmyThirdBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRank;

  /**
   * getModel returns this field. The subclass's setModel assigns it and schedules the rebind.
   */
  @Bindable
  protected CmyStatics mModel;

  /**
   * Takes the observed field count and the tvRank view, both supplied by the subclass after
   * mapping.
   */
  protected ItemCmyThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRank = tvRank;
  }

  public abstract void setModel(@Nullable CmyStatics model);

  @Nullable
  public CmyStatics getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCmyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated view to root. With a null root, the root element's layout
    // parameters are lost.
    return ViewDataBinding.<ItemCmyThirdBinding>inflateInternal(inflater, R.layout.item_cmy_third, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCmyThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemCmyThirdBinding>inflateInternal(inflater, R.layout.item_cmy_third, null, false, component);
  }

  public static ItemCmyThirdBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCmyThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_cmy_third layout.
    return (ItemCmyThirdBinding)bind(component, view, R.layout.item_cmy_third);
  }
}
