/*
 * Declares the typed binding for item_resident_not_intercept: nine view fields fixed at
 * construction and a bindable ItemMemberVM slot named vm. Subclasses supply the views through the
 * protected constructor and implement setVm, and getVm returns whatever was last stored. The
 * static inflate and bind overloads go to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_resident_not_intercept. They use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM;

public abstract class ItemResidentNotInterceptBinding extends ViewDataBinding {
    /**
     * These references are held for the life of the binding, so callers reach the views through
     * the fields instead of looking them up by id.
     */
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout flowTag;
    @NonNull
    public final ImageView ivGps;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvNewTask;
    @NonNull
    public final TextView tvPlateNo;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTimeDay;
    @NonNull
    public final TextView tvTimeHour;

    @Bindable
    protected ItemMemberVM mVm;

    /**
     * The parameter order must match the order in which subclasses pass their mapped slots,
     * because each field is assigned once from its position and never changed.
     */
    protected ItemResidentNotInterceptBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhy.view.flowlayout.TagFlowLayout flowTag
        , ImageView ivGps
        , TextView tvAddress
        , TextView tvCompany
        , TextView tvNewTask
        , TextView tvPlateNo
        , TextView tvStatus
        , TextView tvTimeDay
        , TextView tvTimeHour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowTag = flowTag;
        this.ivGps = ivGps;
        this.tvAddress = tvAddress;
        this.tvCompany = tvCompany;
        this.tvNewTask = tvNewTask;
        this.tvPlateNo = tvPlateNo;
        this.tvStatus = tvStatus;
        this.tvTimeDay = tvTimeDay;
        this.tvTimeHour = tvTimeHour;
    }

    /**
     * The implementation stores the view model, raises a dirty bit and schedules a rebind; null is
     * allowed.
     */
    public abstract void setVm(@Nullable ItemMemberVM vm);

    @Nullable
    public ItemMemberVM getVm() {
        // Returns the stored reference as is, which is null until setVm has been called.
        return mVm;
    }

    @NonNull
    public static ItemResidentNotInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResidentNotInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemResidentNotInterceptBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_resident_not_intercept, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemResidentNotInterceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemResidentNotInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root, so no parent layout
        // params are applied.
        return ViewDataBinding.<ItemResidentNotInterceptBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_resident_not_intercept, null, false, bindingComponent);
    }
    public static ItemResidentNotInterceptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemResidentNotInterceptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view and casts the result to this binding type.
        return (ItemResidentNotInterceptBinding)bind(bindingComponent, view, com.ralvotro.trunk.R.layout.item_resident_not_intercept);
    }
}
