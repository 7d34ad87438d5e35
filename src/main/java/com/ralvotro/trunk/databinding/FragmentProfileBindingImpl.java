/*
 * Binds a profile screen layout to a ProfileVM. It copies the avatar, name and phone of the user
 * held in the view model's userL LiveData into an image view and two text views. Changes arrive in
 * three ways, and each sets one bit in mDirtyFlags: setVm marks the view model, onChangeVmUserL
 * marks a LiveData update, and invalidateAll marks everything. A rebind request then leads to
 * executeBindings, which takes and clears the bits under the lock, re-registers the LiveData
 * observer and rewrites all three views.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 4 to 13 hold views that only need a
        // field reference. Slots 0 to 3 go to the root, ivProfile, tvName and tvPhone, the views
        // that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_profile, 4);
        sViewsWithIds.put(R.id.iv_id, 5);
        sViewsWithIds.put(R.id.tv_id, 6);
        sViewsWithIds.put(R.id.tv_record, 7);
        sViewsWithIds.put(R.id.fl_edit_profile, 8);
        sViewsWithIds.put(R.id.ll_flag, 9);
        sViewsWithIds.put(R.id.refresh, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.rv_profile, 12);
        sViewsWithIds.put(R.id.footer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree into a 14-slot array, one slot for each index 0 to 13,
     * before the private constructor casts each slot.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the userL LiveData registered
        // in executeBindings. Each cast index must match the id table above, or the wrong view
        // lands in a field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[13]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (com.ralvotro.trunk.base.view.EmptyRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Tags on the views that have expressions are cleared once those views are held in fields.
        this.ivProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first frame shows the view model's data, or empty views
        // while no vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, means a bind is still due. There are no
        // child bindings to ask.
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
            setVm((com.ralvotro.trunk.modules.account.viewmodel.ProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ralvotro.trunk.modules.account.viewmodel.ProfileVM Vm) {
        // Bit 1 records the new view model. The observer on the old vm's userL is swapped for the
        // new one at the next executeBindings, through updateLiveDataRegistration.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userL LiveData; no other slot is registered, so other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserL((androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0 and returns true to ask for a rebind; any other field id is
     * ignored.
     */
    private boolean onChangeVmUserL(androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse> VmUserL, int fieldId) {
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
        // Bits are copied and cleared in one locked step, so a change that lands mid-bind sets
        // fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserLGetValuePhoneString = null;
        com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse vmUserLGetValue = null;
        com.ralvotro.trunk.modules.account.viewmodel.ProfileVM vm = mVm;
        androidx.lifecycle.MutableLiveData<com.ralvotro.trunk.modules.login.api.LoginApi.UserResponse> vmUserL = null;
        java.lang.String vmUserLGetValueName = null;
        java.lang.String vmUserLGetValueAvatar = null;
        java.lang.String vmUserLGetValuePhone = null;

        // The 0x7 mask spans all three bits, so any change rebinds every view. For example, after
        // setVm, 0x2 & 0x7 = 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.userL
                    vmUserL = vm.getUserL();
                }
                // Registration also runs when vmUserL is null, which drops any observer left from
                // an earlier vm.
                updateLiveDataRegistration(0, vmUserL);


                // Every read is null-guarded, so a missing vm, LiveData or value leaves avatar,
                // name and phone null instead of throwing.
                if (vmUserL != null) {
                    // read vm.userL.getValue()
                    vmUserLGetValue = vmUserL.getValue();
                }


                if (vmUserLGetValue != null) {
                    // read vm.userL.getValue().avatar
                    vmUserLGetValueAvatar = vmUserLGetValue.getAvatar();
                    // read vm.userL.getValue().phone
                    vmUserLGetValuePhone = vmUserLGetValue.getPhone();
                    // read vm.userL.getValue().name
                    vmUserLGetValueName = vmUserLGetValue.getName();
                }


                // read ("电话：") + (vm.userL.getValue().phone)
                vmUserLGetValuePhoneString = ("电话：") + (vmUserLGetValuePhone);
        }
        // The image goes through bindImageFromUrlWithCircle with the avatar URL, which may be
        // null. tvName gets the name, and tvPhone gets the fixed label joined to the phone, so a
        // phone of 12345 is shown right after the label.
        if ((dirtyFlags & 0x7L) != 0) {

            com.ralvotro.trunk.base.functional.BindingAdaptersKt.bindImageFromUrlWithCircle(this.ivProfile, vmUserLGetValueAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUserLGetValueName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmUserLGetValuePhoneString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userL
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
