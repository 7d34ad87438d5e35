/*
 * Binds an ItemMemberVM to the resident row. The address, company, plate, day and hour views are
 * filled from the view model's MemberVehicleModel. The new-task, GPS, flow-tag and status views
 * are only located by id, and nothing here writes to them. setVm stores the view model, sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock, walks
 * from vm to vm.model with null checks, and writes all five views whenever either bit is set.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemResidentNotInterceptBindingImpl extends ItemResidentNotInterceptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and placed in slots 6 to 9, after the
        // expression-bound slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvotro.trunk.R.id.tv_new_task, 6);
        sViewsWithIds.put(com.ralvotro.trunk.R.id.iv_gps, 7);
        sViewsWithIds.put(com.ralvotro.trunk.R.id.flow_tag, 8);
        sViewsWithIds.put(com.ralvotro.trunk.R.id.tv_status, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemResidentNotInterceptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 5 come from binding tags and 6 to 9 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemResidentNotInterceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the flow layout and 7 the GPS image. Then 2, 3, 6, 1, 9, 5 and 4 fill address,
        // company, new task, plate, status, day and hour, in the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the views that carry expressions; the id-mapped views are left
        // alone.
        this.tvAddress.setTag(null);
        this.tvCompany.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-invalidate bit 0x2, which the 0x3 mask in
                // executeBindings treats like a changed vm.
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
        // Only BR.vm is recognised; any other id returns false.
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
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps a pending full invalidation set; the notification and rebind request
            // follow the store, so the next pass reads the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setVm during binding sets a fresh bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM vm = mVm;
        // These are the values bound when vm or its model is null: no model, time 0 and null
        // strings.
        com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel vmModel = null;
        long vmModelRecordAt = 0;
        java.lang.String vmModelCompanyName = null;
        java.lang.String vmModelAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // Checked separately from vm because vm.getModel() can itself return null. For
                // example, a vm whose model is null leaves record_at at 0 and both strings null.
                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.company_name
                    vmModelCompanyName = vmModel.getCompany_name();
                    // read vm.model.record_at
                    vmModelRecordAt = vmModel.getRecord_at();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            // Company text goes through nonNullText rather than setText; the same record_at value
            // feeds both the day and the hour adapters.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmModelCompanyName);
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
