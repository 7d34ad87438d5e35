/*
 * Shows one vehicle's detail in the shared detail layout. The view model is bound into the layout,
 * the location icon opens a map preview, and the reason block is shown or hidden each time new
 * detail data arrives.
 */
package com.ralvotro.trunk.modules.account

import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivityCommonDetailBinding
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.intercept.BaseDetailActivity

class TotalViolationDetailActivity : BaseDetailActivity<ActivityCommonDetailBinding>(R.layout.activity_common_detail) {

    override fun initializeDB() {
        db.vm = vm
    }

    override fun initializeView() {
        super.initializeView()
        findViewById<ImageView>(R.id.iv_location).setOnClickListener {
            // The detail is read when the icon is clicked, so the preview gets whatever value the
            // view model holds at that moment.
            Router.openSirPreviewMapActivity(vm.vehicleDetail)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is tied to this activity's lifecycle and runs again on every new detail
        // value.
        vm.vehicleDetailL.observe(this, Observer<VehicleDetailModel> { res ->
            if (res.drop_reason.isNullOrEmpty())
                // A null or empty drop_reason hides the reason block, and any other text shows it.
                findViewById<ConstraintLayout>(R.id.cl_reason).invisible()
            else
                findViewById<ConstraintLayout>(R.id.cl_reason).visible()
        })
    }

}
