/*
 * Connects the item_member_intercepting views to an ItemMemberVM. The constructor fills a
 * seven-slot array from the tree, using a static id map for the GPS image. It passes the views to
 * the parent and marks the binding dirty. setVm and invalidateAll set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears the flags, reads
 * vm.model and its address, company, plate and record time, and writes the five text views. The
 * image view receives no value.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ItemMemberInterceptingBindingImpl extends ItemMemberInterceptingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The GPS image has an id but no binding expression, so it takes slot 6, after the tagged
        // views in slots 1 to 5.
        sViewsWithIds.put(R.id.iv_gps, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMemberInterceptingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ConstraintLayout in 0, the text views in 1 to 5 and the image in
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemberInterceptingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to the parent parameters: image 6, address 4, company 5, plate 1, day
        // 3, hour 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvCompany.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        // Only tagged views are cleared; the image view was found by id, not by a tag.
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, so any pending vm bit is discarded; 0x2 still triggers a
                // full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding stays pending from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.vm; the cast throws for a value of another type, while null
        // passes.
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
        // Assigned before the dirty bit so that a pass that sees 0x1 reads the new value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a setVm that arrives mid-pass sets
            // a bit that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM vm = mVm;
        java.lang.String vmModelAddress = null;
        java.lang.String vmModelCompanyName = null;
        java.lang.String vmModelPlateNo = null;
        long vmModelRecordAt = 0;
        com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel vmModel = null;

        // A vm update (0x1) and a full invalidation (0x2) both match 0x3, and either one reads
        // every value again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // With no model, the text locals stay null and the time stays 0, which are the
                // values given to the views below.
                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.company_name
                    vmModelCompanyName = vmModel.getCompany_name();
                    // read vm.model.plate_no
                    vmModelPlateNo = vmModel.getPlate_no();
                    // read vm.model.record_at
                    vmModelRecordAt = vmModel.getRecord_at();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            // The company goes through nonNullText, whereas the address and plate go directly to
            // TextViewBindingAdapter.setText.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmModelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNo, vmModelPlateNo);
            // The day and hour views share one record time value, and each adapter formats its own
            // part.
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
