/*
 * Binds the item_leader_intercepting views to an ItemLeaderVM, filling six text views from the
 * vm's model and its user_info. The constructor maps nine slots, clears binding tags, tags the
 * root and calls invalidateAll. setVm and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears them and reads address, company, plate_no, user
 * name and allocated_at through null-checked steps. Unlike the other two leader items, the plate
 * comes from a raw string and the time from allocated_at. Nothing inside the vm is watched, so
 * updates arrive only through setVm or invalidateAll.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ItemLeaderInterceptingBindingImpl extends ItemLeaderInterceptingBinding  {

    /**
     * There are no included layouts, so this table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tvStatus takes slot 7 and ivGps slot 8, both found by ID alone. Slots 1 to 6 are
        // expression-bound and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.iv_gps, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeaderInterceptingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLeaderInterceptingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is tracked. Slots map as: plate 1,
        // hour 2, day 3, address 4, company 5, name 6, status 7, gps 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags on the root and on the six bound text views so app code can reuse
        // setTag. ivGps and tvStatus had none.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCompany.setTag(null);
        this.tvName.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even with no vm set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets every flag to just the invalidate bit. This is enough, since
                // executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setVm until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other ID. A non-ItemLeaderVM value for vm throws
        // ClassCastException.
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
            // OR-ing keeps a pending invalidate bit, so 0x2 plus this gives 0x3 and both are
            // handled in a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a setVm racing with this pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.home.common.model.UserModel vmModelUserInfo = null;
        java.lang.String vmModelPlateNo = null;
        java.lang.String vmModelUserInfoName = null;
        java.lang.String vmModelCompanyName = null;
        com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel vmModel = null;
        com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM vm = mVm;
        java.lang.String vmModelAddress = null;
        long vmModelAllocatedAt = 0;

        // Mask 0x3 means a new vm or a full invalidate reloads every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // A null model leaves all strings null and allocatedAt at 0, and these defaults
                // are still passed on below.
                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.companyName
                    vmModelCompanyName = vmModel.getCompany_name();
                    // read vm.model.plateNo
                    vmModelPlateNo = vmModel.getPlate_no();
                    // read vm.model.userInfo
                    vmModelUserInfo = vmModel.getUser_info();
                    // read vm.model.allocatedAt
                    vmModelAllocatedAt = vmModel.getAllocated_at();
                }


                // user_info is checked separately, so a model without it still fills everything
                // except the name.
                if (vmModelUserInfo != null) {
                    // read vm.model.userInfo.name
                    vmModelUserInfoName = vmModelUserInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmModelCompanyName);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvName, vmModelUserInfoName);
            // The plate goes through the plain TextViewBindingAdapter.setText using the plate_no
            // string, not through leaderPlateText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNo, vmModelPlateNo);
            // The date view and the time view both use allocated_at rather than record_at.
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
