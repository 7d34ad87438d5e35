/*
 * Shows a ranked list of CmyStatics where the first three positions each get their own layout and
 * every later position shares one. getItemViewType maps a position to a layout resource id,
 * onCreateViewHolder turns that id back into the matching binding and holder, and onBindViewHolder
 * dispatches by holder type to set the model, the one-based rank and the click callback.
 */
package com.ralvotro.trunk.modules.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.databinding.ItemCmyFirstBinding
import com.ralvotro.trunk.databinding.ItemCmyOtherBinding
import com.ralvotro.trunk.databinding.ItemCmySecondBinding
import com.ralvotro.trunk.databinding.ItemCmyThirdBinding
import com.ralvotro.trunk.modules.account.model.CmyStatics

class CmyStaticsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nothing in this adapter calls a notify method when this list changes, so the caller has to
     * do that after editing it.
     */
    var collection: ArrayList<CmyStatics> = ArrayList()
    /**
     * Defaults to a no-op so rows can be bound before a listener is set.
     */
    internal var itemClickListener: (CmyStatics, Int) -> Unit = { _: CmyStatics, _: Int -> }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id returned by getItemViewType; any id not matched here falls
        // through to the item_cmy_other layout.
        return when (viewType) {
            R.layout.item_cmy_first -> {
                val dbItem = ItemCmyFirstBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FirstVH(dbItem)
            }
            R.layout.item_cmy_second -> {
                val dbItem = ItemCmySecondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SecondVH(dbItem)
            }
            R.layout.item_cmy_third -> {
                val dbItem = ItemCmyThirdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ThirdVH(dbItem)
            }
            else -> {
                val dbItem = ItemCmyOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                OtherVH(dbItem)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = collection[position]
        // Each holder class has its own bind with the same signature, so the branches differ only
        // in the smart-cast type.
        if (holder is FirstVH) {
            holder.bind(item, position, itemClickListener)
        } else if (holder is SecondVH) {
            holder.bind(item, position, itemClickListener)
        } else if (holder is ThirdVH) {
            holder.bind(item, position, itemClickListener)
        } else if(holder is OtherVH) {
            holder.bind(item, position, itemClickListener)
        }
    }

    /**
     * Layout ids serve as view types so each type is unique; for example position 0 gives
     * item_cmy_first, 2 gives item_cmy_third, and 5 gives item_cmy_other.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.item_cmy_first
            1 -> R.layout.item_cmy_second
            2 -> R.layout.item_cmy_third
            else -> R.layout.item_cmy_other
        }
    }

    /**
     * Holder for position 0; SecondVH, ThirdVH and OtherVH run the same bind steps with their own
     * binding classes.
     */
    class FirstVH(val db: ItemCmyFirstBinding) :
        RecyclerView.ViewHolder(db.root) {
        fun bind(model: CmyStatics, position: Int, itemClickListener: (CmyStatics, Int) -> Unit) {
            db.model = model

            // Ranks are one-based: position 0 shows 1, and position 3 shows 4.
            db.tvRank.text = (position + 1).toString()

            // The callback gets the model and position captured at this bind.
            db.root.setOnClickListener {
                itemClickListener(model, position)
            }
            db.executePendingBindings()
        }
    }

    class SecondVH(val db: ItemCmySecondBinding) :
        RecyclerView.ViewHolder(db.root) {
        fun bind(model: CmyStatics, position: Int, itemClickListener: (CmyStatics, Int) -> Unit) {
            db.model = model
            db.tvRank.text = (position + 1).toString()


            db.root.setOnClickListener {
                itemClickListener(model, position)
            }
            db.executePendingBindings()
        }
    }

    class ThirdVH(val db: ItemCmyThirdBinding) :
        RecyclerView.ViewHolder(db.root) {
        fun bind(model: CmyStatics, position: Int, itemClickListener: (CmyStatics, Int) -> Unit) {
            db.model = model

            db.tvRank.text = (position + 1).toString()

            db.root.setOnClickListener {
                itemClickListener(model, position)
            }
            db.executePendingBindings()
        }
    }

    /**
     * Used for every position from 3 on, so all those rows share this layout and recycle into one
     * another.
     */
    class OtherVH(val db: ItemCmyOtherBinding) :
        RecyclerView.ViewHolder(db.root) {
        fun bind(model: CmyStatics, position: Int, itemClickListener: (CmyStatics, Int) -> Unit) {
            db.model = model

            db.tvRank.text = (position + 1).toString()

            db.root.setOnClickListener {
                itemClickListener(model, position)
            }
            db.executePendingBindings()
        }
    }
}
