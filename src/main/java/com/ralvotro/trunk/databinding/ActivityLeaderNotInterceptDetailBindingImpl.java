/*
 * Implements the not-intercept detail binding. Its only expression work is forwarding the view
 * model to an included view_violation_detail layout, which it holds as a child binding. The
 * child's lifecycle owner, invalidation and pending-binding state are kept in step with this
 * binding. executeBindings ends by running the child's bindings, so both update in one pass. This
 * binding observes nothing itself, so a new model reaches the child only through setVm or
 * invalidateAll.
 */
package com.ralvotro.trunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvotro.trunk.R;

public class ActivityLeaderNotInterceptDetailBindingImpl extends ActivityLeaderNotInterceptDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight is the bindings array size. The include is declared inside slot 0, the root, and
        // its binding object is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_violation_detail"},
            new int[] {2},
            new int[] { R.layout.view_violation_detail});
        // Slots 3 to 7 hold views found by id, and slot 1 holds a LinearLayout located by tag
        // rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.fl_location, 4);
        sViewsWithIds.put(R.id.iv_location, 5);
        sViewsWithIds.put(R.id.fl_bn, 6);
        sViewsWithIds.put(R.id.bn_cancel, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ViewViolationDetailBinding mboundView;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityLeaderNotInterceptDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderNotInterceptDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The included layout arrives as a ready binding object. setContainedBinding makes this
        // binding its container, so the child's rebind requests go through this one.
        this.mboundView = (com.ralvotro.trunk.databinding.ViewViolationDetailBinding) bindings[2];
        setContainedBinding(this.mboundView);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit 0x2, then invalidates the child as well, so its
                // views are rebound on the next pass even when the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        mboundView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts here because this binding's executeBindings runs the
        // child's bindings.
        if (mboundView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; the child receives it only when executeBindings
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM vm = mVm;

        // A new vm (0x1) or a full invalidate (0x2) pushes the current model, which may be null,
        // into the child.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView.setVm(vm);
        }
        // Runs the child's pending bindings within this same pass, including the model set just
        // above.
        executeBindingsOn(mboundView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
