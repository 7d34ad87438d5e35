/*
 * Declares the typed binding for item_total_intercepting: one image view, six text views and a
 * bindable ItemLeaderVM named vm. Subclasses hand the views to the protected constructor in
 * parameter order and implement setVm, and getVm returns whatever was last stored. The static
 * inflate and bind overloads go to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_total_intercepting. They use DataBindingUtil.getDefaultComponent() when no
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

import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM;

public abstract class ItemTotalInterceptingBinding extends ViewDataBinding {
    /**
     * Final references fixed by the constructor; callers use them directly instead of looking up
     * ids.
     */
    @NonNull
    public final ImageView ivGps;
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
     * Bindable, so changes can be announced under BR.vm.
     */
    @Bindable
    protected ItemLeaderVM mVm;

    /**
     * Arguments are assigned field by field in this order; a subclass passing views in another
     * order would wire the wrong view into each field.
     */
    protected ItemTotalInterceptingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivGps
        , TextView tvAddress
        , TextView tvName
        , TextView tvPlateNo
        , TextView tvStatus
        , TextView tvTimeDay
        , TextView tvTimeHour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGps = ivGps;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
        this.tvPlateNo = tvPlateNo;
        this.tvStatus = tvStatus;
        this.tvTimeDay = tvTimeDay;
        this.tvTimeHour = tvTimeHour;
    }

    /**
     * Subclasses decide how a new view model reaches the views; null is permitted.
     */
    public abstract void setVm(@Nullable ItemLeaderVM vm);

    @Nullable
    public ItemLeaderVM getVm() {
        // Returns the stored reference, which is null before any setVm call.
        return mVm;
    }

    @NonNull
    public static ItemTotalInterceptingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTotalInterceptingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated view is added to that parent.
        return ViewDataBinding.<ItemTotalInterceptingBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_total_intercepting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTotalInterceptingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTotalInterceptingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root.
        return ViewDataBinding.<ItemTotalInterceptingBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_total_intercepting, null, false, bindingComponent);
    }
    public static ItemTotalInterceptingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTotalInterceptingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view instead of creating one, then casts the result to this
        // binding type.
        return (ItemTotalInterceptingBinding)bind(bindingComponent, view, com.ralvotro.trunk.R.layout.item_total_intercepting);
    }
}
