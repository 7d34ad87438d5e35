/*
 * Gives typed access to the views of the item_leader_unallocated_no_certificate layout and to its
 * one ItemLeaderVM variable. The static inflate and bind factories pass this layout id to
 * ViewDataBinding, which returns the concrete subclass that sets the view fields. Overloads
 * without a component use DataBindingUtil's default component. Data goes in through setVm, which
 * the subclass implements, and comes back out through getVm.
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

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM;

public abstract class ItemLeaderUnallocatedNoCertificateBinding extends ViewDataBinding {

    // views
    public final ImageView ivGps;
    public final TextView tvAddress;
    public final TextView tvNewTask;
    public final TextView tvPlateNo;
    public final TextView tvReason;
    public final TextView tvStatus;
    public final TextView tvTimeDay;
    public final TextView tvTimeHour;

    // data
    @Bindable
    protected ItemLeaderVM mVm;

    /**
     * The view fields are final and are assigned once here from references the subclass finds in
     * the inflated tree. The parameter order is fixed, so each view must be passed in this exact
     * position or fields point at the wrong views.
     */
    protected ItemLeaderUnallocatedNoCertificateBinding(Object bindingComponent, View root, int localFieldCount,
                                              ImageView ivGps, TextView tvAddress, TextView tvNewTask, TextView tvPlateNo, TextView tvReason, TextView tvStatus, TextView tvTimeDay, TextView tvTimeHour) {
        super(bindingComponent, root, localFieldCount);
        this.ivGps=ivGps;
		this.tvAddress=tvAddress;
		this.tvNewTask=tvNewTask;
		this.tvPlateNo=tvPlateNo;
		this.tvReason=tvReason;
		this.tvStatus=tvStatus;
		this.tvTimeDay=tvTimeDay;
		this.tvTimeHour=tvTimeHour;
    }


    /**
     * A null vm is accepted; the bound views then get null text and a zero time on the next
     * rebind.
     */
    public abstract void setVm(@Nullable ItemLeaderVM vm);

    /**
     * Returns the value most recently passed to setVm, or null if setVm was never called.
     */
    public ItemLeaderVM getVm() {
        return mVm;
    }

    /**
     * The root view is not attached to any parent, so the caller must add binding.getRoot()
     * itself.
     */
    public static ItemLeaderUnallocatedNoCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderUnallocatedNoCertificateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object bindingComponent) {
        // The result has this type because the layout id is fixed to this layout. With a null
        // root and attach false, the view gets no layout params from a parent.
        return ViewDataBinding.<ItemLeaderUnallocatedNoCertificateBinding>inflateInternal(inflater, R.layout.item_leader_unallocated_no_certificate, null, false, bindingComponent);
    }

    /**
     * Pass the parent here so the root gets its layout params. Pass attachToRoot false when the
     * parent adds the view itself, as a RecyclerView adapter must.
     */
    public static ItemLeaderUnallocatedNoCertificateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderUnallocatedNoCertificateBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemLeaderUnallocatedNoCertificateBinding>inflateInternal(inflater, R.layout.item_leader_unallocated_no_certificate, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemLeaderUnallocatedNoCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLeaderUnallocatedNoCertificateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_leader_unallocated_no_certificate; a
        // view from another layout yields a binding of another type.
        return (ItemLeaderUnallocatedNoCertificateBinding)bind(bindingComponent, view, R.layout.item_leader_unallocated_no_certificate);
    }
}
