/*
 * A read-only map preview. The view model is seeded from the intent's vehicle detail and plate
 * number, the toolbar title is shown, and loadCoordinate fetches the track, revealing the no-track
 * panel when the list is null or empty. Unlike the member preview it has no start button, so it
 * never posts a task or sends a broadcast.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.databinding.ActivitySirPreviewMapBinding
import com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM

class SirPreviewMapActivity: BaseInterceptActivity<PreviewMapVM, ActivitySirPreviewMapBinding>(R.layout.activity_sir_preview_map) {

    override fun createVM() = ViewModelProvider(this).get(PreviewMapVM::class.java).apply {
        this.vehicleDetail = intent?.detail
        this.plateNo = intent?.detail?.plate_no
    }

    override fun initializeView() {
        super.initializeView()
        // toolbar
        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).text = "地图预览"
    }

    override fun initializeDB() {
        db.vm = vm
    }

    override fun loadCoordinate() {
        showProgress()
        vm.loadCoordinate { coordinates, error ->
            handleFailure(error)
            if (coordinates.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.fl_no_track).visible()
            }
            hideProgress()
        }
    }

}
