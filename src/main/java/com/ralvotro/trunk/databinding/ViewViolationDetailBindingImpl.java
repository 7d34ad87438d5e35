/*
 * Binds a BaseInterceptVM to the violation detail layout by observing its vehicleDetailL LiveData.
 * There are two triggers. setVm raises bit 0x2, and a change in the observed LiveData reaches
 * onFieldChange and raises bit 0x1. Either one makes executeBindings run. That pass re-reads the
 * current VehicleDetailModel and writes plate, address, company name and record day and hour into
 * five text views. The pass also calls updateLiveDataRegistration each time, so the observer
 * always follows the LiveData that the current view model returns.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.trunk.R;

public class ViewViolationDetailBindingImpl extends ViewViolationDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the flow layout has no bound value, so it is found by id at slot 6, and its
        // contents are left to other code.
        sViewsWithIds.put(R.id.flow_tag, 6);
    }

    public ViewViolationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewViolationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, for the vehicleDetailL LiveData. The
        // root ConstraintLayout at slot 0 doubles as clDetail.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The root here is clDetail, so clearing its tag also covers the root view.
        this.clDetail.setTag(null);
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
                // In this class 0x4 is the invalidate-all bit, and it sits above the LiveData bit
                // (0x1) and the view model bit (0x2).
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
            setVm((com.ralvotro.trunk.modules.intercept.viewmodel.BaseInterceptVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralvotro.trunk.modules.intercept.viewmodel.BaseInterceptVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The view model bit is 0x2 here, not 0x1, because 0x1 belongs to the LiveData slot.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so every other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVehicleDetailL((androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVehicleDetailL(androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> VmVehicleDetailL, int fieldId) {
        // The LiveData reports its changes with BR._all, and only that id raises bit 0x1.
        // Returning true tells the base class that a rebind is needed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVehicleDetailLPlate_no = null;
        java.lang.String vmVehicleDetailLAddress = null;
        java.lang.String vmVehicleDetailLCompanyName = null;
        long vmVehicleDetailLRecord_at = 0;
        com.ralvotro.trunk.modules.intercept.viewmodel.BaseInterceptVM vm = mVm;
        com.ralvotro.trunk.modules.home.common.model.CompanyModel vmVehicleDetailLCompany = null;
        androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> vmVehicleDetailL = null;
        com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel vmVehicleDetailLValue = null;

        // Example: a new LiveData value sets flags to 0x1, and 0x1 & 0x7 is not 0, so the value is
        // re-read and all five views are updated. setVm (0x2) and invalidateAll (0x4) take the
        // same path.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.vehicleDetailL
                    vmVehicleDetailL = vm.getVehicleDetailL();
                }
            // This call runs even when vm is null. With a null LiveData it drops any earlier
            // observer in slot 0, so an old view model's data cannot trigger later rebinds.
            updateLiveDataRegistration(0, vmVehicleDetailL);


                if (vmVehicleDetailL != null) {
                    // read vm.vehicleDetailL.value
                    vmVehicleDetailLValue = vmVehicleDetailL.getValue();
                }


                // A null value, or a null company below, leaves the texts null and the record time
                // 0, so the views show no data rather than failing.
                if (vmVehicleDetailLValue != null) {
                    // read vm.vehicleDetailL.value.plate_no
                    vmVehicleDetailLPlate_no = vmVehicleDetailLValue.getPlate_no();
                    // read vm.vehicleDetailL.value.address
                    vmVehicleDetailLAddress = vmVehicleDetailLValue.getAddress();
                    // read vm.vehicleDetailL.value.record_at
                    vmVehicleDetailLRecord_at = vmVehicleDetailLValue.getRecord_at();
                    // read vm.vehicleDetailL.value.company
                    vmVehicleDetailLCompany = vmVehicleDetailLValue.getCompany();
                }


                if (vmVehicleDetailLCompany != null) {
                    // read vm.vehicleDetailL.value.company.name
                    vmVehicleDetailLCompanyName = vmVehicleDetailLCompany.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmVehicleDetailLAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvCompany, vmVehicleDetailLCompanyName);
            // Plate and address go straight to setText, while the company name goes through
            // nonNullText and the time through the day and hour adapters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNo, vmVehicleDetailLPlate_no);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmVehicleDetailLRecord_at);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmVehicleDetailLRecord_at);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vehicleDetailL
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
