/*
 * Shows a list of ContactModel items in ItemStaffBinding rows, and each row also gets a sequence
 * number that starts at one.
 */
package com.ralvotro.trunk.modules.home.leader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemStaffBinding
import com.ralvotro.trunk.modules.home.leader.model.ContactModel

class StaffAdapter : BaseDBAdapter<ContactModel>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StaffVH(ItemStaffBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StaffVH) {
            holder.bind(position, collection[position])
        }
    }

    class StaffVH(val db: ItemStaffBinding) : RecyclerView.ViewHolder(db.root) {
        fun bind(position: Int, model: ContactModel){
            db.model = model
            // The number is one-based, so adapter position 0 shows "1" and position 4 shows "5".
            db.tvNo.text = (position+1).toString()
            // Forces the data binding to run now, so a recycled row never shows the previous
            // contact's values before the next frame.
            db.executePendingBindings()
        }
    }
}
