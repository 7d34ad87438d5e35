/*
 * Binds an ItemLeaderVM to a layout with five text views that show the model's address, plate
 * number, user name and record time. setVm, or setVariable with BR.vm, stores the view model, sets
 * a dirty bit and asks for a rebind; executeBindings later reads the model and writes the views.
 * The setters and the binding pass share only mDirtyFlags, and every access to it happens while
 * synchronized on this. The status text and GPS image are located for the super class but never
 * written here.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.trunk.R;

public class ItemTotalInterceptingBindingImpl extends ItemTotalInterceptingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_status and iv_gps carry no bound values, so they are found by id and placed at slots
        // 6 and 7 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.iv_gps, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTotalInterceptingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: 0 is the root and 1 to 7 are the views passed to the super
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTotalInterceptingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is 0 because nothing here is observable. The casts must
        // follow the super constructor's parameter order, so slot 7 becomes the ImageView and
        // slots 4, 5, 1, 6, 3 and 2 become the text views in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on each bound view leaves them free for other code
        // once mapping has found them.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass, so the views are filled even if setVm is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing replaces the all-ones start value, and
                // executeBindings then tests this bit under the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, whether it came from setVm (0x1) or from
            // invalidateAll (0x2).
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
            setVm((com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM) variable);
        }
        else {
            // Any other variable id leaves the binding unchanged, and the false result tells the
            // caller the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM Vm) {
        // The field is stored before the dirty bit is raised, so the pass that the bit triggers
        // reads the new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change to them can mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setVm that races with this pass
            // raises a fresh bit, and that bit causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmModelAddress = null;
        long vmModelRecord_at = 0;
        java.lang.String vmModelUser_infoName = null;
        com.ralvotro.trunk.modules.home.common.model.UserModel vmModelUser_info = null;
        java.lang.String vmModelPlate_no = null;
        com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM vm = mVm;
        com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel vmModel = null;

        // If vm, its model or user_info is null, the matching locals keep null or 0. The views
        // then receive null texts and a record time of 0 instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {


                if (vm != null) {
                    // read vm.model
                    vmModel = vm.getModel();
                }


                if (vmModel != null) {
                    // read vm.model.address
                    vmModelAddress = vmModel.getAddress();
                    // read vm.model.plate_no
                    vmModelPlate_no = vmModel.getPlate_no();
                    // read vm.model.user_info
                    vmModelUser_info = vmModel.getUser_info();
                    // read vm.model.record_at
                    vmModelRecord_at = vmModel.getRecord_at();
                }


                if (vmModelUser_info != null) {
                    // read vm.model.user_info.name
                    vmModelUser_infoName = vmModelUser_info.getName();
                }
        }
        // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is not 0, so all five views are
        // rewritten. The two separate tests both check the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmModelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvName, vmModelUser_infoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlateNo, vmModelPlate_no);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, vmModelRecord_at);
            // The same record_at value fills both the day view and the hour view, each through its
            // own formatting adapter.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, vmModelRecord_at);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
