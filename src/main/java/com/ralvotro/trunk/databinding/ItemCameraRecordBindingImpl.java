/*
 * Fills the item_camera_record row from a CameraRecordModel through a dirty-flag cycle. setModel
 * or invalidateAll sets a bit in mDirtyFlags and requests a rebind, and executeBindings later
 * reads and clears those bits under the object lock, copies the model's values and pushes them
 * into the three text views. The constructor maps the inflated views into four slots, clears their
 * tags and calls invalidateAll, so the first pass fills every view. No field inside the model is
 * observed, so edits to the model show only after another setModel or invalidateAll.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes a CameraRecordModel's plate, record time and address into three text views. None of them
 * has an id, so the Binding exposes no view fields.
 */
public class ItemCameraRecordBindingImpl extends ItemCameraRecordBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and has no id-only views,
     * so mapBindings fills only the slots of the bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCameraRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the plate, 2 the record time and 3 the address.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCameraRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is set back to null after mapping, which leaves the tag free for
        // other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view can
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 1 (0x2) replaces any pending bits. Because
                // that bit lies inside the 0x3 mask, the next pass still refreshes all three
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value, so a
            // fresh binding reports work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is model. Any other id returns false and leaves the model unchanged.
        if (com.ralvotro.trunk.BR.model == variableId) {
            setModel((com.ralvotro.trunk.modules.common.CameraRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvotro.trunk.modules.common.CameraRecordModel Model) {
        // The field is written before the flag is set, so the pass triggered by this flag reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies any observers of the binding's model property, then schedules the pass
        // that redraws the views.
        notifyPropertyChanged(com.ralvotro.trunk.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralvotro.trunk.modules.common.CameraRecordModel model = mModel;
        java.lang.String modelPlateNo = null;
        java.lang.Long modelRecordAt = null;
        // This is the primitive form of record_at, because convertDateY receives a long.
        long androidxDatabindingViewDataBindingSafeUnboxModelRecordAt = 0;
        java.lang.String modelAddress = null;

        // The block runs when bit 0 (model) or bit 1 (invalidateAll) is set. The initial all-ones
        // value also passes this check on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, the plate and address stay null and the view is given null
                // text rather than keeping the previous row's values.
                if (model != null) {
                    // read model.plate_no
                    modelPlateNo = model.getPlate_no();
                    // read model.record_at
                    modelRecordAt = model.getRecord_at();
                    // read model.address
                    modelAddress = model.getAddress();
                }


                // A null record_at unboxes to 0, which convertDateY leaves unwritten.
                androidxDatabindingViewDataBindingSafeUnboxModelRecordAt = androidx.databinding.ViewDataBinding.safeUnbox(modelRecordAt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPlateNo);
            // The record time goes through the app's own adapter instead of setText, so how it is
            // displayed depends on convertDateY.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.convertDateY(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxModelRecordAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
