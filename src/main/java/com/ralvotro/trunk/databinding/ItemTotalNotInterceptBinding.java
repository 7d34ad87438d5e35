/*
 * Declares the view fields and the vm property for the item_total_not_intercept layout, and the
 * static entry points that inflate that layout or attach to an existing view. Each inflate
 * overload without a component passes the default component from DataBindingUtil to the overload
 * that takes one. The overloads with a component call inflateInternal with the layout id and
 * return the result cast to this type. Subclasses supply setVm, which decides how a new view model
 * reaches the views.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTotalNotInterceptBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPlateNo;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTimeDay;
    @NonNull
    public final android.widget.TextView tvTimeHour;
    @Bindable
    protected com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM mVm;
    /**
     * Each view reference is taken once at construction and is final, so callers may keep these
     * fields for the binding's whole life.
     */
    protected ItemTotalNotInterceptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAddress
        , android.widget.TextView tvName
        , android.widget.TextView tvPlateNo
        , android.widget.TextView tvStatus
        , android.widget.TextView tvTimeDay
        , android.widget.TextView tvTimeHour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPlateNo = tvPlateNo;
        this.tvStatus = tvStatus;
        this.tvTimeDay = tvTimeDay;
        this.tvTimeHour = tvTimeHour;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind; the only
     * implementation shown also calls notifyPropertyChanged.
     */
    public abstract void setVm(@Nullable com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM Vm);
    @Nullable
    public com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM getVm() {
        return mVm;
    }
    /**
     * When attachToRoot is true the new views are added to root, and root may be null only when
     * attachToRoot is false.
     */
    @NonNull
    public static ItemTotalNotInterceptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTotalNotInterceptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTotalNotInterceptBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_total_not_intercept, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, passing null and false, so the caller must add the returned root
     * view to a parent itself.
     */
    @NonNull
    public static ItemTotalNotInterceptBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTotalNotInterceptBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTotalNotInterceptBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_total_not_intercept, null, false, component);
    }
    /**
     * Attaches to a view that already holds this layout rather than inflating a new one; the cast
     * assumes the view came from item_total_not_intercept.
     */
    public static ItemTotalNotInterceptBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTotalNotInterceptBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTotalNotInterceptBinding)bind(component, view, com.ralvotro.trunk.R.layout.item_total_not_intercept);
    }
}
