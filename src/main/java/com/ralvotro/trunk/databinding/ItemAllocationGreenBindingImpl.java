/*
 * Fills an allocation list item from an ItemAllocationVM. The first text view shows the user's
 * name, and the second shows a fixed label followed by the user's un_handle_count. No observable
 * field is watched, so a redraw comes only from setVm, which sets bit 0, or from invalidateAll,
 * which sets bit 1. Either one makes executeBindings read vm.getUser() again and rewrite both
 * texts. The check frames and icons are only exposed as references.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ItemAllocationGreenBindingImpl extends ItemAllocationGreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 7. Slots 0 to 2 are the root and the two text views with
        // expressions, which makes 8 slots in all.
        sViewsWithIds.put(R.id.fl_check, 3);
        sViewsWithIds.put(R.id.fl_unchecked, 4);
        sViewsWithIds.put(R.id.iv_unchecked, 5);
        sViewsWithIds.put(R.id.fl_checked, 6);
        sViewsWithIds.put(R.id.iv_checked, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAllocationGreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed here must cover the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemAllocationGreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields: the user model is read plainly, so later changes to it appear
        // only after setVm or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 alone. The 0x3 mask in executeBindings covers it, so the whole
                // item is rewritten.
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
        // Only BR.vm is accepted; other ids return false and leave state unchanged.
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM Vm) {
        // Bit 0 marks a new view model for the next executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so changes made during the bind
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserUnHandleCountString = null;
        com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM vm = mVm;
        java.lang.String vmUserName = null;
        com.ralvotro.trunk.modules.home.common.model.UserModel vmUser = null;
        int vmUserUnHandleCount = 0;

        // Either bit triggers a full rebind. With vm or user null, the name stays null and the
        // count stays 0, so the second text shows the label followed by 0. A count of 3 shows the
        // label followed by 3.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.user
                    vmUser = vm.getUser();
                }


                if (vmUser != null) {
                    // read vm.user.name
                    vmUserName = vmUser.getName();
                    // read vm.user.un_handle_count
                    vmUserUnHandleCount = vmUser.getUn_handle_count();
                }


                // read ("未完成：") + (vm.user.un_handle_count)
                vmUserUnHandleCountString = ("未完成：") + (vmUserUnHandleCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name is passed on to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserUnHandleCountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
