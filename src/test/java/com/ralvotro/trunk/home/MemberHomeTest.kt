/*
 * Drives the home screen for two member accounts under Robolectric and checks tab titles and list
 * rows against the server's seeded records. The location tests switch the shadow LocationManager
 * and the granted permission. They then check three things: the GPS dialog and the settings intent
 * it starts, the location the server saves after a simulated fix, and how many update listeners
 * exist at each point of the activity's lifecycle.
 */
package com.ralvotro.trunk.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.ralvotro.trunk.R
import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.home.member.MemberInterceptingFragment
import com.ralvotro.trunk.modules.home.member.MemberNotInterceptFragment
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MemberHomeTest : HomeTest() {
    /**
     * A getter, so each access reads the running application's LocationManager; its shadow is what
     * the tests switch on and off and feed fixes to.
     */
    private val locations get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun memberSeesAllocatedAndInterceptingLists() {
        // This account's first tab is an allocated list with two rows, and its second tab holds
        // one intercepting row; the location icon stays hidden.
        val home = home("13800000011")
        assertEquals(listOf("违章车辆", "拦截中"), homeTabs(home))
        assertFalse(home.findViewById<View>(R.id.iv_locations).isShown)
        val todo = rows(page<MemberNotInterceptFragment>(home.supportFragmentManager), 2)
        assertEquals(listOf("沪A82226", "沪A17747"), plates(todo))
        assertTrue(texts(row(todo, 0)).containsAll(listOf("未拦截", "东城人民大道69号", "顺达渣土运输有限公司", "线路错误")))
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertEquals(listOf("沪A21889"), plates(rows(page<MemberInterceptingFragment>(home.supportFragmentManager), 1)))
    }

    @Test
    fun residentSeesNearbyViolationsAndPagesToTheEnd() {
        // This account's first tab is a nearby list instead: it starts with ten rows while the
        // seed holds twelve, so one scroll to the end loads the last two.
        val home = home("13800000021")
        assertEquals(listOf("附近违章", "拦截中"), homeTabs(home))
        val nearby = page<MemberNotInterceptFragment>(home.supportFragmentManager)
        val rv = rows(nearby, 10)
        assertEquals("沪A52445", text(row(rv, 0), R.id.tv_plate_no))
        gatewayLoggedIn(home)
        scrollToEnd(rv)
        waitUntil { rv.adapter!!.itemCount == 12 }
        // The second scroll goes past row twelve, after which the footer is expected to show the
        // end-of-list text.
        scrollToEnd(rv)
        assertEquals("没有更多数据了", footer(nearby))
        assertEquals("沪A19156", text(row(rv, 11), R.id.tv_plate_no))
        assertEquals(listOf("沪A64810"), plates(rows(page<MemberInterceptingFragment>(home.supportFragmentManager), 1)))
    }

    @Test
    fun withGpsOffTheDialogLeadsToSettingsAndOnceGpsIsOnTheLocationIsReported() {
        // GPS is switched off before the home screen is built, so the screen raises its location
        // dialog while starting.
        shadowOf(locations).setLocationEnabled(false)
        val home = home("13800000011")
        // Matching on the title rather than taking the latest dialog keeps the check independent
        // of the order in which dialogs were shown.
        val dialog = ShadowDialog.getShownDialogs().first { it.findViewById<TextView>(R.id.tv_title_normal)?.text == "开启定位权限" }
        dialog.findViewById<View>(R.id.bn_ok).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).nextStartedActivity.action)

        // In the settings the member allows location and turns it on; the system broadcasts the change.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locations).setLocationEnabled(true)
        // An always-true condition gives pending callbacks a pass, so the mode change is handled
        // before a fix is simulated.
        waitUntil { true }
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.0; longitude = 120.0; time = System.currentTimeMillis()
        })
        // The server keeps the bd09ll coordinates of the fix under the member's name.
        waitUntil { savedLocation(11).latitude.startsWith("30.0") }
        assertTrue(savedLocation(11).longitude.startsWith("120.0"))
        assertEquals("李队员", savedLocation(11).name)
    }

    /** Location is asked for only with the permission, by one client at a time, and stops with the home screen. */
    @Test
    fun locationNeedsThePermissionRunsOnceAndStopsWithHome() {
        signIn("13800000011")
        // Built through a controller instead of the home helper, so the test can drive pause, stop
        // and destroy itself.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        waitUntil { true }
        // On start the screen asks only for fine location; denying it must leave no update
        // listener registered.
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions.single())
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { true }
        assertTrue(shadowOf(locations).locationUpdateListeners.isEmpty())

        // Allowed later; each location-mode change asks again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Two mode-change broadcasts each ask for updates, and distinct() counts listener objects,
        // so the check passes only if both asks used one listener.
        repeat(2) { home.sendBroadcast(Intent(LocationManager.MODE_CHANGED_ACTION)) }
        waitUntil { true }
        assertEquals(1, shadowOf(locations).locationUpdateListeners.distinct().size)
        // Tearing the activity down must unregister that listener.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(locations).locationUpdateListeners.isEmpty())
    }

    /**
     * Asks the server for a user's saved location and waits for the callback. The callback's
     * second argument is ignored, so a call that yields no result leaves saved null and the wait
     * does not end on it.
     */
    private fun savedLocation(uid: Int): InterceptApi.GetUserLocationRes {
        var saved: InterceptApi.GetUserLocationRes? = null
        InterceptApi.getUserLocation(InterceptApi.GetUserLocationReq().apply { user_id = uid }) { res, _ -> saved = res }
        waitUntil { saved != null }
        return saved!!
    }
}
