/*
 * Implements the allocation screen's binding. It maps the inflated views into fields, tracks
 * pending work in a dirty-flag bit set, and on each rebind copies plate number, address and record
 * time from the view model's detail into four text views. setVm and invalidateAll set bits and
 * request a rebind. The runtime later calls executeBindings, which takes and clears the bits under
 * the lock and reads vm.getDetail() once per pass. No observable is registered, so changes inside
 * the detail object reach the screen only after another setVm or invalidateAll.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ActivityLeaderAllocationBindingImpl extends ActivityLeaderAllocationBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 5 to 11 are views found by id, slots
        // 1 to 4 are the text views with binding expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 5);
        sViewsWithIds.put(R.id.cl_detail, 6);
        sViewsWithIds.put(R.id.flow_tag, 7);
        sViewsWithIds.put(R.id.cl_message, 8);
        sViewsWithIds.put(R.id.iv_mess, 9);
        sViewsWithIds.put(R.id.rv_allocation, 10);
        sViewsWithIds.put(R.id.bn_intercept, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLeaderAllocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the bindings array size, covering slots 0 through 11 as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderAllocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.ralvotro.trunk.base.view.EmptyRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find the bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        // setRootTag records this binding on the root view so later lookups on that view return
        // this instance. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. Assigning instead of OR-ing drops the vm
                // bit, and executeBindings still refreshes everything because it tests both bits
                // together under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.vm, so a caller setting variables by id can tell which ones this
     * layout accepts. A value that is not an AllocatingVM makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.home.leader.viewmodel.AllocatingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is set. notifyPropertyChanged tells listeners on this
     * binding that vm changed, and requestRebind schedules executeBindings.
     */
    public void setVm(@Nullable com.ralvotro.trunk.modules.home.leader.viewmodel.AllocatingVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
        // Flags are copied and zeroed under the lock, so changes made during this pass set fresh
        // bits and start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.home.leader.viewmodel.AllocatingVM vm = mVm;
        java.lang.String vmDetailAddress = null;
        java.lang.String vmDetailPlateNo = null;
        com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel vmDetail = null;
        java.lang.String vmDetailAddressString = null;
        // Defaults to 0 so the date adapters still receive a value when vm or its detail is null.
        long vmDetailRecordAt = 0;

        // The vm bit (0x1) or the full-invalidate bit (0x2) refreshes all four views; with neither
        // bit set, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null check at each step lets a missing vm or detail fall through with null
                // strings and a zero timestamp instead of throwing.
                if (vm != null) {
                    // read vm.detail
                    vmDetail = vm.getDetail();
                }


                if (vmDetail != null) {
                    // read vm.detail.address
                    vmDetailAddress = vmDetail.getAddress();
                    // read vm.detail.plate_no
                    vmDetailPlateNo = vmDetail.getPlate_no();
                    // read vm.detail.record_at
                    vmDetailRecordAt = vmDetail.getRecord_at();
                }


                // read ("地点：") + (vm.detail.address)
                vmDetailAddressString = ("地点：") + (vmDetailAddress);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so repeated passes do not relayout unchanged views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmDetailAddressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNo, vmDetailPlateNo);
            // Both time views receive the same record_at value, and the BindingAdaptersKt adapters
            // decide how each one formats it.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmDetailRecordAt);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmDetailRecordAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
