/*
 * Declares the image and progress bar fields and a model property for the item_violation_image
 * layout, plus static inflate and bind helpers. Every helper without a component falls back to
 * DataBindingUtil's default component and forwards to the matching overload that takes one. The
 * overloads with a component delegate to inflateInternal or to ViewDataBinding.bind with the
 * layout id R.layout.item_violation_image, and cast the result to this type.
 */
package com.ralvotro.trunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.common.ImageModel;

public abstract class ItemViolationImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ProgressBar ivProgressBar;
    /**
     * mModel is the value that getModel returns and that subclasses set through setModel.
     */
    @Bindable
    protected ImageModel mModel;
    /**
     * Both views are fixed at construction and cannot be reassigned.
     */
    protected ItemViolationImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage
        , ProgressBar ivProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivProgressBar = ivProgressBar;
    }
    public abstract void setModel(@Nullable ImageModel model);
    @Nullable
    public ImageModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemViolationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViolationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemViolationImageBinding>inflateInternal(inflater, R.layout.item_violation_image, root, attachToRoot, component);
    }
    @NonNull
    public static ItemViolationImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemViolationImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemViolationImageBinding>inflateInternal(inflater, R.layout.item_violation_image, null, false, component);
    }
    /**
     * The view must come from item_violation_image for the cast in the overload with a component
     * to succeed.
     */
    public static ItemViolationImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemViolationImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemViolationImageBinding)bind(component, view, R.layout.item_violation_image);
    }
}
