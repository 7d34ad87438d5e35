/*
 * Base class for leader list screens. It connects the refresh layout and vehicle list in
 * fragment_list to the view model's getIllegalVehicles call. Subclasses supply areaId and
 * fragmentIndex, and every request sends them as area_id and type. A refresh asks for the first
 * page. A load-more sends vm.lastNo as last_sort_id. In both cases the callback's canLoadMore
 * decides whether the footer switches to its no-more-data state. initializeView calls requireView,
 * so it must run only after the fragment's view exists.
 */
package com.ralvotro.trunk.modules.home.leader.base

import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.BaseVMFragment
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.view.EmptyRecyclerView
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.adapter.LeaderVehicleAdapter
import com.ralvotro.trunk.modules.home.leader.viewmodel.BaseLeaderVM
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

abstract class BaseLeaderFragment<T : BaseLeaderVM> : BaseVMFragment<T>(R.layout.fragment_list){

    var adapter = LeaderVehicleAdapter()

    val didReceiver = CommonAnyReceiver<ViolationManager.VehicleMessage>(
        ViolationManager.VehicleMessage::class.java
    )

    val newReceiver = CommonAnyReceiver<ViolationManager.VehicleMessage>(
        ViolationManager.VehicleMessage::class.java
    )

    override fun initializeView() {
        initializeRv()
        // When no more data remains, the footer stays right below the last item.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableFooterFollowWhenNoMoreData(true)
        // Load-more is turned off while the list is shorter than the screen.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            refreshList()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            loadMoreList()
        }
        // The refresh starts with no delay, and because it is not animation-only it fires the
        // refresh listener, so the first page loads without a pull.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh(0,0,1f,false)
    }

    abstract val areaId: String?
    abstract val fragmentIndex: Int

    override fun initializeData() {
    }

    open fun refreshList() {
        val req = HomeApi.GetVehiclesReq()
        req.type = fragmentIndex
        // A null areaId is sent as an empty string.
        req.area_id = areaId ?: ""
        // false marks this call as a first-page load and not an append.
        vm.getIllegalVehicles(false, req) { list, e, canLoadMore ->
            e?.apply {
                activity?.handleFailure(this)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
            }
            list?.apply {
                adapter.collection = list
                // canLoadMore is nullable, and a null value is handled the same as false: the
                // footer shows no more data.
                if (canLoadMore == true){
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                }else{
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun loadMoreList() {
        val lastNo = vm.lastNo
        // A null or empty cursor from the view model means paging has ended, so no request is made
        // and the footer is marked finished.
        if (lastNo.isNullOrEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMoreWithNoMoreData()
            return
        } else {
            val req = HomeApi.GetVehiclesReq()
            req.type = fragmentIndex
            req.area_id = areaId ?: ""
            req.last_sort_id = lastNo
            // true marks this call as an append that continues from last_sort_id.
            vm.getIllegalVehicles(true, req) { list, e, canLoadMore ->
                e?.apply {
                    activity?.handleFailure(this)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                }
                list?.apply {
                    adapter.collection = list
                    // The returned list replaces the whole collection, and then every row is
                    // redrawn.
                    adapter.notifyDataSetChanged()
                    if (canLoadMore == true){
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                    }else{
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    private fun initializeRv() {
        requireView().findViewById<EmptyRecyclerView>(R.id.rv_vehicle).apply {
            adapter = this@BaseLeaderFragment.adapter
        }
        // A tapped row's model is turned into a VehicleDetailModel, which is passed to the
        // violation detail screen.
        adapter.itemClickListener = { itemVM, position ->
            val model = VehicleDetailModel.convert(itemVM.model)
            Router.openViolationDetailActivity(model)
        }
    }

    fun newReceiverHandler() {
        // This repeats the automatic refresh from initializeView, so refreshList runs again
        // through the refresh listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh(0,0,1f,false)
    }

}
