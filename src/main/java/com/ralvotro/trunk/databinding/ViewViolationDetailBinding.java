/*
 * Declares the fields for the view_violation_detail layout: the root ConstraintLayout, a tag flow
 * layout and five text views for plate, address, company, day and hour. It also declares the vm
 * property, typed as BaseInterceptVM, and the static helpers that inflate or attach this layout.
 * Each helper without a component forwards with DataBindingUtil's default component. The overloads
 * that take a component hand the layout id to inflateInternal or to ViewDataBinding.bind.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewViolationDetailBinding extends ViewDataBinding {
    /**
     * In the implementation this is the layout root itself, slot 0 of the mapped views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDetail;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout flowTag;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.widget.TextView tvPlateNo;
    @NonNull
    public final android.widget.TextView tvTimeDay;
    @NonNull
    public final android.widget.TextView tvTimeHour;
    /**
     * mVm is the value behind getVm and is set only through the subclass's setVm.
     */
    @Bindable
    protected com.ralvotro.trunk.modules.intercept.viewmodel.BaseInterceptVM mVm;
    /**
     * All seven view references are final and are fixed when the binding is built.
     */
    protected ViewViolationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clDetail
        , com.zhy.view.flowlayout.TagFlowLayout flowTag
        , android.widget.TextView tvAddress
        , android.widget.TextView tvCompany
        , android.widget.TextView tvPlateNo
        , android.widget.TextView tvTimeDay
        , android.widget.TextView tvTimeHour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDetail = clDetail;
        this.flowTag = flowTag;
        this.tvAddress = tvAddress;
        this.tvCompany = tvCompany;
        this.tvPlateNo = tvPlateNo;
        this.tvTimeDay = tvTimeDay;
        this.tvTimeHour = tvTimeHour;
    }
    /**
     * Implementations must also register the view model's LiveData, because setting the field
     * alone would not refresh the views.
     */
    public abstract void setVm(@Nullable com.ralvotro.trunk.modules.intercept.viewmodel.BaseInterceptVM Vm);
    @Nullable
    public com.ralvotro.trunk.modules.intercept.viewmodel.BaseInterceptVM getVm() {
        return mVm;
    }
    @NonNull
    public static ViewViolationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewViolationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewViolationDetailBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.view_violation_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ViewViolationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewViolationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewViolationDetailBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.view_violation_detail, null, false, component);
    }
    /**
     * Attaches to a view already inflated from view_violation_detail rather than inflating a new
     * one.
     */
    public static ViewViolationDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewViolationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewViolationDetailBinding)bind(component, view, com.ralvotro.trunk.R.layout.view_violation_detail);
    }
}
