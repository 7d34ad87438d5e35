/*
 * Binds a MemberVehicleModel to a ConstraintLayout row with four text views. The address is set
 * directly, the plate adapter gets the whole model, and the day and hour adapters both get the
 * model's finish time. setModel stores the model, raises dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the dirty bits under the lock, reads the model's fields
 * once and pushes them to the views. The constructor clears view tags and calls invalidateAll, so
 * the row binds once even before any model is set.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.base.functional.BindingAdaptersKt;

public class ItemMemberProfileBindingImpl extends ItemMemberProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMemberProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root, with no includes and no extra id
        // table; the count 5 must match the highest index (4) read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMemberProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed: slot 4 goes to the first view parameter, then slots 1, 3 and 2;
        // these indices must stay in step with the layout's binding tags.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped; setRootTag then attaches this binding to the
        // root view so it can be found again from that view.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvTimeDay.setTag(null);
        this.tvTimeHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-invalidate bit, and overwrites any pending model
                // bit; that is harmless because executeBindings tests the mask 0x3, so either bit
                // causes a full rebind.
                mDirtyFlags = 0x2L;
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
        // Only BR.model is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (com.ralvotro.trunk.BR.model == variableId) {
            setModel((com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps an already pending full invalidation (0x2) set alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setModel that arrives during binding raises a fresh
            // bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel model = mModel;
        long modelFinishAt = 0;
        java.lang.String modelAddress = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. With a null model the locals
        // keep 0 and null, and the views are bound with those values.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.finish_at
                    modelFinishAt = model.getFinish_at();
                    // read model.address
                    modelAddress = model.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelAddress);
            // The plate adapter receives the whole model, which may be null, rather than a single
            // field.
            BindingAdaptersKt.memberPlateText(this.tvPlateNo, model);
            BindingAdaptersKt.yearMonthDay(this.tvTimeDay, modelFinishAt);
            BindingAdaptersKt.hourMinute(this.tvTimeHour, modelFinishAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
