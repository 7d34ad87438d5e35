/*
 * Adapter for a RecyclerView of member vehicle items that picks one of four row layouts from each
 * item's status number. getItemViewType returns the status, onCreateViewHolder inflates the
 * matching data-binding layout, and onBindViewHolder hands the item to that holder's bind. The two
 * not-intercepted holders watch the item's isNewL LiveData, using the parent context as lifecycle
 * owner, to show or hide a new-task label, and they fill a tag list from the item's reason types.
 * A row or tag click sets isNewL to false and then calls the shared itemClickListener with the
 * item and its position.
 */
package com.ralvotro.trunk.modules.home.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemMemberInterceptedBinding
import com.ralvotro.trunk.databinding.ItemMemberInterceptingBinding
import com.ralvotro.trunk.databinding.ItemMemberNotInterceptBinding
import com.ralvotro.trunk.databinding.ItemResidentNotInterceptBinding
import com.ralvotro.trunk.modules.home.common.TagAdapter
import com.ralvotro.trunk.modules.home.leader.model.VehicleType
import com.ralvotro.trunk.modules.home.member.model.ReasonTYPE
import com.ralvotro.trunk.modules.home.member.viewmodel.ItemMemberVM

class MemberVehicleAdapter : BaseDBAdapter<ItemMemberVM>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast needs the list's context to be a LifecycleOwner, such as an activity; any other
        // context throws ClassCastException here.
        val lifecycleOwner: LifecycleOwner = parent.context as LifecycleOwner
        return when (viewType) {
            VehicleType.NOT_INTERCEPT_MEMBER.value -> {
                val binding = ItemMemberNotInterceptBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                MemberNotInterceptVH(lifecycleOwner, binding)
            }
            VehicleType.NOT_INTERCEPT_RESIDENT.value -> {
                val binding = ItemResidentNotInterceptBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                ResidentNotInterceptVH(lifecycleOwner, binding)
            }
            VehicleType.INTERCEPTING.value -> {
                val binding = ItemMemberInterceptingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                InterceptingVH(binding)
            }
            VehicleType.INTERCEPTED.value -> {
                val binding = ItemMemberInterceptedBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                InterceptedVH(binding)
            }
            else -> {
                // Any status not matched above gets the member not-intercepted row, so an unknown
                // status still shows something.
                val binding = ItemMemberNotInterceptBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                MemberNotInterceptVH(lifecycleOwner, binding)
            }
        }
    }

    // The item's status doubles as its view type
    override fun getItemViewType(position: Int): Int {
        return collection[position].model.status
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = collection[position]
        // Dispatch goes by holder class rather than view type; onCreateViewHolder only builds
        // these four classes, so the empty else is not reached by holders it made.
        return when (holder) {
            is MemberNotInterceptVH -> holder.bind(model, position,
                                                   itemClickListener)
            is ResidentNotInterceptVH -> holder.bind(model, position,
                                                     itemClickListener)
            is InterceptingVH -> holder.bind(model, position, itemClickListener)
            is InterceptedVH -> holder.bind(model, position, itemClickListener)
            else -> {
            }
        }
    }

    /**
     * Row for a member vehicle not yet intercepted, with a new-task label, tags and a GPS icon.
     */
    class MemberNotInterceptVH(
            private val lifecycleOwner: LifecycleOwner,
            private val db: ItemMemberNotInterceptBinding
    ) : RecyclerView.ViewHolder(db.root) {
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var newObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
        fun bind(
                vm: ItemMemberVM,
                position: Int,
                itemClickListener: (ItemMemberVM, Int) -> Unit
        ) {
            // The holder may be recycled from another item, so its old observer goes first, or
            // that item's changes would still reach this row.
            newObserver?.let { it.first.removeObserver(it.second) }
            // This drops every observer under this lifecycle owner on the new item's isNewL,
            // including one from any other row that showed it, so the row bound last is the only
            // one watching.
            vm.isNewL.removeObservers(lifecycleOwner)
            // If the owner is active, the current value arrives at once; a null value leaves the
            // label as it was.
            vm.isNewL.observe(lifecycleOwner, Observer<Boolean> {
                when {
                    it == true -> db.tvNewTask.visible()
                    it == false -> db.tvNewTask.invisible()
                }
            }.also { newObserver = vm.isNewL to it })
            val reasonTypes = vm.model?.reason_types?.map {
                ReasonTYPE.setupType(it)
            }
            // reason_types must be non-null; if model or reason_types is null, reasonTypes is null
            // and !! throws NullPointerException.
            val tags = reasonTypes!!.map {
                it.mess
            }
            // Types and their mess texts are parallel lists in the same order. A tag click acts
            // the same as a row click.
            with(TagAdapter(reasonTypes, tags)) {
                db.flowTag.adapter = this
                this.itemClickListener = {
                    vm.isNewL.value = false
                    itemClickListener.invoke(vm, position)
                }
            }
            // A null has_gps leaves the icon in whatever state the recycled row already had.
            if (vm.model.has_gps == true) db.ivGps.visible() else if (vm.model.has_gps == false) db.ivGps.invisible()
            db.vm = vm
            db.root.setOnClickListener {
                // Setting false first makes the observer hide the label before the listener runs.
                vm.isNewL.value = false
                itemClickListener.invoke(vm, position)
            }
            // This applies the binding now rather than on the next frame, so a recycled row does
            // not briefly show the old item.
            db.executePendingBindings()
        }
    }

    /**
     * Same steps as MemberNotInterceptVH, bound to the resident layout.
     */
    class ResidentNotInterceptVH(
            private val lifecycleOwner: LifecycleOwner,
            private val db: ItemResidentNotInterceptBinding
    ) : RecyclerView.ViewHolder(db.root) {
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var newObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
        fun bind(
                vm: ItemMemberVM,
                position: Int,
                itemClickListener: (ItemMemberVM, Int) -> Unit
        ) {
            // Clears the recycled row's old observer, as in the member holder.
            newObserver?.let { it.first.removeObserver(it.second) }
            vm.isNewL.removeObservers(lifecycleOwner)
            vm.isNewL.observe(lifecycleOwner, Observer<Boolean> {
                when {
                    it == true -> db.tvNewTask.visible()
                    it == false -> db.tvNewTask.invisible()
                }
            }.also { newObserver = vm.isNewL to it })
            // Same null rule as above: a null model or reason_types ends in NullPointerException
            // at the !! below.
            val reasonTypes = vm.model?.reason_types?.map {
                ReasonTYPE.setupType(it)
            }
            val tags = reasonTypes!!.map {
                it.mess
            }
            with(TagAdapter(reasonTypes, tags)) {
                db.flowTag.adapter = this
                this.itemClickListener = {
                    vm.isNewL.value = false
                    itemClickListener.invoke(vm, position)
                }
            }
            // Null has_gps keeps the recycled row's icon state.
            if (vm.model.has_gps == true) db.ivGps.visible() else if (vm.model.has_gps == false) db.ivGps.invisible()
            db.vm = vm
            db.root.setOnClickListener {
                vm.isNewL.value = false
                itemClickListener.invoke(vm, position)
            }
            db.executePendingBindings()
        }
    }


    /**
     * Row for a vehicle being intercepted: no new-task label or tags, so no LiveData observer;
     * only the GPS icon and the row click.
     */
    class InterceptingVH(private val db: ItemMemberInterceptingBinding) : RecyclerView.ViewHolder(db.root) {
        fun bind(
                vm: ItemMemberVM,
                position: Int,
                itemClickListener: (ItemMemberVM, Int) -> Unit
        ) {
            db.vm = vm
            // Same true/false/null handling of has_gps as in the other holders.
            if (vm.model.has_gps == true) db.ivGps.visible() else if (vm.model.has_gps == false) db.ivGps.invisible()
            db.root.setOnClickListener {
                itemClickListener.invoke(vm, position)
            }
            db.executePendingBindings()
        }
    }

    /**
     * Row for an intercepted vehicle: it binds only the item and the row click, with no GPS or
     * new-task handling.
     */
    class InterceptedVH(private val db: ItemMemberInterceptedBinding) : RecyclerView.ViewHolder(db.root) {
        fun bind(
                vm: ItemMemberVM,
                position: Int,
                itemClickListener: (ItemMemberVM, Int) -> Unit
        ) {
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener.invoke(vm, position)
            }
            // Flushes the binding immediately for the same recycling reason as in the other
            // holders.
            db.executePendingBindings()
        }
    }
}
