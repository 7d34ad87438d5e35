/*
 * Detail screen for ignored items: it binds the view model to the layout, and its back button
 * finishes the activity.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import com.ralvotro.trunk.R
import com.ralvotro.trunk.databinding.ActivityIgnoredDetailBinding

class IgnoredDetailActivity : BaseDetailActivity<ActivityIgnoredDetailBinding>(R.layout.activity_ignored_detail) {
    override fun initializeDB() {
        db.vm = vm
    }

    override fun initializeView() {
        super.initializeView()
        findViewById<Button>(R.id.bn_back).setOnClickListener { finish() }

    }
}
