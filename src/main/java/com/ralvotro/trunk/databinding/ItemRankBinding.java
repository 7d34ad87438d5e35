/*
 * Gives the item_rank layout a typed binding that holds no views or variables, only static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_rank, and bind wraps a view that is already inflated. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The parentless inflate passes a
 * null parent with attachToRoot false.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRankBinding extends ViewDataBinding {

    /**
     * With no view fields to hand over, subclasses pass only the component, the root and the local
     * field count.
     */
    protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed straight through; when it is true and root is non-null, the
        // inflated view is added to root.
        return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root, which gets no layout
        // params from a parent.
        return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_rank, null, false, bindingComponent);
    }
    public static ItemRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRankBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view instead of inflating one, then casts the result to this binding
        // type.
        return (ItemRankBinding)bind(bindingComponent, view, com.ralvotro.trunk.R.layout.item_rank);
    }
}
