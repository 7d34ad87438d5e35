/*
 * Binds three text views from a PreviewMapVM by following the chain from vm to its vehicle-detail
 * LiveData to that LiveData's value. setVm, invalidateAll and LiveData updates only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock, walks the chain and writes the plate number, day and time. Each pass registers the current
 * LiveData again as local field 0, which is how onFieldChange learns of new values. Views that
 * have ids but no expressions go to the base class unbound.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

/**
 * Binds the plate number and record time from vm.vehicleDetailL, which the activity fills from
 * the detail it was opened with.
 */
public class ActivitySirPreviewMapBindingImpl extends ActivitySirPreviewMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 3 are the bound text views and slots 4 to 6 are the views
        // with ids. The size 7 must exceed the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.fl_no_track, 5);
        sViewsWithIds.put(R.id.ll_pre_photo, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySirPreviewMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySirPreviewMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single slot that updateLiveDataRegistration(0, ...)
        // uses for the vehicle-detail LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ralvotro.trunk.base.view.Map) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones mDirtyFlags is replaced by just the
        // 0x4 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable; it only makes a first or forced pass run, since
                // 0x4 & 0x7 is non-zero.
                mDirtyFlags = 0x4L;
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
            setVm((com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM) variable);
        }
        else {
            // Any id other than BR.vm is refused, and the false result tells the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 records that vm itself changed, so the next pass reads the LiveData afresh
            // from the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVehicleDetailL((androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVehicleDetailL(androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> VmVehicleDetailL, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; returning true makes the base class
        // request a rebind, while any other field id is ignored.
        if (fieldId == com.ralvotro.trunk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means a change that lands during the pass
            // sets new bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM vm = mVm;
        androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> vmVehicleDetailL = null;
        java.lang.String vmVehicleDetailLValuePlateNo = null;
        com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel vmVehicleDetailLValue = null;
        long vmVehicleDetailLValueRecordAt = 0;

        // The mask 0x7 covers all three bits, so whichever one is set, every value is recomputed;
        // after setVm, for example, the bits are 0x2 and 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.VehicleDetailL
                    vmVehicleDetailL = vm.getVehicleDetailL();
                }
                // Called even when vm is null, so the listener always follows the current
                // LiveData; passing null drops the earlier registration.
                updateLiveDataRegistration(0, vmVehicleDetailL);


                if (vmVehicleDetailL != null) {
                    // read vm.VehicleDetailL.getValue()
                    vmVehicleDetailLValue = vmVehicleDetailL.getValue();
                }


                // With no vm, no LiveData or no value yet, the plate stays null and the record
                // time stays 0, and those defaults are what the views receive.
                if (vmVehicleDetailLValue != null) {
                    // read vm.VehicleDetailL.getValue().plate_no
                    vmVehicleDetailLValuePlateNo = vmVehicleDetailLValue.getPlate_no();
                    // read vm.VehicleDetailL.getValue().record_at
                    vmVehicleDetailLValueRecordAt = vmVehicleDetailLValue.getRecord_at();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNo, vmVehicleDetailLValuePlateNo);
            // Both adapters get the same long record time, which is 0 when there is no detail.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmVehicleDetailLValueRecordAt);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmVehicleDetailLValueRecordAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.VehicleDetailL
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
