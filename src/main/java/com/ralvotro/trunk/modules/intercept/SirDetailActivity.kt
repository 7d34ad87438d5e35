/*
 * Extends the shared detail screen with a preview button that opens SirPreviewMapActivity through
 * Router, passing the view model's current vehicle detail, which may be null.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.databinding.ActivitySirDetailsBinding

class SirDetailActivity: BaseDetailActivity<ActivitySirDetailsBinding>(R.layout.activity_sir_details) {

    override fun initializeView() {
        super.initializeView()
        // button
        findViewById<Button>(R.id.bn_preview).setOnClickListener {
            Router.openSirPreviewMapActivity(vm.vehicleDetail)
        }
    }

    override fun initializeDB() {
        db.vm = vm
    }

}
