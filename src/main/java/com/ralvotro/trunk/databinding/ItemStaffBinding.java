/*
 * Declares the typed binding for item_staff: two text view fields and a bindable ContactModel
 * named model. Subclasses pass the views to the protected constructor and implement setModel, and
 * getModel returns the stored value. The static inflate and bind overloads go to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_staff. They default the component to
 * DataBindingUtil.getDefaultComponent().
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

import com.ralvotro.trunk.modules.home.leader.model.ContactModel;

public abstract class ItemStaffBinding extends ViewDataBinding {
    /**
     * Public final references that let callers reach these views directly.
     */
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvPhone;

    /**
     * Changes are announced through BR.model and read back by getModel.
     */
    @Bindable
    protected ContactModel mModel;

    /**
     * Each view argument is stored in the field of the same position, so subclasses must pass the
     * views in this order.
     */
    protected ItemStaffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvNo
        , TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNo = tvNo;
        this.tvPhone = tvPhone;
    }

    /**
     * The implementation stores the contact and schedules a rebind; null is allowed.
     */
    public abstract void setModel(@Nullable ContactModel model);

    @Nullable
    public ContactModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes the caller's parent and attach flag straight to inflateInternal.
        return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and returns a binding for the detached root.
        return ViewDataBinding.<ItemStaffBinding>inflateInternal(inflater, com.ralvotro.trunk.R.layout.item_staff, null, false, bindingComponent);
    }
    public static ItemStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStaffBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view and casts the result to this binding type.
        return (ItemStaffBinding)bind(bindingComponent, view, com.ralvotro.trunk.R.layout.item_staff);
    }
}
