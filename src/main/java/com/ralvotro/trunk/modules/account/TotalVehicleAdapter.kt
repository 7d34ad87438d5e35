/*
 * Shows a mixed list of vehicle entries in a RecyclerView, picking one of five row layouts from
 * each entry's model status. Rows come from ItemLeaderVM items held in the base adapter's
 * collection. getItemViewType hands the status to onCreateViewHolder, which inflates the matching
 * data-binding layout, and onBindViewHolder then routes each holder to its own bind. Unallocated
 * and ignored rows also observe the item's isNewL LiveData through the host context as
 * LifecycleOwner, and clearing that flag on click hides their new-task label. Every row click is
 * forwarded to the shared itemClickListener with the item and its position.
 */
package com.ralvotro.trunk.modules.account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseDBAdapter
import com.ralvotro.trunk.databinding.ItemLeaderIgnoredBinding
import com.ralvotro.trunk.databinding.ItemLeaderInterceptedBinding
import com.ralvotro.trunk.databinding.ItemLeaderUnallocatedBinding
import com.ralvotro.trunk.databinding.ItemTotalInterceptingBinding
import com.ralvotro.trunk.databinding.ItemTotalNotInterceptBinding
import com.ralvotro.trunk.modules.home.common.TagAdapter
import com.ralvotro.trunk.modules.home.leader.model.VehicleType
import com.ralvotro.trunk.modules.home.leader.viewmodel.ItemLeaderVM
import com.ralvotro.trunk.modules.home.member.model.ReasonTYPE

/**
 * The status codes in VehicleType are used directly as RecyclerView view types, so each status
 * maps to exactly one holder class.
 */
