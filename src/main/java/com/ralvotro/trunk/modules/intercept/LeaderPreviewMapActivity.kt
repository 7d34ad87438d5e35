/*
 * Previews a case on a map before the leader allocates it. The view model is seeded from the
 * intent's vehicle detail. loadCoordinate overrides the base loading so that a no-track panel
 * appears when no coordinates arrive. The allocate button opens the allocation screen, and that
 * screen's completion closes this one.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivityPreviewMapBinding
import com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM

class LeaderPreviewMapActivity : BaseInterceptActivity<PreviewMapVM, ActivityPreviewMapBinding>(R.layout.activity_preview_map) {

    override fun createVM(): PreviewMapVM {
        return ViewModelProvider(this)[PreviewMapVM::class.java].apply {
            vehicleDetail = intent?.detail
            plateNo = intent?.detail?.plate_no
        }
    }

    override fun loadCoordinate() {
        showProgress()
        // The no-track panel appears for null or empty coordinates, and nothing here hides it
        // again.
        vm.loadCoordinate { coordinates, error ->
            handleFailure(error)
            if (coordinates.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.fl_no_track).visible()
            }
            hideProgress()
        }
    }

    override fun initializeView() {
        super.initializeView()

        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).text = "地图预览"

        // Only the allocate button is shown here; the intercept button is hidden.
        findViewById<Button>(R.id.bn_member_start_allocate).visible()
        findViewById<Button>(R.id.bn_leader_start_intercept).invisible()

        findViewById<Button>(R.id.bn_member_start_allocate).setOnClickListener {
            // A non-null result closes this screen. It then calls the completion callback carried
            // by this screen's intent, if there is one, with an empty string so the opener can
            // react.
            Router.openLeaderAllocationActivity(vm.vehicleDetail)?.complete = {
                it?.let {
                    finish()
                    intent?.complete?.invoke("")
                }
            }
        }
    }

    override fun initializeDB() {
        db.vm = vm
    }
}
