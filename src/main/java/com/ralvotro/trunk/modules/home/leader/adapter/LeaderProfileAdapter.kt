/*
 * Shows the LeaderVehicleModel items from BaseDBAdapter's collection as data-bound rows inflated
 * from ItemLeaderProfileBinding. onCreateViewHolder inflates each row without attaching it to the
 * parent. onBindViewHolder hands the model at that position and the inherited itemClickListener to
 * the holder, which sets the binding's model and wires the row click.
 */
package com.ralvotro.trunk.modules.home.leader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemLeaderProfileBinding
import com.ralvotro.trunk.modules.home.leader.model.LeaderVehicleModel

class LeaderProfileAdapter : BaseDBAdapter<LeaderVehicleModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLeaderProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaderProfileVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = collection[position]
        // Holders of any other type are left unbound.
        if (holder is LeaderProfileVH) {
            holder.bind(model, position, itemClickListener)
        }
    }

    class LeaderProfileVH(val db: ItemLeaderProfileBinding) : RecyclerView.ViewHolder(db.root) {

        fun bind(model: LeaderVehicleModel, position: Int, itemClickListener: (LeaderVehicleModel, position: Int) -> Unit) {
            db.model = model
            db.root.setOnClickListener {
                itemClickListener(model, position)
            }
            // Applies the binding immediately, so the row shows the new model before RecyclerView
            // lays it out rather than on the next frame.
            db.executePendingBindings()
        }
    }
}
