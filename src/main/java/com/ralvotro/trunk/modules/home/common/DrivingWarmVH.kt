/*
 * Binds a warning row, which the adapter also uses for unknown view types. It sets the model,
 * switches the area to the ic_vehicle_illegal_break background with white text, and makes the
 * whole row clickable.
 */
package com.ralvotro.trunk.modules.home.common

import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.textColor
import com.ralvotro.trunk.databinding.ItemDrivingBinding
import com.ralvotro.trunk.modules.home.common.model.DrivingModel

class DrivingWarmVH(val db: ItemDrivingBinding) : RecyclerView.ViewHolder(db.root) {


    fun bind(
        model: DrivingModel,
        position: Int,
        itemClickListener: (model: DrivingModel, position: Int) -> Unit
    ) {
        /**
         *  展示
         */

        db.model = model


        /**
         *  改变动态配置
         */

        db.clArea.setBackgroundResource(R.drawable.ic_vehicle_illegal_break)
        db.tvArea.textColor(R.color.colorWhite)


        /**
         *  事件
         */
        db.root.setOnClickListener {
            // The lambda captures this call's model and position. The listener is replaced on
            // every rebind, so a recycled view reports the row it currently shows.
            itemClickListener(model, position)
        }


        db.executePendingBindings()

    }

}
