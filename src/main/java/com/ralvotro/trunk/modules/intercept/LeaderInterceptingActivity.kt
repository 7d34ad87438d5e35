/*
 * Shows a case that is being intercepted. The view model is seeded with the vehicle detail and
 * plate number from the launching intent. After the base initialization, a detail request is sent
 * only when the case has a peccancy_no. The title label is shown with fixed text, and the back
 * button closes the screen.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.databinding.ActivityLeaderInterceptingBinding
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import com.ralvotro.trunk.modules.intercept.viewmodel.LeaderInterceptingVM

class LeaderInterceptingActivity : BaseInterceptActivity<LeaderInterceptingVM, ActivityLeaderInterceptingBinding>(R.layout.activity_leader_intercepting) {

    override fun initializeDB() {
        db.vm = vm
    }

    override fun createVM(): LeaderInterceptingVM {
        return ViewModelProvider(this)[LeaderInterceptingVM::class.java].apply {
            vehicleDetail = intent?.detail
            plateNo = intent?.detail?.plate_no
        }
    }

    override fun initializeData() {
        super.initializeData()
        loadInterceptImages()
    }

    private fun loadInterceptImages() {
        val req = InterceptApi.GetVehicleDetailReq()
        // With no peccancy_no, neither the request nor the progress indicator runs.
        vm.vehicleDetail?.peccancy_no?.let {
            req.peccancy_no = it
            showProgress()
            // Only the error is acted on here, and progress is hidden whether the call succeeds or
            // fails.
            vm.getVehicleDetail(req) { model, error ->
                error?.let {
                    handleFailure(it)
                }
                hideProgress()
            }
        }
    }

    override fun initializeView() {
        super.initializeView()

        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).text = "正在拦截"

        findViewById<Button>(R.id.bn_back).setOnClickListener {
            finish()
        }

    }
}
