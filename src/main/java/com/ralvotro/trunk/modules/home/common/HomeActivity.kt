/*
 * Home screen for a logged-in user. initializeData sends users without a session to the login
 * screen; otherwise it starts the update check, asks for notification access and reports the
 * location. initializeView uses the user type to choose a page adapter, tab titles and which
 * buttons show. Tabs are bound to the ViewPager2 through a TabLayoutMediator, and this activity,
 * as the tab listener, restyles their custom views on selection. Two broadcast receivers are
 * registered at startup: the GPS one re-runs the location check and the LOGOUT one logs out. They
 * and the dialogs are released in onDestroy.
 */
package com.ralvotro.trunk.modules.home.common

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushInterface
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.gateway.Gateway
import com.ralvotro.trunk.base.platform.BDLocationImp
import com.ralvotro.trunk.base.platform.BaseVMActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.platform.update.VersionManager
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.utils.BroadcastUtils
import com.ralvotro.trunk.base.utils.DeviceUtils
import com.ralvotro.trunk.base.utils.LocationUtils
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.TitleTxtDialog
import com.ralvotro.trunk.base.view.UpdateDialog
import com.ralvotro.trunk.modules.account.ProfileActivity
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.CommonAnyReceiver
import com.ralvotro.trunk.modules.common.CommonReceiver
import com.ralvotro.trunk.modules.home.common.viewmodel.HomeVM
import com.ralvotro.trunk.modules.home.leader.adapter.LeaderPageAdapter
import com.ralvotro.trunk.modules.home.member.adapter.MemberPageAdapter
import com.ralvotro.trunk.modules.login.LoginActivity
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.tbruyelle.rxpermissions3.RxPermissions

class HomeActivity : BaseVMActivity<HomeVM>(R.layout.activity_home),TabLayout.OnTabSelectedListener {

    /**
     * Dialogs are kept in fields so onDestroy can dismiss whichever ones were created.
     */
    private var gpsDialog: TitleTxtDialog? = null
    private var permissionDialog: TitleTxtDialog? = null
    private var updateDialog: UpdateDialog? = null


    /**
     * Tab titles are read as titles[position] by the mediator, so each array needs at least as
     * many entries as its adapter has pages. leaderTitles serves both SIR and LEADER users.
     */
    private val leaderTitles = arrayOf("未分配","已分配","已忽略")
    private val memberTitles = arrayOf("违章车辆","拦截中")
    private val residentTitles = arrayOf("附近违章","拦截中")

