/*
 * Shows a map of the reported locations of people. The activity's lifecycle callbacks are passed
 * on to the map view. initializeData centres the map on a fixed point and then asks the view model
 * for locations. Each entry that has both coordinates becomes a marker view labelled with the name
 * and a time string.
 */
package com.ralvotro.trunk.modules.account

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.functional.getDistanceTimeString
import com.ralvotro.trunk.base.platform.BaseDBActivity
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.Map
import com.ralvotro.trunk.databinding.ActivityUserLocationsBinding
import com.ralvotro.trunk.modules.account.viewmodel.UserLocationsVM

class UserLocationsActivity : BaseDBActivity<UserLocationsVM, ActivityUserLocationsBinding>(R.layout.activity_user_locations) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view is created with the saved state first. The resume, pause and destroy calls
        // below follow the activity's own callbacks.
        findViewById<Map>(R.id.map)?.onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        findViewById<Map>(R.id.map)?.onResume()
        // The status bar style is applied again on every resume.
        StatusBarUtil.setStatusBarNoTitle(this)
    }

    override fun onPause() {
        super.onPause()
        findViewById<Map>(R.id.map)?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view is destroyed with the activity, whether it finished or the system destroyed it.
        findViewById<Map>(R.id.map)?.onDestroy()
    }

    override fun createVM() = ViewModelProvider(this).get(UserLocationsVM::class.java)

    override fun initializeData() {
        // The map gets a fixed centre before any markers are added.
        findViewById<Map>(R.id.map)?.setupMap(LatLng(27.953244, 120.919402))
        getUserLocations()
    }

    override fun initializeDB() {
        db.vm = vm
    }

    override fun initializeView() {
        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).text = "人员总揽"
        findViewById<Button>(R.id.bn_back).setOnClickListener { finish() }

    }

    private fun getUserLocations() {
        showProgress()
        // The failure is passed on even when it is null, and any entries in res are still drawn
        // afterwards.
        vm.getLocations { res, failure ->
            handleFailure(failure)
            res?.list?.forEach {
                // Entries that are null, or that lack a latitude or longitude, get no marker.
                if (it != null) {
                    it.latitude?.let { lat ->
                        it.longitude?.let { lon ->
                            layoutInflater.inflate(R.layout.view_map_location, null).run {
                                val view = findViewById<TextView>(R.id.tv_main_content)
                                val time = it.created_at.getDistanceTimeString()
                                // A null name becomes an empty string, so the label is two spaces
                                // followed by the time.
                                view.text = "${it.name ?: ""}  $time"
                                // The map lives in the activity layout, not in the inflated marker view
                                lastOverlay = this@UserLocationsActivity.findViewById<Map>(R.id.map)?.addOverlay(LatLng(lat.toDouble(), lon.toDouble()), this)
                            }
                        }
                    }
                }

            }
            // The progress is hidden only after every entry has been processed.
            hideProgress()
        }
    }

    /**
     * Each added marker overwrites this, so after a load it holds the overlay for the last entry
     * drawn.
     */
    var lastOverlay: Overlay? = null
    var builder: MapStatus.Builder? = null
}
