/*
 * Fills the item_leader_not_intercept row from an ItemLeaderVM. The constructor locates views
 * through mapBindings, resets their tags and calls invalidateAll, so the first pass binds
 * everything. setVm stores the view model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, walks vm.model and
 * model.user_info with null checks, and hands the results to the text adapters. Both bits are
 * tested together as 0x3, so setting either one rewrites all six bound views.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLeaderNotInterceptBindingImpl extends ItemLeaderNotInterceptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array.
     * tv_status only has an id, so it lands in slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvotro.trunk.R.id.tv_status, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an 8-slot array: slot 0 is the root ConstraintLayout, slots 1 to 6 are the
     * views with expressions, and slot 7 is tv_status.
     */
    public ItemLeaderNotInterceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from field order: tvPlateNo is slot 1, tvTimeHour 2, tvTimeDay 3,
     * tvAddress 4, tvCompany 5 and tvName 6. The 0 passed up means no observable fields are
     * tracked.
     */
    private ItemLeaderNotInterceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets tags only on the root and the six bound views. tvStatus is left alone because
        // nothing is bound to it.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCompany.setTag(null);
        this.tvName.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, which also overwrites the initial
                // all-ones value. Since executeBindings tests 0x3, bit 0x2 alone forces every view
                // to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from the moment setVm or invalidateAll sets a bit until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. Listeners on BR.vm are told of the
            // change before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0). Only
        // setVm or invalidateAll cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setVm that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmModelAddress = null;
        long vmModelAllocatedAt = 0;
        java.lang.String vmModelCompanyName = null;
        java.lang.String vmModelUserInfoName = null;
        com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM vm = mVm;
        com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel vmModel = null;
        com.ralvotro.trunk.modules.home.common.model.UserModel vmModelUserInfo = null;

        // Example: after setVm(null), dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero. Because vm is
        // null, vmModel stays null, the three strings stay null and vmModelAllocatedAt stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.company_name
                    vmModelCompanyName = vmModel.getCompany_name();
                    // read vm.model.user_info
                    vmModelUserInfo = vmModel.getUser_info();
                    // read vm.model.allocated_at
                    vmModelAllocatedAt = vmModel.getAllocated_at();
                }


                if (vmModelUserInfo != null) {
                    // read vm.model.user_info.name
                    vmModelUserInfoName = vmModelUserInfo.getName();
                }
        }
        // All six adapters run on each dirty pass, even with null or 0 values. tvPlateNo gets the
        // whole model, and allocated_at drives both the day view and the hour view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmModelCompanyName);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvName, vmModelUserInfoName);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.leaderPlateText(this.tvPlateNo, vmModel);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmModelAllocatedAt);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmModelAllocatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
