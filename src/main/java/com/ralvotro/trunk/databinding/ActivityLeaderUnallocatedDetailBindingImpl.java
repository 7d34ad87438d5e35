/*
 * Concrete binding for activity_leader_unallocated_detail that finds every view once through
 * mapBindings, keeps the included view_violation_detail binding, and forwards the
 * ViolationDetailVM to it. setVm and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock, pushes vm into the
 * included binding when either bit is set, and then runs that binding's pending work. No LiveData
 * is tracked here, so onFieldChange reports nothing.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ActivityLeaderUnallocatedDetailBindingImpl extends ActivityLeaderUnallocatedDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: root 0, LinearLayout 1, included binding 2 and id views 3 to 9; the
        // include is registered under view 0, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"view_violation_detail"},
            new int[] {2},
            new int[] {R.layout.view_violation_detail});
        // Each id maps to a fixed slot in the bindings array; the constructor casts by these
        // indexes, so changing one here requires changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.bn_cancel, 4);
        sViewsWithIds.put(R.id.fl_location, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
        sViewsWithIds.put(R.id.iv_location_dis, 7);
        sViewsWithIds.put(R.id.fl_bn, 8);
        sViewsWithIds.put(R.id.bn_allocate, 9);
    }
    // views
    @NonNull
    private final ViewViolationDetailBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLeaderUnallocatedDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-entry array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderUnallocatedDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding watches no LiveData of its own.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (ViewViolationDetailBinding) bindings[2];
        // Marks the included binding as contained in this one, so its updates run as part of this
        // binding's executeBindings.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are needed only while mapBindings runs; they are cleared once the views are
        // held in fields.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup of the same view returns this
        // instance.
        setRootTag(root);
        // Forces a first full pass so the included layout receives vm, even while vm is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means everything is dirty; overwriting a pending vm bit loses
                // nothing because executeBindings tests both bits through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too; otherwise its own views would keep stale
        // values.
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
        // Pending work in the included binding counts as well, because this binding runs it from
        // executeBindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, and a value of the wrong type fails
        // at the cast.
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
            // Bit 0 (0x1) marks vm dirty; the OR keeps any other pending bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the vm property now; the view update itself waits for the
        // scheduled rebind.
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Pass the lifecycle owner on to the included binding.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setVm that races this pass sets a fresh bit
        // and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM vm = mVm;
        // Mask 0x3 covers vm (0x1) and invalidateAll (0x2). After construction the flags are 0x2,
        // and 0x2 & 0x3 is not 0, so vm is pushed even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVm(vm);
        }
        // Runs the included binding's pending bindings in the same pass, whether or not vm
        // changed.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
