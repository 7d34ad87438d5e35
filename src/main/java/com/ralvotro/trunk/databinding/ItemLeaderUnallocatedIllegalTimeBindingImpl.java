/*
 * Binds one illegal-time list item: it finds the layout's views once, keeps two dirty bits, and on
 * each rebind copies the address, plate number and record time of the view model's
 * LeaderVehicleModel into four views. setVm and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits and writes the views. The new-task, GPS, reason
 * and status views are only located; nothing in this class writes to them.
 */
package com.ralvotro.trunk.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvotro.trunk.R;
import com.ralvotro.trunk.base.functional.BindingAdaptersKt;
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel;
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM;

@SuppressLint("RestrictedApi")
public class ItemLeaderUnallocatedIllegalTimeBindingImpl extends ItemLeaderUnallocatedIllegalTimeBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expression take slots 5 to 8. Slot 0 is the root and slots 1
        // to 4 are the four views cleared with setTag(null) below, giving the 9 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_new_task,5);
        sViewsWithIds.put(R.id.iv_gps,6);
        sViewsWithIds.put(R.id.tv_reason,7);
        sViewsWithIds.put(R.id.tv_status,8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;


    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemLeaderUnallocatedIllegalTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the slot array, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemLeaderUnallocatedIllegalTimeBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slot indexes must agree with the id table and the layout. For example, tvPlateNo is slot
        // 1 and tvTimeHour slot 2, while ivGps is slot 6 from sViewsWithIds. localFieldCount 0
        // means no observable fields are watched.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        /*
         * find views
         */
        this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the tags that marked the bound views. setRootTag then links the root view to this
		// binding.
		this.mboundView0.setTag(null);
		this.tvAddress.setTag(null);
		this.tvPlateNo.setTag(null);
		this.tvTimeDay.setTag(null);
		this.tvTimeHour.setTag(null);
		setRootTag(root);
		/*
         * invalidate all
         */
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and bit 0x1 a new vm; executeBindings acts when
                // either is set. Assigning rather than OR-ing also replaces the initial -1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock every writer of mDirtyFlags uses, so it sees their latest
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted. Any other id returns false and changes nothing, and an
        // object of the wrong type fails the cast.
        if (com.ralvotro.trunk.BR.vm == variableId) {
            setVm((ItemLeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // fields setter
    @Override
    public void setVm(@Nullable ItemLeaderVM vm) {
        // Only the bit is set under the lock; the field write is not. OR keeps a pending 0x2, so
        // right after construction the flags read 0x3.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.vm);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change inside a watched object marks this binding dirty. Edits
        // inside the current model show only after setVm or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setVm during this pass sets a fresh
            // bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        ItemLeaderVM vm = this.mVm;


        long recordAt = 0;
        String address = null;
        LeaderVehicleModel model = null;
        String plateNo = null;

        // Example: after construction and setVm the flags are 0x3, and 0x3 & 0x3 is nonzero, so
        // the model is read and all four views are written. With flags 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (((dirtyFlags & 0x3L) != 0) && vm != null) {
                    model = vm.getModel();
            }
            // With a null vm or model, address and plate stay null and recordAt 0, and those
            // values are still pushed to the views.
            if (((dirtyFlags & 0x3L) != 0) && model != null) {

                    address = model.getAddress();
                    plateNo = model.getPlate_no();
                    recordAt = model.getRecord_at();
            }
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            TextViewBindingAdapter.setText(this.tvAddress, address);
            TextViewBindingAdapter.setText(this.tvPlateNo, plateNo);
            // Both time views get the same recordAt, which is 0 when there is no model.
            BindingAdaptersKt.yearMonthDay(this.tvTimeDay, recordAt);
            BindingAdaptersKt.hourMinute(this.tvTimeHour, recordAt);
        }
    }

}
