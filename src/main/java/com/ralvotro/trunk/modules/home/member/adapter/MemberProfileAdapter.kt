/*
 * A RecyclerView adapter that shows MemberVehicleModel items using the data-bound member-profile
 * row layout. Each item gets its own binding-backed holder, and bind attaches the model and a
 * click callback.
 */
package com.ralvotro.trunk.modules.home.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemMemberProfileBinding
import com.ralvotro.trunk.modules.home.member.model.MemberVehicleModel

class MemberProfileAdapter : BaseDBAdapter<MemberVehicleModel>() {

    var type: Int? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: ItemMemberProfileBinding = ItemMemberProfileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return MemberProfileVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read from the collection before the holder type is checked.
        val mem = collection[position]
        if (holder is MemberProfileVH) {
            holder.bind(mem, position, itemClickListener)
        }
    }

    class MemberProfileVH(val db: ItemMemberProfileBinding) : RecyclerView.ViewHolder(db.root) {
        fun bind(model: MemberVehicleModel, position: Int, itemClickListener: (MemberVehicleModel, Int) -> Unit) {
            db.model = model
            // The click reports the position captured when the row was bound.
            db.root.setOnClickListener { itemClickListener(model, position) }
            // Runs the binding right away, so a recycled row shows the new model in the current
            // frame.
            db.executePendingBindings()
        }
    }


}
