/*
 * Binds an ordinary driving row. It sets the model on the data binding, then gives the area the
 * ic_vehicle_route_error background and white text.
 */
package com.ralvotro.trunk.modules.home.common

import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.textColor
import com.ralvotro.trunk.databinding.ItemDrivingBinding
import com.ralvotro.trunk.modules.home.common.model.DrivingModel

class DrivingNormalVH(val db: ItemDrivingBinding) : RecyclerView.ViewHolder(db.root) {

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
        db.clArea.setBackgroundResource(R.drawable.ic_vehicle_route_error)
        db.tvArea.textColor(R.color.colorWhite)
        // Flushes the binding immediately, so the recycled view shows this model before it is next
        // drawn.
        db.executePendingBindings()

    }

}
