/*
 * Shows ItemLeaderVM rows in a RecyclerView and picks one of five layouts for each row from its
 * model's status. getItemViewType passes the status to onCreateViewHolder, which inflates the
 * matching binding and holder. onBindViewHolder then calls that holder's bind with the row's view
 * model, its position and the adapter's itemClickListener. The unallocated and ignored holders
 * also watch the row's isNewL LiveData to show or hide a new-task label, and a click on those rows
 * sets the flag to false. Every holder ends bind by running pending data bindings.
 */
package com.ralvotro.trunk.modules.home.leader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemLeaderIgnoredBinding
import com.ralvotro.trunk.databinding.ItemLeaderInterceptedBinding
import com.ralvotro.trunk.databinding.ItemLeaderInterceptingBinding
import com.ralvotro.trunk.databinding.ItemLeaderNotInterceptBinding
import com.ralvotro.trunk.databinding.ItemLeaderUnallocatedBinding
import com.ralvotro.trunk.modules.home.common.TagAdapter
import com.ralvotro.trunk.modules.home.leader.model.VehicleType
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM
import com.ralvotro.trunk.modules.home.member.model.ReasonTYPE

/**
 * The collection and itemClickListener used below come from BaseDBAdapter, and each position is an
 * index into collection.
 */
class LeaderVehicleAdapter : BaseDBAdapter<ItemLeaderVM>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The RecyclerView's context must itself be a LifecycleOwner, or this cast throws
        // ClassCastException. Only the unallocated and ignored holders use it, to observe isNewL
        // for as long as that owner lives.
        val lifecycleOwner = parent.context as LifecycleOwner
        return when (viewType) {
            VehicleType.UNALLOCATED.value -> {
                val itemLeaderUnallocatedBinding = ItemLeaderUnallocatedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UnAllocatedVH(
                    lifecycleOwner,
                    itemLeaderUnallocatedBinding
                )
            }
            VehicleType.NOT_INTERCEPT_MEMBER.value -> {
                val itemLeaderNotInterceptBinding = ItemLeaderNotInterceptBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NotInterceptVH(
                    itemLeaderNotInterceptBinding
                )
            }
            VehicleType.INTERCEPTING.value -> {
                val itemLeaderInterceptingBinding = ItemLeaderInterceptingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InterceptingVH(
                    itemLeaderInterceptingBinding
                )
            }
            VehicleType.INTERCEPTED.value -> {
                val itemLeaderInterceptedBinding = ItemLeaderInterceptedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InterceptedVH(
                    itemLeaderInterceptedBinding
                )
            }
            VehicleType.IGNORED.value -> {
                val itemLeaderIgnoredBinding = ItemLeaderIgnoredBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                IgnoredVH(
                    lifecycleOwner,
                    itemLeaderIgnoredBinding
                )
            }
            else -> {
                // A status that matches none of the VehicleType values above still gets a row,
                // drawn with the not-intercept layout, so creating the holder does not fail on an
                // unknown status.
                val itemLeaderNotInterceptBinding = ItemLeaderNotInterceptBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
               NotInterceptVH(
                    itemLeaderNotInterceptBinding
                )
            }
        }
    }

    /**
     * The status code is also the view type, so the when in onCreateViewHolder must compare it
     * with these same VehicleType values; for example, a status equal to VehicleType.IGNORED.value
     * produces an IgnoredVH.
     */
    override fun getItemViewType(position: Int): Int {
        return collection[position].model.status
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = collection[position]
        // Dispatch goes by holder class, not by view type, and this when has no else, so a holder
        // of any other class would stay unbound.
        when (holder) {
            is UnAllocatedVH -> {
                holder.bind(vm, position, itemClickListener)
            }
            is NotInterceptVH -> {
                holder.bind(vm, position, itemClickListener)
            }
            is InterceptingVH -> {
                holder.bind(vm, position, itemClickListener)
            }
            is InterceptedVH -> {
                holder.bind(vm, position, itemClickListener)
            }

            is IgnoredVH -> {
                holder.bind(vm, position, itemClickListener)
            }
        }
    }

    class UnAllocatedVH(
        val lifecycleOwner: LifecycleOwner,
        private val db: ItemLeaderUnallocatedBinding
    ) : RecyclerView.ViewHolder(db.root){
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var newObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null
        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (ItemLeaderVM,Int) -> Unit
        ) {
            // Detaches the observer left from this holder's previous item, so a later isNewL
            // change on that item cannot toggle the label of the row now reusing this view.
            newObserver?.let { it.first.removeObserver(it.second) }
            // Removes every observer this LiveData holds for lifecycleOwner, not just this
            // holder's. All holders share one owner, so another visible row observing the same
            // isNewL would lose its observer too.
            vm.isNewL.removeObservers(lifecycleOwner)
            // Once the owner is at least started, observe sends the current value right away, so
            // the label matches this item at once; a null value leaves the label as it was.
            vm.isNewL.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) db.tvNewTask.visible()
                    else if (t == false) db.tvNewTask.invisible()
                }

            }.also { newObserver = vm.isNewL to it })
            // reason_types must not be null. A null list gives null here, and the !! on the next
            // line then throws NullPointerException; an empty list gives a tag adapter with no
            // tags.
            val types = vm.model.reason_types?.map { ReasonTYPE.setupType(it) }
            val mess = types!!.map { it.mess }
            val tagAdapter = TagAdapter(types, mess)
            db.flowTag.adapter = tagAdapter
            // Tapping a tag counts as tapping the row: it reports the click and sets isNewL to
            // false, and the observer above then hides tvNewTask.
            tagAdapter.itemClickListener = {
                itemClickListener.invoke(vm,position)
                vm.isNewL.value = false
            }

            if (vm.model.has_gps) db.ivGps.visible() else if (!vm.model.has_gps) db.ivGps.invisible()
            db.vm = vm
            // position is captured when bind runs; if rows move later without a rebind, the
            // listener gets the old index.
            db.root.setOnClickListener {
                itemClickListener.invoke(vm,position)
                vm.isNewL.value = false

            }
            // Applies db.vm to the views now instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            db.executePendingBindings()
        }
    }

    class NotInterceptVH(
        private val db: ItemLeaderNotInterceptBinding
    ) : RecyclerView.ViewHolder(db.root){
        /**
         * Binds only the view model and the row click. There is no isNewL observer, and a click
         * here leaves the new flag unchanged.
         */
        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (ItemLeaderVM,Int) -> Unit
        ){
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener.invoke(vm,position)
            }

            db.executePendingBindings()
        }
    }

    class InterceptingVH(
        private val db: ItemLeaderInterceptingBinding
    ) : RecyclerView.ViewHolder(db.root){


        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (ItemLeaderVM,Int) -> Unit
        ){

            // Same GPS rule as the unallocated row: the icon shows when has_gps is true and is
            // made invisible otherwise.
            if (vm.model.has_gps) db.ivGps.visible() else if (!vm.model.has_gps) db.ivGps.invisible()
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener.invoke(vm,position)

            }

            db.executePendingBindings()
        }
    }

    class InterceptedVH(
        private val db: ItemLeaderInterceptedBinding
    ) : RecyclerView.ViewHolder(db.root){

        /**
         * Like NotInterceptVH, this row only binds its view model and forwards clicks; no GPS or
         * new-task state is set here.
         */
        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (ItemLeaderVM,Int) -> Unit
        ){
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener.invoke(vm,position)

            }

            db.executePendingBindings()
        }
    }

    class IgnoredVH(
        val  lifecycleOwner: LifecycleOwner,
        private val db: ItemLeaderIgnoredBinding
    ) : RecyclerView.ViewHolder(db.root){
        // The observer this holder put on the item it showed last; binding another item here
        // removes it, so that item no longer changes this row.
        private var newObserver: Pair<LiveData<Boolean>, Observer<Boolean>>? = null

        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (ItemLeaderVM,Int) -> Unit
        ){

            // Same order as UnAllocatedVH.bind: the previous item's observer comes off, then the
            // owner's observers on this LiveData, then a new observer is added and stored in
            // newObserver for the next rebind.
            newObserver?.let { it.first.removeObserver(it.second) }
            vm.isNewL.removeObservers(lifecycleOwner)
            vm.isNewL.observe(lifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) db.tvNewTask.visible()
                    else if (t == false) db.tvNewTask.invisible()
                }

            }.also { newObserver = vm.isNewL to it })

            // As in UnAllocatedVH, a null reason_types makes the !! below throw, and both tag and
            // row clicks set isNewL to false.
            val types = vm.model.reason_types?.map { ReasonTYPE.setupType(it) }
            val mess = types!!.map { it.mess }
            val tagAdapter = TagAdapter(types, mess)
            db.flowTag.adapter = tagAdapter
            tagAdapter.itemClickListener = {
                itemClickListener.invoke(vm,position)
                vm.isNewL.value = false
            }
            if (vm.model.has_gps) db.ivGps.visible() else if (!vm.model.has_gps) db.ivGps.invisible()
            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener.invoke(vm,position)
                vm.isNewL.value = false

            }
            db.executePendingBindings()
        }
    }
}
