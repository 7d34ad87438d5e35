/*
 * Fills the item_leader_profile row straight from a LeaderVehicleModel. setModel stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll, which the constructor calls, sets
 * 0x2 instead. executeBindings takes and clears those bits under the lock, reads address,
 * finish_at and user_info.name with null checks, and passes them to the text adapters. Either bit
 * satisfies the 0x3 test, so every dirty pass rewrites all five bound views.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLeaderProfileBindingImpl extends ItemLeaderProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_status has an id but no expression, so it is stored in slot 6 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvotro.trunk.R.id.tv_status, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills 7 slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are the views
     * with expressions, and slot 6 is tv_status.
     */
    public ItemLeaderProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map as tvPlateNo 1, tvTimeHour 2, tvTimeDay 3, tvAddress 4, tvName 5 and tvStatus 6.
     * Zero observable fields are tracked.
     */
    private ItemLeaderProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are reset only on the root and the five bound views, so tvStatus keeps its own.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, including the initial all-ones value. 0x2 on its
                // own passes the 0x3 test and rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setModel or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model, the id setModel notifies, is accepted. Other ids return false. A
        // wrong type throws ClassCastException.
        if (com.ralvotro.trunk.BR.model == variableId) {
            setModel((com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2. BR.model listeners hear of the change before the rebind
            // is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, edits made inside the model object do not rebind.
        // Only a new setModel call or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under one lock means a setModel during this pass leaves
            // new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long modelFinishAt = 0;
        java.lang.String modelUserInfoName = null;
        java.lang.String modelAddress = null;
        com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel model = mModel;
        com.ralvotro.trunk.modules.home.common.model.UserModel modelUserInfo = null;

        // Example: a model whose user_info is null still yields its address and finish_at, but
        // modelUserInfoName stays null. With a null model, all three stay null or 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.finish_at
                    modelFinishAt = model.getFinish_at();
                    // read model.user_info
                    modelUserInfo = model.getUser_info();
                    // read model.address
                    modelAddress = model.getAddress();
                }


                if (modelUserInfo != null) {
                    // read model.user_info.name
                    modelUserInfoName = modelUserInfo.getName();
                }
        }
        // finish_at drives both the day view and the hour view. tvPlateNo receives the whole
        // model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelAddress);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.tvName, modelUserInfoName);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.leaderPlateText(this.tvPlateNo, model);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.yearMonthDay(this.tvTimeDay, modelFinishAt);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.hourMinute(this.tvTimeHour, modelFinishAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
