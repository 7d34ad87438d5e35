/*
 * Shows leader vehicles in a pull-to-refresh list, and tapping a row opens the violation detail
 * screen. A refresh fetches the first page and replaces the adapter's rows. Load-more sends the
 * INTERCEPTED type with vm.lastLeaderNo as the cursor and appends the result. Both callbacks
 * settle the refresh header and the footer from hasMore, and send errors to the hosting activity.
 * The first load starts from the autoRefresh call at the end of initializeView, so it goes through
 * refreshList.
 */
package com.ralvotro.trunk.modules.account

import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.BaseVMFragment
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.view.EmptyRecyclerView
import com.ralvotro.trunk.modules.account.viewmodel.SirCompletedVM
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.adapter.LeaderProfileAdapter
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SirAllListFragment : BaseVMFragment<SirCompletedVM>(R.layout.fragment_list) {
    /**
     * Both paths use this one adapter: refreshList replaces its collection and loadMoreList
     * appends to it.
     */
    val adapter = LeaderProfileAdapter()

    override fun initializeView() {
        initializeRv()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setEnableFooterFollowWhenNoMoreData(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshListener { refreshList() }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnLoadMoreListener { loadMoreList() }
        // Starts a refresh at once, with zero delay and zero duration. Because animationOnly is
        // false, it fires the refresh listener set above, so the listeners must be registered
        // before this call.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh(0, 0, 1.0F, false)
    }

    private fun initializeRv() {
        requireView().findViewById<EmptyRecyclerView>(R.id.rv_vehicle).adapter = adapter
        adapter.itemClickListener = { model, pos ->
            Router.openViolationDetailActivity(
                VehicleDetailModel.convert(model)
            )
        }
    }

    private fun refreshList() {
        val req = HomeApi.GetVehiclesReq()
        // The error and list branches are checked separately, so a response carrying both runs
        // both.
        vm.getLeaderVehicles(req) { list, error, hasMore ->
            error?.run {
                activity?.handleFailure(this)
                // On failure, both the header and the footer are finished so neither indicator
                // keeps spinning.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
            }
            if (list != null) {
                adapter.collection = list
                // If hasMore is true, load-more stays available; otherwise the footer switches to
                // its no-more-data state.
                if (hasMore) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
                        .finishLoadMoreWithNoMoreData()
                }
            }
            // Runs for every refresh response, after the indicators have been settled.
            hideProgress()
        }
    }

    private fun loadMoreList() {
        val startId = vm.lastLeaderNo
        // A null or empty cursor means there is no position to page from, so the footer is marked
        // as having no more data and no request is sent.
        if (startId.isNullOrEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMoreWithNoMoreData()
            return
        }
        val req = HomeApi.GetVehiclesReq()
        req.type = HomeApi.LeaderRequestType.INTERCEPTED.value
        req.last_sort_id = startId
        vm.getLeaderVehicles(req) { list, error, hasMore ->
            error?.run {
                activity?.handleFailure(this)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh)?.finishLoadMore()
            }

            if (list != null) {
                // Appends in place and redraws the whole list, because the adapter is not told
                // which range was inserted; for example, 20 rows plus 10 returned gives 30 rows.
                adapter.collection.addAll(list)
                adapter.notifyDataSetChanged()
                if (hasMore) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
                        .finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun initializeData() {
        
    }

    override fun createVM(): SirCompletedVM {
        // ViewModelProvider(this) scopes the VM to this fragment, so it is kept across
        // configuration changes but is separate from the activity's VM.
        return ViewModelProvider(this).get(SirCompletedVM::class.java)
    }
}
