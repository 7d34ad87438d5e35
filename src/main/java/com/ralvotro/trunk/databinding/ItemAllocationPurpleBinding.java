/*
 * Declares the views and vm that the item_allocation_purple binding exposes, and routes each
 * inflate and bind helper to the data binding library with that layout id, which returns the
 * concrete subclass. The overloads without a component pass the default DataBindingComponent on to
 * the deprecated ones that take it.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

/**
 * Base binding for the item_allocation_purple layout. It holds the views that have ids but no
 * expressions, and leaves setVm to the implementing class.
 */
public abstract class ItemAllocationPurpleBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flCheck;
    @NonNull
    public final FrameLayout flChecked;
    @NonNull
    public final FrameLayout flUnchecked;
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final ImageView ivUnchecked;

    @Bindable
    protected com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM mVm;

    /**
     * _localFieldCount sizes the library's table of observed fields; the purple subclass passes 0.
     */
    protected ItemAllocationPurpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flCheck
        , FrameLayout flChecked
        , FrameLayout flUnchecked
        , ImageView ivChecked
        , ImageView ivUnchecked
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCheck = flCheck;
        this.flChecked = flChecked;
        this.flUnchecked = flUnchecked;
        this.ivChecked = ivChecked;
        this.ivUnchecked = ivUnchecked;
    }

    /**
     * Null until setVm has been called, or after it is called with null.
     */
    public com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM Vm);

    @NonNull
    public static ItemAllocationPurpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAllocationPurpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only if attachToRoot is true, and returns
        // the binding the library created for its root.
        return ViewDataBinding.<ItemAllocationPurpleBinding>inflateInternal(inflater, R.layout.item_allocation_purple, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAllocationPurpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAllocationPurpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is inflated unattached and its layout params are not
        // resolved against any container.
        return ViewDataBinding.<ItemAllocationPurpleBinding>inflateInternal(inflater, R.layout.item_allocation_purple, null, false, component);
    }
    @NonNull
    public static ItemAllocationPurpleBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAllocationPurpleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_allocation_purple layout for this cast to hold.
        return (ItemAllocationPurpleBinding)bind(component, view, R.layout.item_allocation_purple);
    }
}
