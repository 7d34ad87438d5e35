/*
 * Concrete binding for the account info layout: it splits the inflated tree into nine slots and
 * writes the account's avatar, name and phone into three views. Dirty bits record why a rebind is
 * needed: 0x1 means the account LiveData changed, 0x2 means setVm was called, and 0x4 means
 * everything was invalidated. setVm, onFieldChange and invalidateAll set these bits and request a
 * rebind. executeBindings then takes and clears them, moves the LiveData observation to the
 * current view model's account, and pushes the values to the views.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.trunk.R;

public class ActivityAccountInfoBindingImpl extends ActivityAccountInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0 to 3 hold the root and the
        // tagged views that receive values; slots 4 to 8 hold views that are only referenced by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_avatar, 4);
        sViewsWithIds.put(R.id.ll_nickname, 5);
        sViewsWithIds.put(R.id.ll_pwd, 6);
        sViewsWithIds.put(R.id.tv_pwd, 7);
        sViewsWithIds.put(R.id.ll_phone, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-slot array, which the private constructor then
        // spreads into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which is the account LiveData observed through
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings found these views by their binding tags; clearing the tags afterwards
        // returns them to null.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, not an OR: it replaces any pending bits, but 0x4 falls inside the
                // 0x7 mask, so every value is still recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, whatever its cause, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm belongs to this layout; any other id returns false so the caller knows the
        // variable was not taken.
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.account.viewmodel.AccountVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvotro.trunk.modules.account.viewmodel.AccountVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Under the lock, because executeBindings reads and clears the bits inside the same
            // lock.
            mDirtyFlags |= 0x2L;
        }
        // Observers hear about the new view model at once, while the views update only on the
        // scheduled pass.
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the account LiveData; no other local field is registered.
                return onChangeVmAccountL((androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAccountL(androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse> VmAccountL, int fieldId) {
        // A LiveData value change is reported as BR._all; other field ids are ignored and return
        // false.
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
            // Copies and clears the bits inside one locked block, so a change that comes in during
            // the pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAccountName = null;
        java.lang.String vmAccountAvatar = null;
        com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse vmAccountGetValue = null;
        java.lang.String vmAccountPhone = null;
        com.ralvotro.trunk.modules.account.viewmodel.AccountVM vm = mVm;
        androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse> vmAccountL = null;

        // 0x7 covers all three causes, so a change of any kind recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    vmAccountL = vm.getAccountL();
                }
                // Also runs when vm or its LiveData is null, which drops the previous observation;
                // a new view model moves the observation to its own LiveData.
                updateLiveDataRegistration(0, vmAccountL);

                if (vmAccountL != null) {
                    vmAccountGetValue = vmAccountL.getValue();
                }

                // A null view model, LiveData or value leaves all three strings null, and those
                // nulls are passed to the adapters below.
                if (vmAccountGetValue != null) {
                    vmAccountName = vmAccountGetValue.getName();
                    vmAccountAvatar = vmAccountGetValue.getAvatar();
                    vmAccountPhone = vmAccountGetValue.getPhone();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar goes through a project adapter that takes the image URL; the phone goes
            // through encyPhone rather than a plain setText.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.bindImageFromUrlWithCircle(this.ivAvatar, vmAccountAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAccountName);
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.encyPhone(this.mboundView3, vmAccountPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
