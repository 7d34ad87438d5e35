/*
 * Connects the item_member_not_intercept views to an ItemMemberVM. The constructor fills a
 * ten-slot array, with four views placed through a static id map, and passes all nine to the
 * parent. It then invalidates the binding. setVm and invalidateAll set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings reads the address, company and allocated
 * time from vm.model, hands the whole model to the plate adapter, and writes five text views. The
 * flow layout, image and task and status texts receive no data.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ItemMemberNotInterceptBindingImpl extends ItemMemberNotInterceptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id-only views take slots 6 to 9, after the root in slot 0 and the five tagged text
        // views in 1 to 5.
        sViewsWithIds.put(R.id.tv_new_task, 6);
        sViewsWithIds.put(R.id.iv_gps, 7);
        sViewsWithIds.put(R.id.flow_tag, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMemberNotInterceptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, sized to hold every tagged view and every id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMemberNotInterceptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to the parameter order: flow 8, image 7, address 2, company 3, new
        // task 6, plate 1, status 9, day 5, hour 4.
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
        this.tvAddress.setTag(null);
        this.tvCompany.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        // Only the five bound text views and the root had tags; the id-mapped views are left as
        // they are.
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any vm bit, yet 0x2 still satisfies the 0x3 check, so all
                // views are written again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains, from construction until a pass clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled, with a return of true; other ids return false and leave the
        // binding unchanged.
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
        // The field is written before its dirty bit, so the pass that consumes 0x1 sees this
        // value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false and nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the flags inside the lock, so a concurrent setVm re-marks the binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM vm = mVm;
        java.lang.String vmModelAddress = null;
        java.lang.String vmModelCompanyName = null;
        // This layout reads the allocated time, not the record time that the other two item
        // bindings use.
        long vmModelAllocatedAt = 0;
        com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel vmModel = null;

        // Either bit (vm 0x1 or invalidate 0x2) causes a full read. After the constructor, 0x2 &
        // 0x3 = 2, so a null vm still yields null texts and time 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                // Every field read is skipped when the model is null, leaving the defaults set
                // above.
                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.company_name
                    vmModelCompanyName = vmModel.getCompany_name();
                    // read vm.model.allocated_at
                    vmModelAllocatedAt = vmModel.getAllocated_at();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmModelCompanyName);
            // Like the intercepted layout, the plate is formatted from the whole model, which may
            // be null, rather than from a single string.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.memberPlateText(this.tvPlateNo, vmModel);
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
