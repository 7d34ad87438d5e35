/*
 * Map preview for a leader-allocated intercept: it reuses the track and location drawing of
 * BaseInterceptActivity and shows a title label.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.databinding.ActivityLeaderAllocatedPreviewMapBinding
import com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM

class LeaderAllocatedPreviewMapActivity :
    BaseInterceptActivity<PreviewMapVM, ActivityLeaderAllocatedPreviewMapBinding>(R.layout.activity_leader_allocated_preview_map) {
    override fun createVM(): PreviewMapVM {
        // Seeds the view model with the handed-over vehicle detail and its plate number; both stay
        // null when no Intent was stored.
        return ViewModelProvider(this).get(PreviewMapVM::class.java)
            .apply {
                this.vehicleDetail = intent?.detail
                this.plateNo = intent?.detail?.plate_no

            }
    }

    override fun initializeView() {
        super.initializeView()
        // The label is made visible before its text is set, because it is a shared view in the
        // layout.
        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).text = "地图预览"

    }

    override fun initializeDB() {
        db.vm = vm
    }


}
