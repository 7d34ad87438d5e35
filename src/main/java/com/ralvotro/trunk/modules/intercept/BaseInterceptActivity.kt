/*
 * Draws a vehicle's recorded track and its user's current position on a map for the intercept
 * screens. On create, the map view is set up around a fixed starting point. initializeData
 * registers observers on the view model's coordinates and userLocation data before it starts
 * either load, so results are drawn as they arrive. Track points are converted to the map's
 * coordinate system: the first gets a start marker, and each later point is joined to the one
 * before it. Where the time gap is long, an "off" label is placed instead of a line. The user's
 * position is polled on the view model's timer and shown as a single marker that is replaced when
 * the position changes.
 */
package com.ralvotro.trunk.modules.intercept

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.functional.getDiffTime
import com.ralvotro.trunk.base.functional.getDistanceTimeString
import com.ralvotro.trunk.base.functional.getTimeStamp
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.MDToast
import com.ralvotro.trunk.base.view.Map
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import com.ralvotro.trunk.modules.intercept.model.Coordinate
import com.ralvotro.trunk.modules.intercept.viewmodel.BaseInterceptVM
import java.util.TimerTask

abstract class BaseInterceptActivity<VM : BaseInterceptVM, DB : ViewDataBinding>(private val layoutId: Int) :
    BaseViolationActivity<VM, DB>(layoutId) {

    var builder: MapStatus.Builder? = null

    /**
     * The map is destroyed with the activity, whether it finished or the system destroyed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<Map>(R.id.map)?.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view's onCreate runs before setupMap, so the map exists before it is configured.
        findViewById<Map>(R.id.map)?.onCreate(this, savedInstanceState)
        findViewById<Map>(R.id.map)?.setupMap(LatLng(27.953244, 120.919402))
    }

    override fun initializeData() {
        observeCoordinates()
        observeUserLocation()
        loadCoordinate()
        loadUserLocation()
    }

    override fun initializeView() {
        // Collects the URLs of every image in the vehicle detail; with no detail or no images, a
        // toast is shown and no image viewer opens.
        findViewById<LinearLayout>(R.id.ll_pre_photo).setOnClickListener {
            val urls = ArrayList<String>()
            vm.vehicleDetail?.images?.forEach {
                urls.add(it.url)
            }
            if (urls.isEmpty()) {
                MDToast.makeText(this, "暂无探头抓拍的照片", MDToast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                Router.openImages(this, urls)
            }

        }

    }

    /**
     * Only shows and hides the progress indicator and reports failure; the track itself reaches
     * the screen through the coordinates observer.
     */
    open fun loadCoordinate() {
        showProgress()
        // The progress indicator is hidden in the callback whether or not an error came back.
        vm.loadCoordinate { _, e ->
            handleFailure(e)
            hideProgress()
        }
    }

    private fun loadUserLocation() {
        val req = InterceptApi.GetUserLocationReq()
        // Polling starts only when the detail carries user_info; otherwise no location requests
        // are scheduled.
        vm.vehicleDetail?.user_info?.let { userInfo ->
            req.user_id = userInfo.user_id
            // Runs on the Timer's own thread, first at once and then every 3000 ms, reusing the
            // same request with the user of the latest detail (the server's replaces the list's).
            vm.timer.schedule(object : TimerTask() {
                override fun run() {
                    // Keeps the previous id when the latest detail has no user id.
                    req.user_id = vm.vehicleDetail?.user_info?.user_id ?: req.user_id
                    vm.getUserLocation(req) { e ->
                        handleFailure(e)
                    }
                }
            }, 0L, 3000)
        }
    }

    private fun observeUserLocation() {
        vm.userLocation.observe(
            this,
            Observer<Coordinate> { res ->
                res?.let {
                    // A marker is drawn only when both latitude and longitude are present.
                    it.latitude?.let { latitude ->
                        it.longitude?.let { longitude ->
                            //过滤掉上次的和当前的点相同的点
                            if (lastLocationLL.latitude == latitude.toDouble() && lastLocationLL.longitude == longitude.toDouble()) return@Observer

                            // Removes the previous marker before adding the new one, so at most
                            // one location marker is on the map.
                            findViewById<Map>(R.id.map)!!.removeOverlay(lastOverlay)
                            val view: View = layoutInflater.inflate(R.layout.view_map_location, null)
                            val tvText = view.findViewById<TextView>(R.id.tvText)
                            // The label is the name (blank if missing), two spaces, then the time.
                            tvText.text =
                                (it.name ?: "") + "  ${it.time}"
                            val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                            lastOverlay = findViewById<Map>(R.id.map)?.addOverlay(latLng, view)
                            lastLocationLL = latLng
                        }

                    }

                }
            })
    }

    /**
     * lastOverlay holds the current location marker; lastLocationLL holds its position, starting
     * at (0, 0), and repeated positions are skipped by comparing against it.
     */
    var lastOverlay: Overlay? = null
    var lastLocationLL = LatLng(0.0, 0.0)
    private fun observeCoordinates() {
        vm.coordinates.observe(this,
            Observer<InterceptApi.GetTrajectoryRes> { res ->
                //轨迹信息
                res?.let { r ->
                    r.list?.let { list ->
                        val type = r.coord_type
                        // coord_type applies to the whole list, so an unknown type skips every
                        // point and nothing is drawn.
                        list.forEachIndexed { index, coordinate ->
                            val latLng = LatLng(coordinate.latitude!!.toDouble(), coordinate.longitude!!.toDouble())
                            var convertLatLng: LatLng
                            when (type) {
                                "WGS84" -> convertLatLng =
                                    findViewById<Map>(R.id.map)!!.convertWGS84ToBaidu(latLng)
                                "GCJ-02" -> convertLatLng =
                                    findViewById<Map>(R.id.map)!!.convertGCJ02ToBaidu(latLng)
                                else -> return@forEachIndexed
                            }
                            // The first point gets the start marker and seeds lastLL and lastTime
                            // for the gap checks on the next point.
                            when (index) {

                                //卡车起始点
                                0 -> {
                                    findViewById<Map>(R.id.map)?.addOverlay(convertLatLng, R.drawable.marker_start)
                                    lastLL = convertLatLng
                                    lastTime = coordinate.time
                                }
                                else -> {
                                    //卡车结束点
                                    if (index == list.size - 1) {
                                        val view: View =
                                            layoutInflater.inflate(R.layout.view_map_move, null)
                                        val tvText = view.findViewById<TextView>(R.id.tvText)
                                        // The time is parsed with the pattern yyyy-MM-dd HH:mm:ss
                                        // and divided by 1000 to turn milliseconds into seconds,
                                        // then formatted into the label of the end marker, which
                                        // is centred at zoom 18.
                                        val seconds =
                                            getTimeStamp(coordinate.time, "yyyy-MM-dd HH:mm:ss") / 1000
                                        tvText.text = seconds.getDistanceTimeString()
                                        findViewById<Map>(R.id.map)?.locateAndZoom(convertLatLng, 18f, view)
                                    }

                                    // The gap is always measured from the point just before this
                                    // one, because lastTime is updated after every point.
                                    val diffTime = getDiffTime(
                                        lastTime,
                                        coordinate.time
                                    )


                                    // For example, a 3-minute gap draws a line from the previous
                                    // point, while a 12-minute gap draws no line and puts an "off"
                                    // label on the previous point instead; a null gap counts as 0
                                    // and draws a line.
                                    if ((diffTime?.minute ?: 0L) <= 5) //画线
                                        findViewById<Map>(R.id.map)?.drawLine(
                                            lastLL,
                                            convertLatLng
                                        )
                                    else {
                                        val view: View =
                                            layoutInflater.inflate(R.layout.view_map_off, null)
                                        val tvText = view.findViewById<TextView>(R.id.tvText)
                                        val seconds =
                                            getTimeStamp(coordinate.time, "yyyy-MM-dd HH:mm:ss") / 1000
                                        tvText.text = seconds.getDistanceTimeString()
                                        findViewById<Map>(R.id.map)?.addOverlay(lastLL, view)
                                    }

                                    // Advances the previous-point state so the next point is
                                    // compared with this one.
                                    lastTime = coordinate.time
                                    lastLL = convertLatLng
                                }
                            }

                        }
                    }
                }
            })
    }

    /**
     * lastLL and lastTime carry the previous point across iterations of the track loop.
     */
    var lastLL = LatLng(0.0, 0.0)
    var lastTime: String? = ""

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


}
