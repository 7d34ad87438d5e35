/*
 * Detail screen for a case that was not intercepted. The cancel button opens the rejection dialog
 * provided by the base class, and the location icon opens the allocated preview map for the
 * current vehicle detail.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import android.widget.ImageView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivityLeaderNotInterceptDetailBinding

class LeaderNotInterceptDetailActivity : BaseDetailActivity<ActivityLeaderNotInterceptDetailBinding>(R.layout.activity_leader_not_intercept_detail) {

    override fun initializeView() {
        super.initializeView()

        findViewById<Button>(R.id.bn_cancel).setOnClickListener {
            showRejectedDialog()
        }

        findViewById<ImageView>(R.id.iv_location).setOnClickListener {
            Router.openLeaderAllocatedPreviewMapActivity(vm.vehicleDetail)
        }
    }

    override fun initializeDB() {
        db.vm = vm
    }
}
