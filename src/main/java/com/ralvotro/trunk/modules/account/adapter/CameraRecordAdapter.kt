/*
 * Inflates one data-bound row per camera record and binds it with a click callback; the item list
 * and listener come from BaseDBAdapter, and onBindViewHolder binds only holders of type RecordVH.
 */
package com.ralvotro.trunk.modules.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemCameraRecordBinding
import com.ralvotro.trunk.modules.common.CameraRecordModel

class CameraRecordAdapter : BaseDBAdapter<CameraRecordModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The parent's context must be a LifecycleOwner, such as an activity; any other context
        // makes this cast throw ClassCastException.
        val ll = parent.context as LifecycleOwner
        val dbItem = ItemCameraRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecordVH(ll, dbItem)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordVH) {
            holder.bind(collection[position], position, itemClickListener)
        }
    }

    class RecordVH(private val lifecycleOwner: LifecycleOwner, private val db: ItemCameraRecordBinding) :
        RecyclerView.ViewHolder(db.root) {
        fun bind(model: CameraRecordModel, position: Int, itemClickListener: (CameraRecordModel, Int) -> Unit) {
            db.model = model
            // The position is captured at bind time, so a click reports the index from this bind
            // even if items shift later.
            db.root.setOnClickListener {
                itemClickListener(model, position)
            }

            // Applies the new model to the views at once, before RecyclerView measures the row.
            db.executePendingBindings()
        }
    }
}