class TotalVehicleAdapter : BaseDBAdapter<ItemLeaderVM>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast throws ClassCastException unless the list's context is a LifecycleOwner, such
        // as an AppCompatActivity; only the two observing holders use it.
        val lifecycleOwner = parent.context as LifecycleOwner
        return when {
            // A row whose model.status equals VehicleType.UNALLOCATED.value gets the holder that
            // observes isNewL and shows reason tags.
            viewType == VehicleType.UNALLOCATED.value -> { //Unallocated
                UnAllocatedVH(
                    lifecycleOwner,
                    ItemLeaderUnallocatedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            viewType == VehicleType.NOT_INTERCEPT_MEMBER.value -> {
                NotInterceptVH(
                    ItemTotalNotInterceptBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            viewType == VehicleType.INTERCEPTING.value -> {
                InterceptingVH(
                    ItemTotalInterceptingBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            viewType == VehicleType.INTERCEPTED.value -> {
                InterceptedVH(
                    ItemLeaderInterceptedBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            viewType == VehicleType.IGNORED.value -> { //Ignored
                IgnoredVH(
                    lifecycleOwner,
                    ItemLeaderIgnoredBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                // Any status not matched above, for example a status code added later, falls back
                // to the not-intercept layout instead of failing.
                NotInterceptVH(
                    ItemTotalNotInterceptBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }
    }

    /**
     * The raw status is returned unchanged, so onCreateViewHolder's branches must cover the status
     * values the model can hold.
     */
    override fun getItemViewType(position: Int): Int {
        return collection.get(position).model.status
    }

    /**
     * Holders are matched by class rather than by view type. Since onCreateViewHolder only builds
     * these five classes, every holder is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemModel = collection[position]
        when (holder) {
            is UnAllocatedVH -> holder.bind(itemModel, position, itemClickListener)
            is NotInterceptVH -> holder.bind(itemModel, position, itemClickListener)
            is InterceptingVH -> holder.bind(itemModel, position, itemClickListener)
            is InterceptedVH -> holder.bind(itemModel, position, itemClickListener)
            is IgnoredVH -> holder.bind(itemModel, position, itemClickListener)
        }
    }

    class UnAllocatedVH(
        val lifecycleOwner: LifecycleOwner,
        private val db: ItemLeaderUnallocatedBinding
    ) : RecyclerView.ViewHolder(db.root) {

        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (vm: ItemLeaderVM, Int) -> Unit
        ) {
            // Removing this owner's observers first keeps rebinding the same item from stacking
            // several observers on isNewL.
            vm.isNewL.removeObservers(lifecycleOwner)
            vm.isNewL.observe(lifecycleOwner, Observer { data ->
                if (data == true) {
                    db.tvNewTask.visible()
                } else if (data == false) {
                    db.tvNewTask.invisible()
                }
            })

            // Each raw reason code becomes a ReasonTYPE; the tag texts are collected from those
            // types in the same order.
            val types = vm.model.reason_types?.map { ReasonTYPE.setupType(it) }
            // The !! throws if reason_types is null, so unallocated rows need a non-null list. An
            // empty list just gives an adapter with no tags.
            val mess = types!!.map { it.mess }
            val tagAdapter = TagAdapter(types, mess)
            db.flowTag.adapter = tagAdapter
            // Tapping a tag acts like tapping the row. Setting isNewL to false fires the observer
            // above, which hides tvNewTask.
            tagAdapter.itemClickListener = {
                itemClickListener(vm, position)
                vm.isNewL.value = false
            }

            // When has_gps is null, neither branch runs, so a recycled view keeps whatever GPS
            // icon state it last had.
            if (vm.model.has_gps == true) {
                db.ivGps.visible()
            } else if (vm.model.has_gps == false) {
                db.ivGps.invisible()
            }

            db.vm = vm
            db.root.setOnClickListener {
                itemClickListener(vm, position)
                vm.isNewL.value = false
            }
            // Applying the bindings now keeps a recycled row from being drawn for a frame with the
            // previous item's data.
            db.executePendingBindings()
        }
    }

    /**
     * Binds only the item and a row click, with no GPS icon, tags or new-task label.
     */
    class NotInterceptVH(private val db: ItemTotalNotInterceptBinding) :
        RecyclerView.ViewHolder(db.root) {

        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (vm: ItemLeaderVM, Int) -> Unit
        ) {
            db.vm = vm
            db.root.setOnClickListener { itemClickListener(vm, position) }
            db.executePendingBindings()
        }
    }

    /**
     * Same as the not-intercept row plus the GPS icon, which keeps its previous state when has_gps
     * is null.
     */
    class InterceptingVH(private val db: ItemTotalInterceptingBinding) :
        RecyclerView.ViewHolder(db.root) {

        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (vm: ItemLeaderVM, Int) -> Unit
        ) {
            if (vm.model.has_gps == true) {
                db.ivGps.visible()
            } else if (vm.model.has_gps == false) {
                db.ivGps.invisible()
            }
            db.vm = vm
            db.root.setOnClickListener { itemClickListener(vm, position) }
            db.executePendingBindings()
        }
    }

    /**
     * Binds only the item and a row click.
     */
    class InterceptedVH(private val db: ItemLeaderInterceptedBinding) :
        RecyclerView.ViewHolder(db.root) {

        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (vm: ItemLeaderVM, Int) -> Unit
        ) {
            db.vm = vm
            db.root.setOnClickListener { itemClickListener(vm, position) }
            db.executePendingBindings()
        }
    }

    /**
     * Mirrors UnAllocatedVH on the ignored-row layout: observed new-task label, reason tags, GPS
     * icon, and clicks that clear isNewL.
     */
    class IgnoredVH(
        val lifecycleOwner: LifecycleOwner,
        private val db: ItemLeaderIgnoredBinding
    ) : RecyclerView.ViewHolder(db.root) {

        fun bind(
            vm: ItemLeaderVM,
            position: Int,
            itemClickListener: (vm: ItemLeaderVM, Int) -> Unit
        ) {
            vm.isNewL.removeObservers(lifecycleOwner)
            vm.isNewL.observe(lifecycleOwner, Observer { data ->
                if (data == true) {
                    db.tvNewTask.visible()
                } else if (data == false) {
                    db.tvNewTask.invisible()
                }
            })

            // As in the unallocated row, a null reason_types throws at the !! on the next line.
            val types = vm.model.reason_types?.map { ReasonTYPE.setupType(it) }
            val mess = types!!.map { it.mess }
            val tagAdapter = TagAdapter(types, mess)
            db.flowTag.adapter = tagAdapter
            tagAdapter.itemClickListener = {
                itemClickListener(vm, position)
                vm.isNewL.value = false
            }

            if (vm.model.has_gps == true) {
                db.ivGps.visible()
            } else if (vm.model.has_gps == false) {
                db.ivGps.invisible()
            }

            db.vm = vm
            // The row click also marks the item as seen, hiding tvNewTask through the observer.
            db.root.setOnClickListener {
                itemClickListener(vm, position)
                vm.isNewL.value = false
            }
            db.executePendingBindings()
        }
    }
}
