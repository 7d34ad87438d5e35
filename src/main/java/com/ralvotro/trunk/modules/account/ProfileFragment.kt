/*
 * Runs the profile screen: it shows the signed-in user's role label, badge and handled-vehicle
 * count, plus a pull-to-refresh, paged list of that user's intercepted vehicles. createVM copies
 * each non-null user from DataCenter into the view model's userL. The user type then picks the
 * adapter, the request type and which view model call serves both the first page and later pages.
 * refreshList replaces the adapter's list, and loadMoreList appends to it using a cursor kept in
 * the view model; both end the SmartRefreshLayout state through finishRefresh or finishLoadMore.
 * Five quick taps on the avatar open the camera record screen.
 */
package com.ralvotro.trunk.modules.account

import android.content.Intent
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.BaseDBFragment
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.view.EmptyRecyclerView
import com.ralvotro.trunk.databinding.FragmentProfileBinding
import com.ralvotro.trunk.modules.account.viewmodel.CompletedViolationVM
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.leader.adapter.LeaderProfileAdapter
import com.ralvotro.trunk.modules.home.member.adapter.MemberProfileAdapter
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ProfileFragment :
    BaseDBFragment<CompletedViolationVM, FragmentProfileBinding>(R.layout.fragment_profile) {
    /**
     * Both adapters exist for every user, but initRecyclerView attaches only one: leaderAdapter
     * for LEADER, memberAdapter for NORMAL and RESIDENT.
     */
    var leaderAdapter = LeaderProfileAdapter()
    var memberAdapter = MemberProfileAdapter()
    override fun createVM(): CompletedViolationVM {
        val vm = ViewModelProvider(this)[CompletedViolationVM::class.java]
        // The observer is tied to the fragment's lifecycle, and null values are skipped, so
        // vm.userL keeps the last non-null user.
        DataCenter.instance.userL.observe(this, Observer {
            if (it != null) {
                vm.userL.value = it
            }
        })
        return vm

    }

    override fun initializeData() {
        // The progress shown here is hidden only inside the refreshList callbacks, once a result
        // or an error arrives.
        activity?.showProgress()
        refreshList()
    }

    private fun setProfile() {
        // The role branch reads vm.user, while the count reads vm.userL; a null handle_count shows
        // as 0, and an unknown type leaves the views as the layout set them.
        with(vm.user) {
            when (this?.type) {
                LoginApi.UserType.NORMAL.value -> {
                    requireView().findViewById<TextView>(R.id.tv_id).text = "外勤队员"
                    requireView().findViewById<ImageView>(R.id.iv_id)
                        .setImageResource(R.drawable.member_symbol)
                    requireView().findViewById<TextView>(R.id.tv_record).text =
                        "拦截车辆：${vm.userL.value?.handle_count ?: 0} 辆"
                }
                LoginApi.UserType.LEADER.value -> {
                    requireView().findViewById<TextView>(R.id.tv_id).text = "外勤队长"
                    requireView().findViewById<ImageView>(R.id.iv_id)
                        .setImageResource(R.drawable.leader_symbol)
                    requireView().findViewById<TextView>(R.id.tv_record).text =
                        "处理车辆：${vm.userL.value?.handle_count ?: 0} 辆"
                }
                LoginApi.UserType.RESIDENT.value -> {
                    requireView().findViewById<TextView>(R.id.tv_id).text = "驻扎人员"
                    requireView().findViewById<ImageView>(R.id.iv_id)
                        .setImageResource(R.drawable.station_smybol)
                    requireView().findViewById<TextView>(R.id.tv_record).text =
                        "拦截车辆：${vm.userL.value?.handle_count ?: 0} 辆"
                }
            }
        }
    }

    private fun refreshList() {
        // A fresh request with no last_sort_id asks for the first page.
        val req = HomeApi.GetVehiclesReq()
        when (vm.userL.value?.type) {
            LoginApi.UserType.NORMAL.value -> {
                req.type = HomeApi.MemberRequestType.INTERCEPTED.value
                vm.getMemberVehicles(req) { t, e ->
                    if (e != null) {
                        activity?.handleFailure(e)
                        finishRefresh()
                    }
                    if (t != null) {
                        // Replacing the collection drops any pages appended by loadMoreList, so a
                        // pull-to-refresh starts the list over.
                        memberAdapter.collection = t.list
                        finishRefresh()
                    }
                    // This runs after both the error branch and the result branch, so progress is
                    // hidden either way.
                    activity?.hideProgress()
                }
            }
            LoginApi.UserType.LEADER.value -> {
                req.type = HomeApi.LeaderRequestType.INTERCEPTED.value
                vm.getLeaderVehicles(req) { t, e ->
                    if (e != null) {
                        activity?.handleFailure(e)
                        finishRefresh()

                    }
                    if (t != null) {
                        leaderAdapter.collection = t.list
                        finishRefresh()
                    }
                    activity?.hideProgress()
                }
            }
            LoginApi.UserType.RESIDENT.value -> {
                // Resident users send the member request type but go through getResidentVehicles.
                req.type = HomeApi.MemberRequestType.INTERCEPTED.value
                vm.getResidentVehicles(req) { t, e ->
                    if (e != null) {
                        activity?.handleFailure(e)
                        finishRefresh()
                    }
                    if (t != null) {
                        memberAdapter.collection = t.list
                        finishRefresh()
                    }
                    activity?.hideProgress()
                }
            }
        }

    }

    private fun loadMoreList() {
        // Each page's cursor comes from the view model: lastFinishAt, as text, for NORMAL and
        // RESIDENT, and lastLeaderNo for LEADER.
        val req = HomeApi.GetVehiclesReq()
        when (vm.userL.value?.type) {
            LoginApi.UserType.NORMAL.value -> {
                req.type = HomeApi.MemberRequestType.INTERCEPTED.value
                // With no cursor, no request is sent; finishLoadMore() with its default false ends
                // loading and marks the list as having no more data.
                req.last_sort_id = vm.lastFinishAt?.toString() ?: return finishLoadMore()
                vm.getMemberVehicles(req) { t, e ->
                    if (e != null) {
                        activity?.handleFailure(e)
                        finishLoadMore()
                    }
                    if (t != null) {
                        // addAll changes the existing list in place, and assigning it back runs
                        // the collection setter again with the grown list.
                        memberAdapter.collection = memberAdapter.collection.apply {
                            addAll(t.list)
                        }
                        // has_more decides the footer: true ends this load-more and allows
                        // another, false switches to the no-more-data state.
                        finishLoadMore(t.has_more)
                    }
                }
            }
            LoginApi.UserType.LEADER.value -> {
                req.type = HomeApi.LeaderRequestType.INTERCEPTED.value
                req.last_sort_id = vm.lastLeaderNo ?: return finishLoadMore()
                vm.getLeaderVehicles(req) { t, e ->
                    if (e != null) {
                        activity?.handleFailure(e)
                        finishLoadMore()

                    }
                    if (t != null) {
                        leaderAdapter.collection = leaderAdapter.collection.apply {
                            addAll(t.list)
                        }
                        finishLoadMore(t.has_more)
                    }
                }
            }
            LoginApi.UserType.RESIDENT.value -> {
                req.type = HomeApi.MemberRequestType.INTERCEPTED.value
                req.last_sort_id = vm.lastFinishAt?.toString() ?: return finishLoadMore()
                vm.getResidentVehicles(req) { t, e ->
                    if (e != null) {
                        activity?.handleFailure(e)
                        finishLoadMore()
                    }
                    if (t != null) {
                        memberAdapter.collection = memberAdapter.collection.apply {
                            addAll(t.list)
                        }
                        finishLoadMore(t.has_more)
                    }
                }
            }
        }
    }


    override fun initializeView() {
        initRecyclerView()
        initSmartRefresh()
        // A tapped item is converted to a VehicleDetailModel and opens the completed-detail screen
        // that matches the adapter's role.
        leaderAdapter.itemClickListener = { t, i ->
            Router.openLeaderCompletedDetailActivity(VehicleDetailModel.convert(t))
        }
        memberAdapter.itemClickListener = { t, i ->
            Router.openMemberCompletedDetailActivity(VehicleDetailModel.convert(t))
        }

        // The labels are filled from whatever user the view model holds when the view is set up.
        setProfile()
        requireView().findViewById<ImageView>(R.id.iv_profile).setOnClickListener {
            multiClick()
        }
        requireView().findViewById<FrameLayout>(R.id.fl_edit_profile).setOnClickListener {
            startActivity(Intent(activity, AccountInfoActivity::class.java))
        }
    }

    /**
     * A value of 0 means no tap is being counted, so the next tap is counted even after a long
     * idle time.
     */
    private var lastClickTime: Long = 0
    private var clickNum = 0 //连续按钮的次数
    private val CLICK_NUM = 5 //连续点击次数
    private val CLICK_INTERVER_TIME = 1500 //双击之间的间隔时间
    fun multiClick() {
        // uptimeMillis counts from boot and does not jump when the wall clock changes, so the gaps
        // between taps stay consistent.
        val currenttime = SystemClock.uptimeMillis()
        // After a gap longer than CLICK_INTERVER_TIME, the tap counts as 1 and starts a new count
        // from its own time.
        if (currenttime - lastClickTime > CLICK_INTERVER_TIME) {
            if (lastClickTime != 0L) {
                clickNum = 1
                lastClickTime = currenttime
                return
            }
        }
        // Each tap within the interval restarts the timer, so the limit applies between
        // neighbouring taps, not across the whole series; taps 1000 ms apart reach 5 at the fifth
        // tap.
        lastClickTime = currenttime
        clickNum++
        if (clickNum == CLICK_NUM) {
            // Resetting both the count and the time lets a new series of five start right after
            // the camera screen opens.
            clickNum = 0
            lastClickTime = 0
            Router.openCameraRecordActivity()
        }
    }

    private fun initSmartRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setEnableFooterFollowWhenNoMoreData(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
            .setEnableLoadMoreWhenContentNotFull(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            refreshList()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            loadMoreList()
        }
    }

    private fun initRecyclerView() {
        // This uses vm.user, the same source setProfile uses, so the attached adapter matches the
        // shown role.
        when (vm.user?.type) {
            LoginApi.UserType.LEADER.value -> {
                requireView().findViewById<EmptyRecyclerView>(R.id.rv_profile).setAdapter(leaderAdapter)

            }
            LoginApi.UserType.NORMAL.value -> {
                requireView().findViewById<EmptyRecyclerView>(R.id.rv_profile).setAdapter(memberAdapter)
            }
            LoginApi.UserType.RESIDENT.value -> {
                requireView().findViewById<EmptyRecyclerView>(R.id.rv_profile).setAdapter(memberAdapter)

            }
        }
    }

    /**
     * Also ends a pending load-more, so a refresh that overlaps one does not leave the footer
     * spinning, and clears "no more data", so the refreshed list pages again.
     */
    private fun finishRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).resetNoMoreData()
    }

    /**
     * A failed load-more, or a page with has_more false, marks the list as having no more data.
     */
    private fun finishLoadMore(more: Boolean = false) {
        // A load-more that ends also closes any refresh still showing its header.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh(true)
        if (more) requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
        else requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMoreWithNoMoreData()
    }

    override fun initializeDB() {
        // This passes the view model to the layout's data binding, so expressions in the layout
        // can read it.
        db.vm = vm
    }

}
