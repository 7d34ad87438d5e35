/*
 * Shows a paged list of vehicles with violations for the area named by the "areaID" argument.
 * Refreshing asks for the first page and replaces the adapter's collection. Loading more passes
 * vm.last_sort_id as a cursor and appends the result. Both paths go through
 * vm.getTotalViolationVehicles, whose callback gives a list, an error and a hasMore flag. hasMore
 * decides whether the footer ends in the no-more-data state.
 */
package com.ralvotro.trunk.modules.account

import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.BaseVMFragment
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.account.viewmodel.TotalViolationVM
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import kotlinx.android.synthetic.main.fragment_list.*

class SubTotalFragment : BaseVMFragment<TotalViolationVM>(R.layout.fragment_list) {
    // Shared by both loaders: refresh replaces its collection and load-more appends to it.
    var adapter= TotalVehicleAdapter()

    override fun initializeView() {
        initializeRv()
        refresh.setEnableFooterFollowWhenNoMoreData(true)
        // Load-more does not fire while the list is shorter than the screen.
        refresh.setEnableLoadMoreWhenContentNotFull(false)
        refresh.setOnRefreshListener {
            refreshList()
        }
        refresh.setOnLoadMoreListener {
            loadMoreList()
        }
        // Starts a refresh at once that is not animation-only, so the refresh listener runs
        // refreshList for the first page.
        refresh.autoRefresh(0, 0, 1.0f, false)



    }

    override fun initializeData() {

    }

    override fun createVM() = ViewModelProvider(this)[TotalViolationVM::class.java]

    private fun refreshList(){
        // No last_sort_id is set, so this asks for the first page.
        val req = AccountApi.GetTotalViolationReq()
        req.area_id=getAreaId()
        vm.getTotalViolationVehicles(req) { list, error, hasMore ->
            if(error!=null){
                // On error both indicators are closed, and a list that arrives with the error is
                // still applied below.
                activity?.handleFailure(error)
                refresh?.finishRefresh(true)
                refresh?.finishLoadMore()
            }
            list?.let {
                adapter.collection=it
                // Clears an earlier no-more-data state so load-more works again after a refresh.
                refresh?.resetNoMoreData()
                if (hasMore){
                    refresh?.finishLoadMore()
                    refresh?.finishRefresh(true)
                }else{
                    refresh?.finishRefresh(true)
                    refresh?.finishLoadMoreWithNoMoreData()

                }

            }

        }
    }
    private fun loadMoreList(){
        val lastSortId= vm.last_sort_id
        // A null or empty cursor ends paging without a request.
        if(lastSortId.isNullOrEmpty()){
            refresh.finishRefresh(true)
            refresh.finishLoadMoreWithNoMoreData()
        }else{
            val req = AccountApi.GetTotalViolationReq()
            req.last_sort_id = lastSortId
            req.area_id=getAreaId()
            vm.getTotalViolationVehicles(req) { list, error, hasMore ->
                if(error!=null){
                    activity?.handleFailure(error)
                    refresh.finishRefresh(true)
                    refresh?.finishLoadMore()
                }
                list?.let {
                    // The page is appended, and the whole data set is then redrawn.
                    adapter.collection.addAll(it)
                    adapter.notifyDataSetChanged()
                    if (hasMore){
                        refresh.finishLoadMore()
                        refresh.finishRefresh(true)
                    }else{
                        refresh.finishRefresh(true)
                        refresh.finishLoadMoreWithNoMoreData()
                    }
                }

            }
        }


    }

    private fun initializeRv() {
        rv_vehicle.adapter=adapter
        adapter.itemClickListener={t,pos->
            val vehicleDetailModel=VehicleDetailModel.convert(t.model)
            Router.openCommonDetailActivity(vehicleDetailModel)
        }

    }

    // Null when the fragment has no arguments or the key is absent; sent as area_id either way.
    fun getAreaId(): String? = arguments?.getString("areaID")

}
