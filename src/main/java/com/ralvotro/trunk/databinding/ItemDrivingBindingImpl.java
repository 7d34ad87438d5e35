/*
 * Keeps tvArea in step with a DrivingModel's address. setModel stores the model, sets dirty bit
 * 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the lock and, if either was set, writes the address, or null when there is no model.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes a DrivingModel's address into tvArea. The root is passed as clArea, so there is no
 * separate root field; background and text colour are left to the view holders.
 */
public class ItemDrivingBindingImpl extends ItemDrivingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist, so both slots are filled from the bound views alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDrivingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root (clArea) and 1 is tvArea.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 becomes clArea and slot 1 becomes tvArea in the superclass, so this class keeps no
     * view fields.
     */
    private ItemDrivingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding marker tags once both views are held.
        this.clArea.setTag(null);
        this.tvArea.setTag(null);
        // Records this binding on the root for later lookup through bind.
        setRootTag(root);
        // Sets bit 0x2 so the address is written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. The 0x3 test in
                // executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted, and others return false. A value of another type throws
        // ClassCastException.
        if (com.ralvotro.trunk.BR.model == variableId) {
            setModel((com.ralvotro.trunk.modules.home.common.model.DrivingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvotro.trunk.modules.home.common.model.DrivingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the address.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model changed.
        notifyPropertyChanged(com.ralvotro.trunk.BR.model);
        // Only schedules the write of tvArea.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together means a setModel during the write below leaves a
        // new bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralvotro.trunk.modules.home.common.model.DrivingModel model = mModel;
        // Stays null when no model is set, and that null is then written to tvArea.
        java.lang.String modelAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.address
                    modelAddress = model.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit. Example: invalidateAll with a model whose address is set writes
            // that address again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, modelAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
