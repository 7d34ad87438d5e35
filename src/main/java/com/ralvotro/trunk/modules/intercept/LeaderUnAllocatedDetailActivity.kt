/*
 * Detail screen for an unallocated case that offers cancel, map preview and allocation. Each
 * action works on the current vehicle detail.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import android.widget.ImageView
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivityLeaderUnallocatedDetailBinding

class LeaderUnAllocatedDetailActivity : BaseDetailActivity<ActivityLeaderUnallocatedDetailBinding>(R.layout.activity_leader_unallocated_detail) {

    override fun initializeDB() {
        db.vm = vm
    }

    override fun initializeView() {
        super.initializeView()

        findViewById<Button>(R.id.bn_cancel).setOnClickListener {
            showRejectedDialog()
        }

        findViewById<ImageView>(R.id.iv_location).setOnClickListener {
            // The map preview and the allocation screen both close this one when they complete
            // with a non-null value. A null result leaves it open.
            Router.openLeaderPreviewMapActivity(vm.vehicleDetail)?.complete = {
                it?.let {
                    finish()
                }
            }
        }

        db.bnAllocate.setOnClickListener {
            Router.openLeaderAllocationActivity(vm.vehicleDetail)?.complete = {
                it?.let {
                    finish()
                }
            }
        }
    }
}
