/*
 * Connects the item_member_intercepted views to an ItemMemberVM. The constructor maps the inflated
 * tree into an array, passes the text views to the parent, and then marks the binding dirty so the
 * first pass draws everything. setVm and invalidateAll set bits in mDirtyFlags under the object
 * lock and request a rebind. executeBindings later swaps the flags to zero, reads vm.model once,
 * and writes the address, plate and record time into the four text views. Both flag bits fall
 * under one mask, so any change rewrites every view.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMemberInterceptedBindingImpl extends ItemMemberInterceptedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMemberInterceptedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: slot 0 is the ConstraintLayout root and slots 1 to 4 are
        // the tagged text views; there are no includes and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMemberInterceptedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array holds plate in slot 1, hour in 2, day in 3 and address in 4, so the slots are
        // reordered to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, now that fields hold them.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending vm bit is dropped; 0x2 on its own still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.vm and returns false for any other id; a value that is not an
        // ItemMemberVM fails the cast.
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM Vm) {
        // The value is stored before the dirty bit is set, so a pass that sees bit 0x1 also reads
        // this value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing arrives here that
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setVm that arrives during
            // binding leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM vm = mVm;
        java.lang.String vmModelAddress = null;
        long vmModelRecordAt = 0;
        com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel vmModel = null;

        // Mask 0x3 covers the vm bit and the invalidate bit. After construction the flags are 0x2,
        // and 0x2 & 0x3 = 2, so the views are written even while vm is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // If vm or its model is null, the locals stay null and 0, so the address text is
                // set to null and the time adapters receive 0.
                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.record_at
                    vmModelRecordAt = vmModel.getRecord_at();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            // The plate adapter receives the whole model, which may be null, rather than a single
            // field.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.memberPlateText(this.tvPlateNo, vmModel);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmModelRecordAt);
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
