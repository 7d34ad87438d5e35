/*
 * Fills an item_cmy_first row from a CmyStatics through a dirty-flag cycle. setModel or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind, and executeBindings reads and
 * clears the bits under the lock, reads company_name and peccancy_count, and writes the name and a
 * count string with the unit suffix into two text views. The constructor maps four view slots,
 * hands the id-only tvRank to the base class, clears the bound views' tags and calls invalidateAll
 * so that the first pass runs. Fields inside the model are not observed, so edits appear only
 * after another setModel or invalidateAll.
 */
package com.ralvotro.trunk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes a CmyStatics' company name and count into two text views. tvRank is id-only: the adapter
 * writes the rank into it.
 */
public class ItemCmyFirstBindingImpl extends ItemCmyFirstBinding  {

    /**
     * There are no included layouts, so mapBindings deals only with the root, the two bound text
     * views and the view mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_rank is id-only and takes slot 3, after the bound slots 1 and 2.
        sViewsWithIds.put(com.ralvotro.trunk.R.id.tv_rank, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCmyFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the company name, 2 the count and 3 tvRank.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCmyFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed. bindings[3] is the view found through the tv_rank entry in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The binding is stored on the root view so that a later bind on that view can reach this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the pending bits with bit 1 alone. Since executeBindings masks
                // with 0x3, the next pass rewrites both views either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers the all-ones starting value, so a new binding reports pending work
            // until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This returns true only for BR.model. A false result tells the caller that this layout
        // has no variable with that id.
        boolean variableSet = true;
        if (com.ralvotro.trunk.BR.model == variableId) {
            setModel((com.ralvotro.trunk.modules.account.model.CmyStatics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvotro.trunk.modules.account.model.CmyStatics Model) {
        this.mModel = Model;
        // The bit is ORed in, so a pending invalidateAll bit is kept alongside it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ralvotro.trunk.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is never a field change to handle, and false
        // means no rebind.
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
        com.ralvotro.trunk.modules.account.model.CmyStatics model = mModel;
        java.lang.String modelCompanyName = null;
        java.lang.Integer modelPeccancyCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelPeccancyCount = 0;
        // This holds the text for the count view, built from the unboxed count plus the unit
        // suffix. For example, a peccancy_count of 12 gives "12辆".
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelPeccancyCountJavaLangString = null;

        // Both bits share one mask, so a model change and a full invalidation take the same path
        // and refresh both views.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, the name stays null and goes to nonNullText, and the count
                // falls back as handled below.
                if (model != null) {
                    // read model.company_name
                    modelCompanyName = model.getCompany_name();
                    // read model.peccancy_count
                    modelPeccancyCount = model.getPeccancy_count();
                }


                // A null count unboxes to 0, so the text reads "0辆".
                androidxDatabindingViewDataBindingSafeUnboxModelPeccancyCount = androidx.databinding.ViewDataBinding.safeUnbox(modelPeccancyCount);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(model.peccancy_count)) + ("辆")
                androidxDatabindingViewDataBindingSafeUnboxModelPeccancyCountJavaLangString = (androidxDatabindingViewDataBindingSafeUnboxModelPeccancyCount) + ("辆");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes through the app's nonNullText adapter, while the count uses the stock
            // setText.
            com.ralvotro.trunk.base.functional.BindingAdaptersKt.nonNullText(this.mboundView1, modelCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxModelPeccancyCountJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
