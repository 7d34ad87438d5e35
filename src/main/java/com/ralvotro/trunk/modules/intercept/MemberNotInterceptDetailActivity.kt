/*
 * Detail screen for a violation that has not been intercepted yet; from it the member can reject
 * the violation, preview it on a map or start intercepting it. Starting goes through a
 * confirmation dialog into startTask, which posts the start request. On success, startTask closes
 * this screen, broadcasts the peccancy_no as JSON under the INTERCEPTING action and opens the
 * intercepting screen. The map path and the start path both end by finishing this activity and
 * opening the intercepting screen with the same vm.vehicleDetail.
 */
package com.ralvotro.trunk.modules.intercept

import android.widget.Button
import android.widget.ImageView
import com.google.gson.Gson
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.view.TitleTxtDialog
import com.ralvotro.trunk.databinding.ActivityMemberNotInterceptDetailsBinding
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.intercept.api.InterceptApi

class MemberNotInterceptDetailActivity : BaseDetailActivity<ActivityMemberNotInterceptDetailsBinding>(R.layout.activity_member_not_intercept_details) {

    override fun initializeView() {
        super.initializeView()
        findViewById<Button>(R.id.bn_cancel).setOnClickListener {
            showRejectedDialog()
        }
        findViewById<ImageView>(R.id.iv_location).setOnClickListener {
            // The complete callback is attached only when Router returns a non-null object; the
            // safe call skips it otherwise.
            Router.openMemberPreViewMapActivity(vm.vehicleDetail)?.complete = {
                finish()
                Router.openMemberInterceptingActivity(vm.vehicleDetail)
            }
        }

        findViewById<Button>(R.id.bn_intercept).setOnClickListener {
            TitleTxtDialog(this).setAnimationEnable(true)
                    .setTitleText("开始拦截")
                    .setContentText("       确认处理此违章车辆后，必须完成此任务，无法转交他人和取消处理，请认真考虑处理哦。")
                    .setNegativeText("取消")
                    .setPositiveText("开始拦截")
                    .setNegativeListener(object : TitleTxtDialog.OnNegativeListener {
                        override fun onClick(dialog: TitleTxtDialog?) {
                            dialog?.dismiss()
                        }
                    })
                    .setPositiveListener(object : TitleTxtDialog.OnPositiveListener {
                        // Only the negative listener dismisses the dialog itself; the positive
                        // path hands control to startTask, which finishes the activity on success.
                        override fun onClick(dialog: TitleTxtDialog?) {
                            startTask()
                        }
                    }).show()
        }
    }

    fun startTask() {
        // Without a peccancy_no nothing happens. The button is disabled before the request so that
        // repeated taps cannot post the start twice while it is pending.
        vm.vehicleDetail?.peccancy_no?.let {
            val req = InterceptApi.PostStartTaskReq()
            req.peccancy_no = it
            val bn = findViewById<Button>(R.id.bn_intercept)
            bn.isEnabled = false
            showProgress()
            vm.postStartTask(req) { error ->
                if (error != null) {
                    handleFailure(error)
                    // A refused start stays on this screen with the button enabled again.
                    hideProgress()
                    findViewById<Button>(R.id.bn_intercept).isEnabled = true
                    return@postStartTask
                }
                // The activity finishes first, but the rest of the callback still runs: the
                // broadcast, hiding the progress, re-enabling the button and navigating.
                finish()
                val msg = ViolationManager.VehicleMessage()
                msg.peccancy_no = it
                val action = BroadcastName.INTERCEPTING.value
                // Broadcast the vehicle message as JSON through the current activity
                App.app?.activity?.let { activity ->
                    val intent = android.content.Intent()
                    // If Gson throws, the message is printed, json is null and no broadcast goes
                    // out, but the navigation below still happens.
                    val json = try {
                        Gson().toJson(msg, ViolationManager.VehicleMessage::class.java)
                    } catch (e: Exception) {
                        print(e.message)
                        null
                    }
                    if (json != null) {
                        intent.putExtra("json", json)
                        intent.action = action
                        activity.sendBroadcast(intent)
                    }
                }
                hideProgress()
                val bn = findViewById<Button>(R.id.bn_intercept)
                bn.isEnabled = true
                Router.openMemberInterceptingActivity(vm.vehicleDetail)
            }
        }
    }

    override fun initializeDB() {
        db.vm = vm
    }

}
