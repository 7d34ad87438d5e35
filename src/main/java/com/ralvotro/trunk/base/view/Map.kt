/*
 * Stacks a Baidu MapView under a full-size ImageView inside a custom ViewGroup, and wraps the map
 * with helpers for camera moves, markers, text labels, a dotted line, coordinate conversion and
 * device location. The camera helpers build a MapStatus and hand it to map. The marker overloads
 * turn a drawable resource or a rendered View into a BitmapDescriptor and share one private
 * MarkerOptions builder. The LocationClient that requestLocation creates is kept in a field, so a
 * later call or onDestroy can stop it. The host forwards onCreate, onResume, onPause and onDestroy
 * so the MapView follows its lifecycle.
 */
package com.ralvotro.trunk.base.view

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.bitmapFromView
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.platform.BDLocationImp
import com.ralvotro.trunk.modules.App
import java.util.ArrayList

class Map @JvmOverloads constructor(    context: Context,
                                        attrs: AttributeSet? = null,
                                        defStyleAttr: Int = 0): ViewGroup(context, attrs, defStyleAttr) {

    var mapView: MapView? = null
    private var locationClient: LocationClient? = null
    /**
     * Taken from mapView in init, so it stays null only if the MapView gives no map.
     */
    var map: BaiduMap? = null
    var snapShot = ImageView(context)


    init {
        // The snapshot starts invisible rather than gone, so onLayout still gives it the full
        // area.
        snapShot.invisible()
        mapView = MapView(context)
        map = mapView?.map
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Order matters: mapView is added first, so snapShot, added second, is drawn over the map
        // whenever it is made visible.
        addView(mapView, params)
        addView(snapShot, params)
    }

    /**
     * 重写onMeasure,调用子View的measure方法
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The own size comes straight from the spec sizes whatever the mode, so an AT_MOST 1080 ×
        // 1920 spec gives 1080 × 1920 even under wrap_content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //调用子View的measure方法
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        //调用自己的setMeasureDimension设置自己的大小
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    /**
     * 重写onLayout,调用子View的layout方法
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // GONE children are skipped, and every other child is placed at the top-left with its
            // measured size, so the map and the snapshot overlap exactly.
            if (childAt.visibility == View.GONE) {
                continue
            }
            val height = childAt.measuredHeight
            //调用子View布局
            childAt.layout(0, 0, childAt.measuredWidth, height)
        }
    }

    fun setupMap(latLng: LatLng) {
        // Nothing happens while map is null; otherwise the camera is centred on latLng at zoom 14.
        if (null != map) {
            // 设置地图中心位置
            val mapStatusUpdate =
                MapStatusUpdateFactory
                    .newMapStatus(
                        MapStatus.Builder()
                            .target(latLng)
                            .zoom(14f)
                            .build()
                    )
            map?.setMapStatus(mapStatusUpdate)
        }

    }

    fun addOverlay(latLng: LatLng, icon: Int) : Overlay? {
        val bitmap = BitmapDescriptorFactory
            .fromResource(icon)
        return addOverlay(latLng, bitmap)
    }

    fun addOverlay(latLng: LatLng, view: View) : Overlay? {
        val bitmap = BitmapDescriptorFactory
            .fromBitmap(view.bitmapFromView())
        return addOverlay(latLng, bitmap)
    }

    /**
     * Anchor (0.5, 1.0) pins the bottom centre of the icon to latLng, so a pin-shaped image points
     * at the spot. The marker can't be dragged, and the result is null when map is null.
     */
    private fun addOverlay(latLng: LatLng, bitmap: BitmapDescriptor) : Overlay? {
        val overlayOptions: OverlayOptions = MarkerOptions()
            .anchor(0.5f, 1.0f)
            .position(latLng)
            .icon(bitmap)
            .draggable(false)
        return map?.addOverlay(overlayOptions)
    }

    /**
     * Adds a label with a red background and white size-24 text at latLng; returns null when map
     * is null.
     */
    fun addOverlay(latLng: LatLng, text: String) : Overlay? {
        val option = TextOptions()
            .bgColor(0xFFFF0000.toInt())
            .fontSize(24)
            .fontColor(0xFFFFFFFF.toInt())
            .text(text)
            .position(latLng)
        return map?.addOverlay(option)
    }

    /**
     * Takes the nullable result of the addOverlay overloads, so a failed add can be passed in
     * without a check.
     */
    fun removeOverlay(overlay: Overlay?) {
        overlay?.remove()
    }

    /**
     * Null options add nothing and return null, and so does a null map.
     */
    fun addOverlay(option: OverlayOptions?) : Overlay? {
        option?.let {
            return map?.addOverlay(it)
        }
        return null
    }

    /**
     * Draws a dotted line of width 14 between the two points. The single texture index 0 selects
     * the one icon_red texture for the only segment. The overlay isn't returned, so clear() is
     * what removes it.
     */
    fun drawLine(startPoint: LatLng, endPoint: LatLng) {
        //点
        val points = ArrayList<LatLng>()
        points.add(startPoint)
        points.add(endPoint)

        //加载本地资源
        val customTextureList = ArrayList<BitmapDescriptor>()
        customTextureList.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_red))

        // 纹理的索引
        val textureIndexs =  arrayListOf<Int>(0)
        val overlayOptions: OverlayOptions = PolylineOptions()
            .width(14)
            .textureIndex(textureIndexs) //设置线条纹理
            .customTextureList(customTextureList) //设置纹理图片
            .dottedLine(true)
            .points(points)
        map?.addOverlay(overlayOptions)

    }

    /**
     * Each call uses a new CoordinateConverter that takes srLatLng with the COMMON source type and
     * returns the converted point; nothing is kept between calls.
     */
    fun convertGCJ02ToBaidu(srLatLng: LatLng) : LatLng{
        val converter =  CoordinateConverter()
        converter.from(CoordinateConverter.CoordType.COMMON)
        // srLatLng待转换坐标
        converter.coord(srLatLng)
        return converter.convert()
    }

    /**
     * Same steps as convertGCJ02ToBaidu, but with the GPS source type.
     */
    fun convertWGS84ToBaidu(srLatLng: LatLng) : LatLng {
        val converter =  CoordinateConverter()
        converter.from(CoordinateConverter.CoordType.GPS)
        // srLatLng待转换坐标
        converter.coord(srLatLng)
        return converter.convert()
    }

    /**
     * Moves the camera to latLng at the given zoom, then adds a resource-icon marker there; the
     * returned overlay can later go to removeOverlay.
     */
    fun locateAndZoom(latLng: LatLng, zoom: Float, icon: Int) : Overlay? {
        val mapStatusUpdate =
            MapStatusUpdateFactory
                .newMapStatus(MapStatus.Builder()
                    .zoom(zoom)
                    .target(latLng)
                    .build())
        map?.setMapStatus(mapStatusUpdate)

       return addOverlay(latLng, icon)
    }

    /**
     * Same camera move, but the marker image comes from view through bitmapFromView.
     */
    fun locateAndZoom(latLng: LatLng, zoom: Float, view: View) : Overlay? {
        val mapStatusUpdate =
            MapStatusUpdateFactory
                .newMapStatus(MapStatus.Builder()
                    .zoom(zoom)
                    .target(latLng)
                    .build())
        map?.setMapStatus(mapStatusUpdate)

        return addOverlay(latLng, view)
    }

    /**
     * A null listener does nothing. My-location display is switched on and the overlooking gesture
     * off even when App.app?.activity is null, but the client is created only when that activity
     * exists, and it becomes the client's context.
     */
    fun requestLocation(locationImp: BDLocationImp?, second: Int = 3) {
        locationImp?.let {
            map?.isMyLocationEnabled = true
            map?.uiSettings?.isOverlookingGesturesEnabled = false
            App.app?.activity?.let {
                val option = LocationClientOption()
                option.openGps = true // 打开gps
                option.coorType = "bd09ll" // 设置坐标类型
                option.addrType = "all" //可选，设置定位结果包含地址信息
                // With the default second = 3, this asks for a scan every 3000 ms.
                option.scanSpan = second * 1000 // 设置扫描间隔，单位是毫秒
                option.disableLocCache = true
                option.locationMode = LocationClientOption.LocationMode.Device_Sensors

                // A client from an earlier call is stopped, so only this one keeps running.
                locationClient?.stop()
                locationClient = LocationClient(it, option)
                locationClient?.locOption = option
                // locationImp gets the results, and it is registered only on the new client.
                locationClient?.registerLocationListener(locationImp)
                locationClient?.requestLocation()
                locationClient?.start()
            }
        }
    }

    /**
     * Centers on location.latLng at zoom 18, anchored at the screen point of pointView's
     * bottom-left corner. It is a no-op if either argument is null.
     */
    fun requestLocation(location: BDLocationImp.Location?, pointView: View?){
        if (location == null || pointView == null) {
            return
        }
        val left = pointView.left
        val right = pointView.right
        val top = pointView.top
        val bottom = pointView.bottom
        val x = pointView.x
        val y = pointView.y
        val point = Point()
        point.x = left
        point.y = bottom
        val update: MapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder()
                .targetScreen(point)
                .zoom(18f)
                .target(location.latLng)
                .build())
        map?.setMapStatus(update)
    }

    /**
     * Removes every overlay added through the helpers and drops focus from the map view; the
     * location client keeps running.
     */
    fun clear() {
     mapView?.clearFocus()
     map?.clear()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Forwarded so the MapView sees focus changes of this container's window.
        mapView?.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * The host's lifecycle calls go straight to mapView; without them the MapView doesn't follow
     * the host's lifecycle.
     */
    fun onCreate(context: Context, bundle: Bundle?) {
        mapView?.onCreate(context, bundle)
    }

    fun onResume() {
        mapView?.onResume()
    }
    fun onPause() {
        mapView?.onPause()
    }

    /**
     * Stops location updates, removes every overlay from the map and destroys the map view.
     */
    fun onDestroy() {
        // The client is stopped first, so location callbacks end before the map is cleared and
        // destroyed.
        locationClient?.stop()
        map?.clear()
        mapView?.onDestroy()
    }
}
