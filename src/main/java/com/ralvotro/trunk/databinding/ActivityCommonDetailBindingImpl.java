/*
 * Concrete binding for the shared detail layout: it fills eleven slots, including an included
 * view_violation_detail binding, and shows vehicle detail data. Dirty bits 0x1, 0x2 and 0x4 mean,
 * in turn, that the vehicle detail LiveData changed, that setVm was called, and that everything
 * was invalidated. executeBindings reads vm.getVehicleDetailL().getValue() to show the driver name
 * and drop reason and to pick one of two location icons from has_gps. The included binding follows
 * this one: it gets the same view model, lifecycle owner and invalidation, it is counted in
 * hasPendingBindings, and it runs its own bindings at the end of each pass.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.trunk.R;

public class ActivityCommonDetailBindingImpl extends ActivityCommonDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 11 matches the slot array. setIncludes says the view_violation_detail
        // include sits under root slot 0 and that its binding goes into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_violation_detail"},
            new int[] {6},
            new int[] {com.ralvotro.trunk.R.layout.view_violation_detail});
        // Maps view ids to slots 7 to 10, after the root, the views that receive values and the
        // include slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.cl_reason, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.fl_location, 10);
    }
    // views
    @NonNull
    private final com.ralvotro.trunk.databinding.ViewViolationDetailBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityCommonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, and slot 6 receives a binding object instead of a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCommonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.ivLocation.setTag(null);
        this.ivLocationDis.setTag(null);
        // Slot 6 holds the included layout's binding; setContainedBinding registers it as a child
        // binding of this one.
        this.mboundView0 = (com.ralvotro.trunk.databinding.ViewViolationDetailBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both do a full pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either it or the included binding still has work.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The view model is passed to the included binding only during executeBindings, through
        // the 0x2 bit.
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the vehicle detail LiveData registered in executeBindings.
                return onChangeVmVehicleDetailL((androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVehicleDetailL(androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> VmVehicleDetailL, int fieldId) {
        // A LiveData value change arrives as BR._all; any other field id is ignored.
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
            // Takes and clears the bits inside one locked block, so changes made during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVehicleDetailGetValueDropReason = null;
        com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel vmVehicleDetailGetValue = null;
        com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM vm = mVm;
        boolean vmVehicleDetailGetValueHasGps = false;
        com.ralvotro.trunk.modules.home.common.model.UserModel vmVehicleDetailGetValueUserInfo = null;
        java.lang.String vmVehicleDetailGetValueUserInfoName = null;
        androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> vmVehicleDetailL = null;
        boolean vmIvLocationVmVehicleDetailGetValueHasGpsBoolean = false;
        boolean vmIvLocationVmVehicleDetailGetValueHasGpsJavaLangObjectNullBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    vmVehicleDetailL = vm.getVehicleDetailL();
                }
                // A null view model registers null, which stops observing the earlier LiveData.
                updateLiveDataRegistration(0, vmVehicleDetailL);

                if (vmVehicleDetailL != null) {
                    vmVehicleDetailGetValue = vmVehicleDetailL.getValue();
                }

                if (vmVehicleDetailGetValue != null) {
                    vmVehicleDetailGetValueDropReason = vmVehicleDetailGetValue.getDrop_reason();
                    vmVehicleDetailGetValueUserInfo = vmVehicleDetailGetValue.getUser_info();
                    // With no value, has_gps keeps its default of false and the strings stay null.
                    vmVehicleDetailGetValueHasGps = vmVehicleDetailGetValue.getHas_gps();
                }

                // Exactly one of the two icons gets true. For example, has_gps true gives
                // ivLocation true and ivLocationDis false, while a missing value gives ivLocation
                // false and ivLocationDis true.
                boolean vmIvLocationVmVehicleDetailGetValueHasGpsJavaLangObjectNull = !vmVehicleDetailGetValueHasGps;
                vmIvLocationVmVehicleDetailGetValueHasGpsBoolean = vmVehicleDetailGetValueHasGps;
                vmIvLocationVmVehicleDetailGetValueHasGpsJavaLangObjectNullBoolean = vmIvLocationVmVehicleDetailGetValueHasGpsJavaLangObjectNull;

                // The user info can be null even when the detail is present, and then the name
                // stays null.
                if (vmVehicleDetailGetValueUserInfo != null) {
                    vmVehicleDetailGetValueUserInfoName = vmVehicleDetailGetValueUserInfo.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ralvotro.trunk.base.functional.BindingAdaptersKt.isVisible(this.ivLocation, vmIvLocationVmVehicleDetailGetValueHasGpsBoolean);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.isVisible(this.ivLocationDis, vmIvLocationVmVehicleDetailGetValueHasGpsJavaLangObjectNullBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmVehicleDetailGetValueUserInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, vmVehicleDetailGetValueDropReason);
        }
        // 0x6 covers only a new view model or full invalidation; a change in the LiveData alone
        // (0x1) does not set the view model on the included binding again.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView0.setVm(vm);
        }
        // Runs the included binding's pending work after this binding's own writes, in the same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
