/*
 * Binds an ItemLeaderVM to the item_total_not_intercept layout. It follows the same flow as
 * ItemTotalInterceptingBindingImpl: setVm raises a dirty bit, requestRebind schedules
 * executeBindings, and that pass writes address, user name, plate and record time into five text
 * views. There are two differences. This layout has no GPS image, so the array has seven slots.
 * The plate view is filled by leaderPlateText from the whole model rather than from its plate_no
 * string.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.trunk.R;

public class ItemTotalNotInterceptBindingImpl extends ItemTotalNotInterceptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the status text lacks a bound value, so it is found by id and put in slot 6.
        sViewsWithIds.put(R.id.tv_status, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTotalNotInterceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0 and the six text views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTotalNotInterceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order matches the super constructor: address, name, plate, status, day and hour
        // come from slots 4, 5, 1, 6, 3 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        // tvStatus keeps its tag because it is only found by id and never bound.
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 marks everything stale, and the mask 0x3 in executeBindings treats
                // this bit like a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // The variable is accepted only when its id is BR.vm, and it is cast to ItemLeaderVM
            // without a type check, so a value of another type throws ClassCastException.
            setVm((com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is raised under the lock after the field is stored, so the next pass sees
            // the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step keeps a concurrent setVm from
            // being lost, because its bit lands in the cleared field.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmModelAddress = null;
        long vmModelRecord_at = 0;
        java.lang.String vmModelUser_infoName = null;
        com.ralvotro.trunk.modules.home.common.model.UserModel vmModelUser_info = null;
        com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM vm = mVm;
        // vmModel stays null whenever vm is null, and that null is then passed as is to
        // leaderPlateText.
        com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel vmModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // Unlike the intercepting variant, plate_no is not read here, because the plate
                // adapter receives vmModel itself.
                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.user_info
                    vmModelUser_info = vmModel.getUser_info();
                    // read vm.model.record_at
                    vmModelRecord_at = vmModel.getRecord_at();
                }


                if (vmModelUser_info != null) {
                    // read vm.model.user_info.name
                    vmModelUser_infoName = vmModelUser_info.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvName, vmModelUser_infoName);
            // leaderPlateText gets the whole model, or null, so the plate view's text is built
            // from the model instead of from a single string.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.leaderPlateText(this.tvPlateNo, vmModel);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmModelRecord_at);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmModelRecord_at);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
