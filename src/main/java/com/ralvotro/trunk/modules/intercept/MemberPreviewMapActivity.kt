/*
 * Shows a violation vehicle's track on a map and lets the user start intercepting it after a
 * confirmation dialog. The view model is seeded from the intent's detail, and loadCoordinate
 * fetches the track, revealing a no-track panel when none arrives. A confirmed start posts the
 * peccancy number. On success the screen closes, an INTERCEPTING broadcast carries the number as
 * JSON, and the intent's complete callback receives it.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.view.TitleTxtDialog
import com.ralvotro.trunk.databinding.ActivityPreviewMapBinding
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import com.ralvotro.trunk.modules.intercept.viewmodel.PreviewMapVM

class MemberPreviewMapActivity: BaseInterceptActivity<PreviewMapVM, ActivityPreviewMapBinding>(R.layout.activity_preview_map) {

    /**
     * With no detail in the intent both fields stay null, and startTask then does nothing.
     */
    override fun createVM() = ViewModelProvider(this).get(PreviewMapVM::class.java).apply {
        this.vehicleDetail = intent?.detail
        this.plateNo = intent?.detail?.plate_no
    }

    override fun initializeView() {
        super.initializeView()
        // toolbar
        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).text = "地图预览"
        // button
        findViewById<Button>(R.id.bn_leader_start_intercept).visible()
        // Only the start-intercept button is offered on this screen; the allocate button is
        // hidden.
        findViewById<Button>(R.id.bn_member_start_allocate).invisible()
        findViewById<Button>(R.id.bn_leader_start_intercept).setOnClickListener {
            TitleTxtDialog(this).apply {
                this.setAnimationEnable(true)
                this.setTitleText("开始拦截")
                this.setContentText("         确认处理此违章车辆后，必须完成此任务，无法转交他人和取消处理，请认真考虑处理哦")
                this.setNegativeText("取消")
                this.setPositiveText("开始拦截")
                this.setNegativeListener(object : TitleTxtDialog.OnNegativeListener {
                    override fun onClick(dialog: TitleTxtDialog?) {
                        dialog?.dismiss()
                    }
                })
                this.setPositiveListener(object : TitleTxtDialog.OnPositiveListener {
                    override fun onClick(dialog: TitleTxtDialog?) {
                        // 开始任务
                        startTask()
                    }

                })
            }.show()
        }
    }

    fun startTask() {
        // Without a peccancy number nothing is posted and no progress is shown. The button stays
        // disabled during the request, so repeated taps cannot post duplicate starts. The
        // callback's argument is the error, null on success.
        vm.vehicleDetail?.peccancy_no?.let { peccancyNo ->
            showProgress()
            findViewById<Button>(R.id.bn_leader_start_intercept).isEnabled = false
            // The request body carries only the peccancy number.
            vm.postStartTask(InterceptApi.PostStartTaskReq().apply { this.peccancy_no = peccancyNo }) {
                if (it != null) {
                    handleFailure(it)
                    // A refused start keeps this map open, with no broadcast and no callback.
                    hideProgress()
                    findViewById<Button>(R.id.bn_leader_start_intercept).isEnabled = true
                    return@postStartTask
                }
                // finish only schedules the close, so the broadcast, progress hiding and callback
                // below still run.
                finish()
                findViewById<Button>(R.id.bn_leader_start_intercept).isEnabled = true
                // 全局广播刷新
                App.app?.activity?.let { activity ->
                    val broadcastIntent = android.content.Intent()
                    val json = try {
                        Gson().toJson(ViolationManager.VehicleMessage().apply { peccancy_no = peccancyNo }, ViolationManager.VehicleMessage::class.java)
                    } catch (e: Exception) {
                        print(e.message)
                        null
                    }
                    if (json != null) {
                        broadcastIntent.putExtra("json", json)
                        // The member lists drop the started record, as after a start from the
                        // detail screen. Nothing is sent without a current activity or if
                        // serialization throws.
                        broadcastIntent.action = BroadcastName.INTERCEPTING.value
                        activity.sendBroadcast(broadcastIntent)
                    }
                }
                hideProgress()
                // The caller learns the started peccancy number only on success, after progress is
                // hidden.
                intent?.complete?.invoke(peccancyNo)
            }
        }
    }

    override fun initializeDB() {
        db.vm = vm
    }

    override fun loadCoordinate() {
        showProgress()
        vm.loadCoordinate { coordinates, error ->
            handleFailure(error)
            // A null list and an empty list both show the no-track panel. Progress is hidden
            // either way, after the error is passed to handleFailure.
            if (coordinates.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.fl_no_track).visible()
            }
            hideProgress()
        }
    }

}
