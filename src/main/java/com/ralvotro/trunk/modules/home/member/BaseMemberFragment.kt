/*
 * Shows a paged vehicle list in a pull-to-refresh layout and opens the violation detail screen
 * when a row is tapped. Pulling down builds a request for the subclass's tab and, depending on the
 * user type, asks the view model for member or resident vehicles; pulling up repeats this with the
 * view model's last cursor. Each callback puts the view model's list into the adapter and ends the
 * refresh and load-more states, marking no more data when the result says so. Two public handlers
 * let incoming messages reload the list or drop a row by peccancy_no.
 */
package com.ralvotro.trunk.modules.home.member

import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.BaseVMFragment
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.view.EmptyRecyclerView
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.member.adapter.MemberVehicleAdapter
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.home.member.viewmodel.BaseMemberVM
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Subclasses pick the tab through getFragmentIndex and supply a view model derived from
 * BaseMemberVM.
 */
abstract class BaseMemberFragment<VM: BaseMemberVM>: BaseVMFragment<VM>(R.layout.fragment_list) {

    /**
     * Sent as the request type, so each subclass fetches its own list.
     */
    abstract fun getFragmentIndex(): Int

    /**
     * Shared by refresh and load-more; after each result its collection is replaced with the view
     * model's list.
     */
    var adapter = MemberVehicleAdapter()

    val didReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)

    val newReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)

    var interceptingReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)

    var ignoredReceiver = CommonAnyReceiver(ViolationManager.VehicleMessage::class.java)

    /**
     * Nothing is prepared here; loading starts from initializeView.
     */
    override fun initializeData() {}

    /**
     * The RecyclerView is set up first, so the adapter is attached before the first result
     * arrives.
     */
    override fun initializeView() {
        initializeRv()

        // Once no more data remains, the footer stays under the last item, and load-more is off
        // while the content does not fill the screen.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableFooterFollowWhenNoMoreData(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener { refreshList() }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener { loadMoreList() }
        // Starts a refresh at once; because animationOnly is false, the refresh listener fires and
        // refreshList loads the first page.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh(0, 0, 1.0f, false)
    }

    private fun refreshList() {
        // The request carries no last_sort_id, so it asks for the start of the list.
        val req = HomeApi.GetVehiclesReq()
        req.type = getFragmentIndex()

        val userType = vm.user?.type
        // Only NORMAL and RESIDENT users make a request; any other type, or no user, sends
        // nothing.
        when {
            userType == LoginApi.UserType.NORMAL.value -> {
                vm.getMemberVehicles(false, req) { vehicles, error, canLoadMore ->
                    error?.also {
                        activity?.handleFailure(it)
                        // On failure, both the refresh and the load-more states are ended so the
                        // layout does not stay in a loading state.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                    }
                    vehicles?.also {
                        adapter.collection = it
                        // A null canLoadMore counts as no more data, so the footer shows its end
                        // state.
                        if (canLoadMore == true) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }

            userType == LoginApi.UserType.RESIDENT.value -> {
                vm.getResidentVehicles(false, req) { vehicles, error, canLoadMore ->
                    error?.also {
                        activity?.handleFailure(it)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                    }
                    vehicles?.also {
                        adapter.collection = it
                        if (canLoadMore == true) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the view model's cursor to fetch the next page for the same tab and user type as
     * refreshList.
     */
    private fun loadMoreList() {
        val last = vm.lastNo
        // With no cursor from an earlier page there is nothing left to fetch, so the footer goes
        // to its no-more-data state without sending a request.
        if (last.isNullOrEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMoreWithNoMoreData()
            return
        }
        val req = HomeApi.GetVehiclesReq()
        req.type = getFragmentIndex()
        // vm.lastNo is the paging cursor the server continues from.
        req.last_sort_id = last

        val userType = vm.user?.type
        when {
            userType == LoginApi.UserType.NORMAL.value -> {
                vm.getMemberVehicles(true, req) { vehicles, error, canLoadMore ->
                    error?.also {
                        activity?.handleFailure(it)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                    }
                    vehicles?.also {
                        adapter.collection = it
                        // The adapter is told to redraw after the collection is swapped.
                        adapter.notifyDataSetChanged()
                        if (canLoadMore == true) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }

            userType == LoginApi.UserType.RESIDENT.value -> {
                vm.getResidentVehicles(true, req) { vehicles, error, canLoadMore ->
                    error?.also {
                        activity?.handleFailure(it)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                    }
                    vehicles?.also {
                        adapter.collection = it
                        adapter.notifyDataSetChanged()
                        if (canLoadMore == true) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh(true)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initializeRv() {
        requireView().findViewById<EmptyRecyclerView>(R.id.rv_vehicle).also { rv ->
            rv.setAdapter(adapter)
            // A tapped row's model is converted into a detail model and passed to the detail
            // screen; the second callback argument is ignored.
            adapter.itemClickListener = { itemVM, _ ->
                val model = VehicleDetailModel.convert(itemVM.model)
                Router.openViolationDetailActivity(model)
            }
        }
    }

    /**
     * Reloads from the first page through the same auto-refresh used when the view is created.
     */
    fun newReceiverHandler() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh(0, 0, 1.0f, false)
    }

    /**
     * 移除违章编号与消息相同的条目
     */
    fun didReceiverHandler(obj: ViolationManager.VehicleMessage?) {
        // A null message is ignored.
        if (obj == null) return
        // Only the first row whose peccancy_no matches the message is removed.
        vm.vms.forEachIndexed { index, itemMemberVM ->
            if (itemMemberVM.model.peccancy_no == obj.peccancy_no) {
                vm.vms.removeAt(index)
                adapter.notifyDataSetChanged()
                // This return leaves the whole method straight after the removal, so the loop
                // never goes on over the list it has just changed.
                return
            }
        }
    }
}
