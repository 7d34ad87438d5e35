/*
 * Shows a completed violation by fetching the vehicle detail again by its peccancy_no, then
 * filling the reason flow, the evidence images, the handling-record images and the driving areas.
 * The record strip scrolls horizontally, and tapping one of its images opens the image viewer.
 */
package com.ralvotro.trunk.modules.intercept

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivityCompletedDetailBinding
import com.ralvotro.trunk.modules.common.ImageAdapter
import com.ralvotro.trunk.modules.intercept.api.InterceptApi

class MemberCompletedDetailActivity : BaseDetailActivity<ActivityCompletedDetailBinding>(R.layout.activity_completed_detail) {
    var recordAdapter = ImageAdapter()
    override fun initializeDB() {
        db.vm = vm
    }

    /**
     * Does nothing when vm.vehicleDetail is null. Otherwise hideProgress runs after both success
     * and failure, and a null image list becomes an empty list.
     */
    override fun getViolationDetail() {
        vm.vehicleDetail?.let {
            showProgress()
            val req = InterceptApi.GetVehicleDetailReq()
            req.peccancy_no = it.peccancy_no
            vm.getVehicleDetail(req, complete = { record, error ->
                error?.let { handleFailure(it) }
                record?.let {
                    setFlow(it.reason_types)
                    imageAdapter.collection = it.images ?: arrayListOf()
                    recordAdapter.collection = it.handle_images ?: arrayListOf()
                    drivingAdapter.collection = it.driving_areas

                }
                hideProgress()
            })
        }
    }

    override fun initializeView() {
        super.initializeView()
        findViewById<RecyclerView>(R.id.rv_record).adapter = recordAdapter
        findViewById<RecyclerView>(R.id.rv_record).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The URL list is built from vm.vehicleDetail rather than from the adapter, so position
        // indexes that object's handle_images. When it has no handle_images, the list is empty.
        recordAdapter.itemClickListener = { model, position ->
            var images = arrayListOf<String>()
            vm.vehicleDetail?.handle_images?.forEach {
                images.add(it.url)
            }
            Router.openImages(this, images, position)
        }
    }
}
