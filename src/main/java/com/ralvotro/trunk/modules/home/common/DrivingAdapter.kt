/*
 * Shows a list of DrivingModel rows in a RecyclerView, picking one of three view holders for each
 * row from its is_warn and is_current flags. getItemViewType turns each model into a DrivingType
 * code. onCreateViewHolder turns that code into a holder over an ItemDrivingBinding.
 * onBindViewHolder passes the model, its position and the shared itemClickListener to whichever
 * holder it receives. All three methods read the same inherited collection by position.
 */
package com.ralvotro.trunk.modules.home.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemDrivingBinding
import com.ralvotro.trunk.modules.home.common.model.DrivingModel
import com.ralvotro.trunk.modules.home.common.model.DrivingType

class DrivingAdapter : BaseDBAdapter<DrivingModel>() {

    /**
     * 创建多类型
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch inflates the same ItemDrivingBinding layout, so only the holder class
        // differs, and each holder restyles the row in its bind. Any code not listed here,
        // including whatever the base getItemViewType returns, gets a DrivingWarmVH.
        when (viewType) {
            //创建正常行驶vh
            DrivingType.NORMAL.type -> {
                val db = ItemDrivingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DrivingNormalVH(db)
            }
            //创建警告行驶的vh
            DrivingType.WARM.type -> {
                val db = ItemDrivingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DrivingWarmVH(db)
            }

            //创建当前车的vh
            DrivingType.CURRENT.type -> {
                val db = ItemDrivingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DrivingCurrentVH(db)
            }

            //默认创建
            else -> {
                val db = ItemDrivingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DrivingWarmVH(db)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = collection[position]
        // Dispatches on the holder's runtime class because RecyclerView.ViewHolder has no bind
        // method. A holder of any other class is left unbound.
        when (holder) {
            is DrivingNormalVH -> {
                holder.bind(model, position, itemClickListener)
            }

            is DrivingCurrentVH -> {
                holder.bind(model, position, itemClickListener)
            }

            is DrivingWarmVH -> {
                holder.bind(model, position, itemClickListener)
            }

        }
    }

    /**
     * 区分多类型
     */
    override fun getItemViewType(position: Int): Int {
        val model = collection[position]
        //先拿警告的状态判断，再拿当前车的状态判断
        return when (model.is_warn) {
            // is_current outranks is_warn. warn=true with current=true gives CURRENT, warn=true
            // with current=false gives WARM, and warn=false with current=false gives NORMAL. Any
            // is_warn value other than true or false falls back to the base adapter's view type.
            true -> {
                when (model.is_current) {
                    true -> DrivingType.CURRENT.type
                    else -> DrivingType.WARM.type
                }
            }

            false -> {
                when (model.is_current) {
                    true -> DrivingType.CURRENT.type
                    else -> DrivingType.NORMAL.type
                }
            }

            else -> super.getItemViewType(position)
        }
    }
}
