/*
 * Binds the item_leader_intercepted views to an ItemLeaderVM, filling six text views from the vm's
 * model and the model's user_info. Construction maps the tree into eight slots, clears binding
 * tags, tags the root and calls invalidateAll. setVm and invalidateAll raise bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits, walks vm to model to
 * user_info along null-checked steps, and pushes address, company, user name, plate and record
 * time to the adapters. The binding watches nothing inside the vm, so new data shows only after
 * setVm or invalidateAll.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ItemLeaderInterceptedBindingImpl extends ItemLeaderInterceptedBinding  {

    /**
     * This layout has no includes, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tvStatus is the only view found purely by ID and takes slot 7. Slots 1 to 6 are
        // expression-bound and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeaderInterceptedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots match indices 0 through 7 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLeaderInterceptedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable is tracked. Slots map as: plate 1,
        // hour 2, day 3, address 4, company 5, name 6, status 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tags from every expression-bound view so app code can use setTag.
        // tvStatus never had one.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCompany.setTag(null);
        this.tvName.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        // Registers this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // The first binding pass is scheduled here, so the views are filled even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Discards the all-ones initial value and any vm bit, leaving only the invalidate
                // bit, which still makes executeBindings reload everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, which holds right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable ID returns false. A wrong value type for vm throws ClassCastException
        // at the cast.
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
            // The bit is OR-ed in so a pending invalidate stays set. For example, 0x2 becomes 0x3
            // and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a concurrent setVm lands in a new bit
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.home.common.model.UserModel vmModelUserInfo = null;
        java.lang.String vmModelCompanyName = null;
        java.lang.String vmModelUserInfoName = null;
        java.lang.String vmModelAddress = null;
        com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel vmModel = null;
        com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM vm = mVm;
        long vmModelRecordAt = 0;

        // Either dirty bit triggers the full reload, because mask 0x3 covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // With no model, address, company and user_info stay null and recordAt stays 0.
                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.companyName
                    vmModelCompanyName = vmModel.getCompany_name();
                    // read vm.model.userInfo
                    vmModelUserInfo = vmModel.getUser_info();
                    // read vm.model.recordAt
                    vmModelRecordAt = vmModel.getRecord_at();
                }


                // The name lookup is nested, so a missing model or a missing user_info both leave
                // the name null.
                if (vmModelUserInfo != null) {
                    // read vm.model.userInfo.name
                    vmModelUserInfoName = vmModelUserInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmModelCompanyName);
            // The company view and the name view use the same nonNullText adapter.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvName, vmModelUserInfoName);
            // The plate is derived from the whole model object, not from a single string field.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.leaderPlateText(this.tvPlateNo, vmModel);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmModelRecordAt);
            // Both time views receive the one recordAt value read above.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmModelRecordAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
