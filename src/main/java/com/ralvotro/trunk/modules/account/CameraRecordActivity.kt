/*
 * Shows a paged list of capture records with pull-to-refresh and load-more. Opening the screen
 * shows progress and loads the first page. A refresh replaces the adapter's collection with the
 * first page, while load-more sends vm.lastNo as last_sort_id and appends the result. The more
 * flag from the view model decides whether load-more stays open or the footer shows no more data.
 * onResume reapplies the status-bar setting whenever the screen comes back to the foreground.
 */
package com.ralvotro.trunk.modules.account

import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.modules.account.adapter.CameraRecordAdapter
import com.ralvotro.trunk.modules.account.api.AccountApi
import com.ralvotro.trunk.modules.account.viewmodel.RecordVM
import kotlinx.android.synthetic.main.activity_camera_record.*

/**
 * 抓拍记录
 * 该页面需要沉浸式状态栏
 */
class CameraRecordActivity: BaseVMActivity<RecordVM>(R.layout.activity_camera_record) {

    // One adapter lives for the whole activity: refreshList replaces its collection and
    // loadMoreList adds to it.
    val adapter = CameraRecordAdapter()

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarNoTitle(this)
    }

    // The progress shown here is hidden only in refreshList's callback.
    override fun initializeData() {
        showProgress()
        refreshList()
    }

    override fun initializeView() {
        rv_record.adapter = adapter
        tv_normal.visible()
        tv_normal.text = "抓拍记录"
        // The footer follows the last item once no more data remains, and load-more is disabled
        // while the list does not fill the screen.
        refresh.setEnableFooterFollowWhenNoMoreData(true)
        refresh.setEnableLoadMoreWhenContentNotFull(false)
        refresh.setOnRefreshListener    {refreshList()}
        refresh.setOnLoadMoreListener {loadMoreList()}
    }

    private fun refreshList() {
        vm.getCameraRecord(AccountApi.GetCameraRecordReq()) { res, more, failure ->
            if(failure != null) {
                handleFailure(failure)
                refresh.finishRefresh(true)
                refresh?.finishLoadMore()
            }
            adapter.collection = res
            // more decides the footer state: true keeps load-more available, and false marks the
            // list as complete.
            if(more) {
                refresh.finishLoadMore()
                refresh.finishRefresh(true)
            }else {
                refresh.finishRefresh(true)
                refresh.finishLoadMoreWithNoMoreData()
            }
            hideProgress()
        }
    }

    private fun loadMoreList() {
        val lastNo = vm.lastNo
        // Without a lastNo there is no cursor to page from, so load-more ends as no more data and
        // sends no request.
        if(lastNo.isNullOrEmpty()) {
            refresh.finishRefresh(true)
            refresh.finishLoadMoreWithNoMoreData()
            return
        }
        // The request pages from the lastNo cursor that the view model holds from earlier results.
        vm.getCameraRecord(AccountApi.GetCameraRecordReq().apply { last_sort_id = lastNo }) {res, more, failure ->
            if(failure != null) {
                handleFailure(failure)
                refresh.finishRefresh(true)
                refresh?.finishLoadMore()
            }
            // New items are appended to the existing collection, and the whole list is redrawn
            // with notifyDataSetChanged.
            adapter.collection.addAll(res)
            adapter.notifyDataSetChanged()
            if(more) {
                refresh.finishLoadMore()
                refresh.finishRefresh(true)
            }else {
                refresh.finishRefresh(true)
                refresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun createVM(): RecordVM {
        return ViewModelProvider(this).get(RecordVM::class.java)
    }


}
