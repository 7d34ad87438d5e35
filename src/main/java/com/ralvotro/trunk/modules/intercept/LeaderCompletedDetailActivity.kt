/*
 * Shows a completed case: it fetches the detail by peccancy_no and fills the inherited image and
 * driving-area adapters, plus this screen's own record strip of handle_images. initializeView sets
 * up the strip and its tap handler, and getViolationDetail refreshes all three adapters from one
 * response.
 */
package com.ralvotro.trunk.modules.intercept

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivityCompletedDetailBinding
import com.ralvotro.trunk.modules.common.ImageAdapter
import com.ralvotro.trunk.modules.intercept.api.InterceptApi

class LeaderCompletedDetailActivity : BaseDetailActivity<ActivityCompletedDetailBinding>(R.layout.activity_completed_detail) {
    /**
     * Holds the handle images; each successful detail load replaces its collection.
     */
    var recordAdapter = ImageAdapter()

    override fun initializeDB() {
        db.vm = vm
    }

    override fun getViolationDetail() {
        // With no current vehicleDetail, no request is sent and no progress indicator is shown.
        vm.vehicleDetail?.let {
            showProgress()
            val req = InterceptApi.GetVehicleDetailReq()
            req.peccancy_no = it.peccancy_no
            // Errors are handled, but any returned model is still applied, and progress is hidden
            // in both cases.
            vm.getVehicleDetail(req) { model, error ->
                error?.let {
                    handleFailure(it)
                }
                model?.let { detail ->
                    setFlow(detail.reason_types)
                    // Missing image lists become empty lists, so the strips are cleared instead of
                    // keeping old items.
                    imageAdapter.collection = detail.images ?: arrayListOf()
                    recordAdapter.collection = detail.handle_images ?: arrayListOf()
                    drivingAdapter.collection = detail.driving_areas
                }
                hideProgress()
            }
        }
    }

    override fun initializeView() {
        super.initializeView()

        findViewById<RecyclerView>(R.id.rv_record).adapter = recordAdapter
        findViewById<RecyclerView>(R.id.rv_record).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // A tap opens the image viewer at the tapped position. The URLs come from
        // vm.vehicleDetail's handle_images, or an empty list if that is absent.
        recordAdapter.itemClickListener = { _, position ->
            val data = arrayListOf<String>()
            (vm.vehicleDetail?.handle_images ?: arrayListOf()).forEach { data.add(it.url) }
            Router.openImages(this, data,position)
        }
    }
}