    /**
     * Each receiver's complete callback is assigned in initializeData; the logout receiver is
     * typed for String payloads.
     */
    private val gpsReceiver = CommonReceiver()
    private val logoutReceiver = CommonAnyReceiver(String::class.java)

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not just once at creation.
        StatusBarUtil.setStatusBarNoTitle(this)
    }

    override fun initializeData() {
        // Both receivers are registered before the null-user return, so they are registered on
        // every path that reaches the unregister calls in onDestroy.
        BroadcastUtils.registerBroadcast(this,gpsReceiver,BroadcastName.GPS)
        BroadcastUtils.registerBroadcast(this,logoutReceiver,BroadcastName.LOGOUT)
        val user = vm.user
        // Without a stored user the activity opens login and finishes; the return skips the update
        // check, the dialogs and the receiver callbacks.
        if (user == null){
            startActivity(Intent(this,LoginActivity::class.java))
            finish()
            return
        }
        updateDialog = UpdateDialog(this)
        // The update check receives the dialog plus the progress text and container views, so it
        // can show download progress on this screen.
        VersionManager.instance.checkUpdate(this,updateDialog,findViewById(R.id.tv_process),findViewById(R.id.cl_precess))
        requestJPPermission()
        checkLatLang()
        // The callbacks are assigned only after the first check, so later GPS broadcasts re-run
        // the same location logic.
        gpsReceiver.complete = {checkLatLang()}
        logoutReceiver.complete = { DataCenter.instance.logout(this@HomeActivity) }
    }

    override fun initializeView() {
        // This reads the user from DataCenter, while initializeData reads vm.user. With no user,
        // tabs, click listeners and the Gateway are all left unset.
        val user = DataCenter.instance.user
        if (user == null){
            return
        }
        val type = user.type
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(this)


        // The four branches differ only in adapter, titles and visibility. SIR shows the completed
        // button and hides mine, LEADER shows mine, and NORMAL and RESIDENT hide the location
        // text. Any other type gets no adapter but still gets the click listeners and the Gateway
        // start below.
        if (type == LoginApi.UserType.SIR.value) {
            findViewById<ViewPager2>(R.id.viewPage).adapter = LeaderPageAdapter(this)
            initTabMediator(leaderTitles)
            findViewById<ViewPager2>(R.id.viewPage).offscreenPageLimit = 1
            // Swiping is disabled, so pages change only by tapping tabs; offscreenPageLimit 1
            // keeps one neighbouring page on each side alive.
            findViewById<ViewPager2>(R.id.viewPage).isUserInputEnabled = false
            findViewById<TextView>(R.id.iv_locations).visible()
            findViewById<FrameLayout>(R.id.fl_completed).visible()
            findViewById<FrameLayout>(R.id.fl_mine).invisible()
        }else if (type == LoginApi.UserType.LEADER.value) {
            findViewById<ViewPager2>(R.id.viewPage).adapter = LeaderPageAdapter(this)
            initTabMediator(leaderTitles)
            findViewById<ViewPager2>(R.id.viewPage).offscreenPageLimit = 1
            findViewById<ViewPager2>(R.id.viewPage).isUserInputEnabled = false
            findViewById<TextView>(R.id.iv_locations).visible()
            findViewById<FrameLayout>(R.id.fl_completed).invisible()
            findViewById<FrameLayout>(R.id.fl_mine).visible()
        }else if(type == LoginApi.UserType.NORMAL.value)  {
            findViewById<ViewPager2>(R.id.viewPage).adapter = MemberPageAdapter(this)
            initTabMediator(memberTitles)
            findViewById<ViewPager2>(R.id.viewPage).offscreenPageLimit = 1
            findViewById<ViewPager2>(R.id.viewPage).isUserInputEnabled = false
            findViewById<TextView>(R.id.iv_locations).invisible()
            findViewById<FrameLayout>(R.id.fl_completed).invisible()
            findViewById<FrameLayout>(R.id.fl_mine).visible()
        }else if (type == LoginApi.UserType.RESIDENT.value){
            findViewById<ViewPager2>(R.id.viewPage).adapter = MemberPageAdapter(this)
            initTabMediator(residentTitles)
            findViewById<ViewPager2>(R.id.viewPage).offscreenPageLimit = 1
            findViewById<ViewPager2>(R.id.viewPage).isUserInputEnabled = false
            findViewById<TextView>(R.id.iv_locations).invisible()
            findViewById<FrameLayout>(R.id.fl_completed).invisible()
            findViewById<FrameLayout>(R.id.fl_mine).visible()
        }
        // These listeners are attached for every type, including views that were made invisible
        // above.
        findViewById<FrameLayout>(R.id.fl_mine).setOnClickListener {
            startActivity(Intent(this,ProfileActivity::class.java))
        }
        findViewById<FrameLayout>(R.id.fl_location).setOnClickListener {
            Router.openUserLocationActivity()
        }
        findViewById<FrameLayout>(R.id.fl_completed).setOnClickListener {
            Router.openSirCompletedActivity()
        }
        // Reached only when a user exists.
        Gateway.instance.start()
    }

    fun initTabMediator(titles:Array<String>) {
        // The mediator builds one tab per adapter page and calls this lambda for each. Every tab
        // gets an inflated tab_unchecked view with its title; attach() is what fills the
        // TabLayout.
        TabLayoutMediator(
            findViewById(R.id.tabLayout),
            findViewById(R.id.viewPage)
        ) { tab, position ->
            val tabView = LayoutInflater.from(this)
                .inflate(R.layout.tab_unchecked, null)
            tabView.findViewById<TextView>(R.id.tabContent).text = titles[position]
            tab.customView = tabView
        }.attach()
    }



    /**
     * A selected tab shows the tab_sub image with 18.5sp text. A null tab or missing custom view
     * turns every call into a no-op through the safe calls.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        val imageView = view?.findViewById<ImageView>(R.id.tabImage)
        val textView = view?.findViewById<TextView>(R.id.tabContent)
        imageView?.setImageResource(R.drawable.tab_sub)
        textView?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        textView?.textSize = 18.5f
        imageView?.visible()
    }

    /**
     * Reselecting keeps the selected styling unchanged.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Mirrors onTabSelected with 15sp text and a hidden image; the typeface is the same in both,
     * so only the size and image distinguish the states.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        val imageView = view?.findViewById<ImageView>(R.id.tabImage)
        val textView = view?.findViewById<TextView>(R.id.tabContent)
        textView?.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        textView?.textSize = 15f
        imageView?.invisible()
    }


    private fun requestJPPermission() {
        // The dialog appears only when the JPush check returns 0. The positive button opens the
        // app's notification settings without dismissing the dialog.
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            permissionDialog = TitleTxtDialog(this)
                .setAnimationEnable(true)
                .setTitleText("开启通知权限")
                .setContentText("需要开启通知权限才可以更即使的接收消息提醒哦")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setNegativeListener(object : TitleTxtDialog.OnNegativeListener {
                    override fun onClick(dialog: TitleTxtDialog?) {
                        dialog?.dismiss()
                    }
                })
                .setPositiveListener(object : TitleTxtDialog.OnPositiveListener {
                    override fun onClick(dialog: TitleTxtDialog?) {
                        JPushInterface.goToAppNotificationSettings(this@HomeActivity)
                    }

                })
            permissionDialog?.show()
        }
    }


    // Leaders and sirs don't report their location
    private fun checkLatLang() {
        val user = vm.user
        val type = user?.type
        // With no user, type is null and passes this test, so the GPS check still runs.
        if (type != LoginApi.UserType.LEADER.value && type != LoginApi.UserType.SIR.value){
            if (DeviceUtils.isOpenGPSSettings()) {
                requestLocation()
            } else {
                // With GPS off, the dialog points to the GPS settings; the GPS broadcast then
                // re-runs this check through gpsReceiver.
                showGpsDialog()
            }

        }
    }

    private fun requestLocation() {
        // The permission request runs on every call. Errors from the request are only printed, and
        // the subscription is not kept or disposed here.
        RxPermissions(this)
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe({
                // Without the permission no location is asked for.
                if (it) LocationUtils.requestLocation(this, object: BDLocationImp() {
                    override fun handleLocation(l: BDLocationImp.Location) {
                        // Each location result is posted with the current user's name, which is
                        // null when vm.user is null.
                        DataCenter.instance.postLocation(l.latLng,vm.user?.name)
                    }
                })
            }, {
                it.printStackTrace()
            })
    }



    // 提示打开GPS
    fun showGpsDialog() {
        // The previous dialog is dismissed first so that repeated GPS broadcasts do not stack
        // dialogs.
        gpsDialog?.dismiss()
        gpsDialog = TitleTxtDialog(this)
            .setAnimationEnable(true)
            .setTitleText("开启定位权限")
            .setContentText("需要开启定位权限才可以更精确的进行任务处理哦")
            .setNegativeText("取消")
            .setPositiveText("确定")
            .setNegativeListener(object : TitleTxtDialog.OnNegativeListener {
                override fun onClick(dialog: TitleTxtDialog?) {
                    dialog?.dismiss()
                }
            })
            .setPositiveListener(object : TitleTxtDialog.OnPositiveListener {
                override fun onClick(dialog: TitleTxtDialog?) {
                    Router.openGps()
                }
            })
        gpsDialog?.show()
    }

    override fun onDestroy() {
        // Dialogs are dismissed before super.onDestroy, and the receivers are unregistered after
        // it.
        gpsDialog?.dismiss()
        updateDialog?.dismiss()
        permissionDialog?.dismiss()
        super.onDestroy()
        unregisterReceiver(gpsReceiver)
        unregisterReceiver(logoutReceiver)
    }

    override fun createVM(): HomeVM {
        // The provider is scoped to this activity, so the same HomeVM instance is returned while
        // the activity's ViewModel store lives.
        return ViewModelProvider(this).get(HomeVM::class.java)
    }

}
