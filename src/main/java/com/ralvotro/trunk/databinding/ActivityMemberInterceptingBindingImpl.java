/*
 * Concrete binding for activity_member_intercepting that shows the plate number, record day and
 * hour, and a note taken from MemberInterceptingVM. setVm, invalidateAll and the two LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings then snapshots and
 * clears the bits, reads vm.vehicleDetailL and vm.noteL, re-registers those LiveData objects so
 * later value changes come back through onFieldChange, and writes the text views. Bits 0 and 1
 * belong to the two LiveData slots, bit 2 to vm and bit 3 to a full invalidate; the masks below
 * pick which branch reruns.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ActivityMemberInterceptingBindingImpl extends ActivityMemberInterceptingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id views take slots 5 to 16. Slots 0 to 4 hold the root and four text views that are
        // found by binding tags, 17 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 5);
        sViewsWithIds.put(R.id.map, 6);
        sViewsWithIds.put(R.id.fl_snapshot, 7);
        sViewsWithIds.put(R.id.iv_snapshot, 8);
        sViewsWithIds.put(R.id.fl_no_track, 9);
        sViewsWithIds.put(R.id.iv_empty, 10);
        sViewsWithIds.put(R.id.ll_pre_photo, 11);
        sViewsWithIds.put(R.id.fl_edit, 12);
        sViewsWithIds.put(R.id.ivPhoto, 13);
        sViewsWithIds.put(R.id.fl_mark, 14);
        sViewsWithIds.put(R.id.selectPhotoLayout, 15);
        sViewsWithIds.put(R.id.bn_intercept, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityMemberInterceptingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots; sIncludes is null because this layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMemberInterceptingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, slot 0 for vm.vehicleDetailL and slot 1 for vm.noteL; these match the
        // ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.ralvotro.trunk.base.view.Map) bindings[6]
            , (com.ralvotro.trunk.base.view.SelectPhotoLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are needed only by mapBindings, so they are cleared once the views are
        // held.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass reads everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is contained in both 0xd and 0xe, so both branches of
                // executeBindings run.
                mDirtyFlags = 0x8L;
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
        // There are no included bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.vm; a value of the wrong type fails at the cast.
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.intercept.viewmodel.MemberInterceptingVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvotro.trunk.modules.intercept.viewmodel.MemberInterceptingVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) is in both 0xd and 0xe, so a new vm rereads both LiveData objects and
            // re-registers them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for vehicle detail and 1
        // for the note; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVehicleDetailL((androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel>) object, fieldId);
            case 1 :
                return onChangeVmNoteL((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVehicleDetailL(androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> VmVehicleDetailL, int fieldId) {
        // A LiveData value change arrives as BR._all; only then is bit 0 set, so only the vehicle
        // branch reruns.
        if (fieldId == com.ralvotro.trunk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoteL(androidx.lifecycle.MutableLiveData<java.lang.String> VmNoteL, int fieldId) {
        // Sets bit 1 so that only the note text is refreshed.
        if (fieldId == com.ralvotro.trunk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent setVm or LiveData change
        // from being lost; its bit lands after the snapshot and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when vm, a LiveData object or its value is null, so the text becomes
        // null and the time becomes 0.
        java.lang.String vmNoteLGetValue = null;
        java.lang.String vmVehicleDetailLPlateNo = null;
        androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> vmVehicleDetailL = null;
        long vmVehicleDetailLRecordAt = 0;
        com.ralvotro.trunk.modules.intercept.viewmodel.MemberInterceptingVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNoteL = null;
        com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel vmVehicleDetailLGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: full invalidate, new vm or vehicle change. If only noteL
            // changed, the flags are 0x2, and 0x2 & 0xd is 0, so the vehicle detail is not read
            // again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.vehicleDetailL
                        vmVehicleDetailL = vm.getVehicleDetailL();
                    }
                    // Runs even when vmVehicleDetailL is null, so slot 0 always tracks the current
                    // LiveData, and the old one is dropped when vm is swapped or cleared.
                    updateLiveDataRegistration(0, vmVehicleDetailL);


                    if (vmVehicleDetailL != null) {
                        // read vm.vehicleDetailL.getValue()
                        vmVehicleDetailLGetValue = vmVehicleDetailL.getValue();
                    }


                    if (vmVehicleDetailLGetValue != null) {
                        // read vm.vehicleDetailL.getValue().plate_no
                        vmVehicleDetailLPlateNo = vmVehicleDetailLGetValue.getPlate_no();
                        // read vm.vehicleDetailL.getValue().record_at
                        vmVehicleDetailLRecordAt = vmVehicleDetailLGetValue.getRecord_at();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2: full invalidate, new vm or note change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.noteL
                        vmNoteL = vm.getNoteL();
                    }
                    // Keeps slot 1 pointed at the current note LiveData, dropping the old one when
                    // it is null.
                    updateLiveDataRegistration(1, vmNoteL);


                    if (vmNoteL != null) {
                        // read vm.noteL.getValue()
                        vmNoteLGetValue = vmNoteL.getValue();
                    }
            }
        }
        // The writes use the same masks as the reads, so a view is set only in a pass that read
        // its value; otherwise the null and 0 defaults would overwrite valid text.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNoteLGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNo, vmVehicleDetailLPlateNo);
            // record_at is passed unchanged to the yearMonthDay and hourMinute adapters, which
            // format the day and hour text; when there is no detail they receive 0.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmVehicleDetailLRecordAt);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmVehicleDetailLRecordAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vehicleDetailL
        flag 1 (0x2L): vm.noteL
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
