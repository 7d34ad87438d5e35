/*
 * Shows ItemAllocationVM items in a RecyclerView, cycling through four colored row layouts by
 * position. getItemViewType picks a layout id, onCreateViewHolder inflates the matching binding
 * into one of four holders, and onBindViewHolder hands the item, its position and the click
 * listener to that holder. Each holder observes the item's selectedL LiveData, with the hosting
 * context as lifecycle owner, to switch between the checked and unchecked frames, and drops its
 * earlier observer when it is rebound.
 */
package com.ralvotro.trunk.modules.home.leader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemAllocationBlueBinding
import com.ralvotro.trunk.databinding.ItemAllocationGreenBinding
import com.ralvotro.trunk.databinding.ItemAllocationOrangeBinding
import com.ralvotro.trunk.databinding.ItemAllocationPurpleBinding
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemAllocationVM

/**
 * Items and the click listener come from BaseDBAdapter's collection and itemClickListener; a row's
 * color depends only on its position, never on the item.
 */
class AllocationAdapter : BaseDBAdapter<ItemAllocationVM>() {

    /**
     * The hosting context must be a LifecycleOwner or the cast throws ClassCastException; that
     * owner bounds how long each row's selection observer stays active.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id returned by getItemViewType, so the branches match it one to
        // one; any other id falls back to the blue holder.
        return when (viewType) {
            R.layout.item_allocation_blue -> BlueVH(
                ItemAllocationBlueBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.context as LifecycleOwner
            )
            R.layout.item_allocation_green -> GreenVH(
                ItemAllocationGreenBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.context as LifecycleOwner
            )
            R.layout.item_allocation_orange -> OrangeVH(
                ItemAllocationOrangeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.context as LifecycleOwner
            )
            R.layout.item_allocation_purple -> PurpleVH(
                ItemAllocationPurpleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.context as LifecycleOwner
            )
            else -> BlueVH(
                ItemAllocationBlueBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent.context as LifecycleOwner
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = collection[position]

        // All four holders take the same arguments; a holder of any other type is left unbound.
        when (holder) {
            is BlueVH -> holder.bind(vm, position, itemClickListener)
            is GreenVH -> holder.bind(vm, position, itemClickListener)
            is OrangeVH -> holder.bind(vm, position, itemClickListener)
            is PurpleVH -> holder.bind(vm, position, itemClickListener)
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The remainder cycles the four colors, e.g. position 6 gives 6 % 4 = 2, the orange
        // layout, and position 8 gives 0, blue.
        return when (position % 4) {
            3 -> R.layout.item_allocation_purple
            2 -> R.layout.item_allocation_orange
            1 -> R.layout.item_allocation_green
            0 -> R.layout.item_allocation_blue
            else -> R.layout.item_allocation_blue
        }
    }

    /**
     * Each of the four holders runs the same bind; they differ only in their binding class.
     */
    class BlueVH(val db: ItemAllocationBlueBinding, val lifecycleOwner: LifecycleOwner) :
        RecyclerView.ViewHolder(db.root) {
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var selectedObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
        fun bind(vm: ItemAllocationVM, position: Int, itemClickListener: (ItemAllocationVM, Int) -> Unit) {
            // Detaches the observer left on the item this holder showed before, so a recycled row
            // stops reacting to that item's changes.
            selectedObserver?.let { it.first.removeObserver(it.second) }
            // Also clears every observer this lifecycle owner holds on the new item's selectedL,
            // including ones added by another holder, so only the observer added next drives it.
            vm.selectedL.removeObservers(lifecycleOwner)
            // With a started owner, observing delivers the current value at once, so the row shows
            // the right state as soon as it is bound.
            vm.selectedL.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // true selects the checked frame and false the unchecked one; a null value
                    // matches neither and leaves both frames as they were.
                    if (t == true) {
                        db.flChecked.visible()
                        db.flUnchecked.invisible()
                    } else if (t == false) {
                        db.flUnchecked.visible()
                        db.flChecked.invisible()
                    }
                }
            }.also { selectedObserver = vm.selectedL to it })
            db.vm = vm
            // The listener captures the vm and position passed to this bind and replaces any
            // listener set by an earlier bind.
            db.root.setOnClickListener {
                itemClickListener(vm, position)
            }
            // Applies the new vm to the layout now rather than at the next frame, so a reused row
            // does not briefly show the old item.
            db.executePendingBindings()
        }
    }

    /**
     * Same bind as BlueVH; only the layout binding differs.
     */
    class GreenVH(val db: ItemAllocationGreenBinding, val lifecycleOwner: LifecycleOwner) :
        RecyclerView.ViewHolder(db.root) {
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var selectedObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
        fun bind(vm: ItemAllocationVM, position: Int, itemClickListener: (ItemAllocationVM, Int) -> Unit) {
            selectedObserver?.let { it.first.removeObserver(it.second) }
            vm.selectedL.removeObservers(lifecycleOwner)
            vm.selectedL.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) {
                        db.flChecked.visible()
                        db.flUnchecked.invisible()
                    } else if (t == false) {
                        db.flUnchecked.visible()
                        db.flChecked.invisible()
                    }
                }
            }.also { selectedObserver = vm.selectedL to it })
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener(vm, position)
            }
            db.executePendingBindings()
        }
    }

    /**
     * Same bind as BlueVH; only the layout binding differs.
     */
    class OrangeVH(val db: ItemAllocationOrangeBinding, val lifecycleOwner: LifecycleOwner) :
        RecyclerView.ViewHolder(db.root) {
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var selectedObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
        fun bind(vm: ItemAllocationVM, position: Int, itemClickListener: (ItemAllocationVM, Int) -> Unit) {
            selectedObserver?.let { it.first.removeObserver(it.second) }
            vm.selectedL.removeObservers(lifecycleOwner)
            vm.selectedL.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) {
                        db.flChecked.visible()
                        db.flUnchecked.invisible()
                    } else if (t == false) {
                        db.flUnchecked.visible()
                        db.flChecked.invisible()
                    }
                }
            }.also { selectedObserver = vm.selectedL to it })
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener(vm, position)
            }
            db.executePendingBindings()
        }
    }

    /**
     * Same bind as BlueVH; only the layout binding differs.
     */
    class PurpleVH(val db: ItemAllocationPurpleBinding, val lifecycleOwner: LifecycleOwner) :
        RecyclerView.ViewHolder(db.root) {
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var selectedObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
        fun bind(vm: ItemAllocationVM, position: Int, itemClickListener: (ItemAllocationVM, Int) -> Unit) {
            selectedObserver?.let { it.first.removeObserver(it.second) }
            vm.selectedL.removeObservers(lifecycleOwner)
            vm.selectedL.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) {
                        db.flChecked.visible()
                        db.flUnchecked.invisible()
                    } else if (t == false) {
                        db.flUnchecked.visible()
                        db.flChecked.invisible()
                    }
                }
            }.also { selectedObserver = vm.selectedL to it })
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener(vm, position)
            }
            db.executePendingBindings()
        }
    }

}
