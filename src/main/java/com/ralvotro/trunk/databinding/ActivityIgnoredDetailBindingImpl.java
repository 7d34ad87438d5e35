/*
 * Concrete binding for activity_ignored_detail. Besides passing the vm to the included detail
 * block, it shows the drop_reason of vm.vehicleDetailL's value in tvReason. It watches that
 * LiveData as local field 0, so a new value sets flag 0x1 and triggers a rebind. Three flags drive
 * executeBindings: 0x1 for the LiveData's value, 0x2 for a new vm and 0x4 for a full invalidate.
 * LiveData changes reach it only once setLifecycleOwner has given it an owner.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ActivityIgnoredDetailBindingImpl extends ActivityIgnoredDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the reason text, 2 the included view_violation_detail
        // binding and 3 the back button found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"view_violation_detail"},
            new int[] {2},
            new int[] {R.layout.view_violation_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bn_back, 3);
    }
    // views
    @NonNull
    private final ViewViolationDetailBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public ActivityIgnoredDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIgnoredDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the vehicleDetailL LiveData, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ViewViolationDetailBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // tvReason is tagged because its text is bound; like the root's, the tag is cleared once
        // the view is held.
        this.tvReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every branch: 0x4 & 0x7 and 0x4 & 0x6 are both nonzero, so the
                // first pass sets both the reason and the child's vm.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, since its own flags decide what it rebinds.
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
        // Pending work in the included child counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm belongs to this layout; any other id returns false.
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
            // A new vm means executeBindings must read vehicleDetailL from it again and move the
            // observer to that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included block as well.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVehicleDetailL((androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVehicleDetailL(androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> VmVehicleDetailL, int fieldId) {
        // LiveData changes arrive as BR._all. Only then is 0x1 set and true returned, which makes
        // the base class schedule a rebind.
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
        // Flags are read and cleared under the lock, so a change that arrives during this pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVehicleDetailLValueDropReason = null;
        com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel vmVehicleDetailLValue = null;
        com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM vm = mVm;
        androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel> vmVehicleDetailL = null;

        // Any of the three flags recomputes the reason. For example, a new LiveData value sets
        // only 0x1: 0x1 & 0x7 is nonzero, so the text updates, while 0x1 & 0x6 is zero, so the
        // child's vm is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.vehicleDetailL
                    vmVehicleDetailL = vm.getVehicleDetailL();
                }
                // This is called even when the LiveData is null, so switching to a null vm drops
                // the old observer. Passing the same LiveData again keeps the existing
                // registration.
                updateLiveDataRegistration(0, vmVehicleDetailL);


                if (vmVehicleDetailL != null) {
                    // read vm.vehicleDetailL.getValue()
                    vmVehicleDetailLValue = vmVehicleDetailL.getValue();
                }


                // A null vm, LiveData or current value leaves the reason null, which clears the
                // text view.
                if (vmVehicleDetailLValue != null) {
                    // read vm.vehicleDetailL.getValue().drop_reason
                    vmVehicleDetailLValueDropReason = vmVehicleDetailLValue.getDrop_reason();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, vmVehicleDetailLValueDropReason);
        }
        // The included binding takes only the vm, so a LiveData change (0x1) does not reach it
        // through here: it observes the same LiveData itself.
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView0.setVm(vm);
        }
        // Flushes the child's pending bindings within this pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vehicleDetailL
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
