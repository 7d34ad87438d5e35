/*
 * Fills the item_leader_unallocated row from an ItemLeaderVM. The constructor locates ten views
 * through mapBindings, including four id-only views that receive no bound values, resets tags on
 * the bound ones and schedules a full bind. setVm and invalidateAll set dirty bits 0x1 and 0x2.
 * executeBindings takes and clears those bits under the lock, reads vm.model's address,
 * company_name and record_at with null checks, and passes them to the text adapters.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLeaderUnallocatedBindingImpl extends ItemLeaderUnallocatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views have ids but no expressions: tv_new_task, iv_gps, flow_tag and tv_status take
     * slots 6 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvotro.trunk.R.id.tv_new_task, 6);
        sViewsWithIds.put(com.ralvotro.trunk.R.id.iv_gps, 7);
        sViewsWithIds.put(com.ralvotro.trunk.R.id.flow_tag, 8);
        sViewsWithIds.put(com.ralvotro.trunk.R.id.tv_status, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeaderUnallocatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are the
        // bound text views, and slots 6 to 9 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: tvPlateNo 1, tvTimeHour 2, tvTimeDay 3, tvAddress 4, tvCompany 5, tvNewTask 6,
     * ivGps 7, flowTag 8 and tvStatus 9. Each cast must match the view type in the layout.
     */
    private ItemLeaderUnallocatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are reset only on the root and the five bound text views. The four id-only views
        // keep theirs.
        this.mboundView0.setTag(null);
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
                // Overwrites any bits, including the initial all-ones value. 0x2 alone passes the
                // 0x3 test, so all five bound views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setVm or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted and other ids return false. A value that is not an ItemLeaderVM
        // throws ClassCastException.
        boolean variableSet = true;
        // Only BR.vm, the id setVm notifies, is accepted. Other ids return false. A wrong
        // type throws ClassCastException.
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
            // The OR keeps a pending 0x2 from invalidateAll. BR.vm listeners are notified before
            // the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside vm or its model never rebind the
        // row. Only setVm and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the same lock as the copy means a setVm during this pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmModelAddress = null;
        java.lang.String vmModelCompanyName = null;
        long vmModelRecordAt = 0;
        com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM vm = mVm;
        com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel vmModel = null;

        // Example: a non-null vm whose getModel returns null leaves vmModel null, so address and
        // company name stay null and vmModelRecordAt stays 0.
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
                    // read vm.model.record_at
                    vmModelRecordAt = vmModel.getRecord_at();
                }
        }
        // record_at drives both the day view and the hour view. tvPlateNo receives the whole
        // model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmModelCompanyName);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.leaderPlateText(this.tvPlateNo, vmModel);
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
