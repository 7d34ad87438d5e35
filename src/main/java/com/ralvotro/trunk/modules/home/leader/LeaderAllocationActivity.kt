/*
 * Shows a leader the staff list for one violation record, lets one row be picked and assigns the
 * task to that row's user, and can also send an SMS to listed contacts. The screen's payload is
 * taken from DataCenter's intent map when the activity object is built. createVM then copies the
 * payload's detail into AllocatingVM, and every load and request keys on that detail's
 * peccancy_no. Selection state lives in the view model as selectedIndex and item. A confirmed
 * assignment broadcasts an ALLOCATED message, closes the screen and invokes the payload's
 * completion callback.
 */
package com.ralvotro.trunk.modules.home.leader

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseCompleteIntent
import com.ralvotro.trunk.base.platform.BaseDBActivity
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.MDToast
import com.ralvotro.trunk.base.view.TitleTxtDialog
import com.ralvotro.trunk.databinding.ActivityLeaderAllocationBinding
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.home.common.TagAdapter
import com.ralvotro.trunk.modules.home.common.api.HomeApi
import com.ralvotro.trunk.modules.home.common.model.UserModel
import com.ralvotro.trunk.modules.home.leader.adapter.AllocationAdapter
import com.ralvotro.trunk.modules.home.leader.adapter.StaffAdapter
import com.ralvotro.trunk.modules.home.leader.viewmodel.AllocatingVM
import com.ralvotro.trunk.modules.home.member.model.ReasonTYPE
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import kotlinx.android.synthetic.main.activity_leader_allocation.*
import kotlinx.android.synthetic.main.bottom_message.view.*

class LeaderAllocationActivity() : BaseDBActivity<AllocatingVM, ActivityLeaderAllocationBinding>(R.layout.activity_leader_allocation) {

    // The payload is looked up under the string of this class's Intent type and removed once
    // found, so a second lookup gets null. It is also null when nothing was stored.
    val intent: Intent? = run {
        var payload = DataCenter.instance.intentMap[Intent::class.toString()] as Intent?
        payload?.let {
            DataCenter.instance.intentMap.remove(Intent::class.toString())
        }
        payload
    }
    val adapter = AllocationAdapter()
    val staffAdapter = StaffAdapter()

    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarNoTitle(this)
    }

    // getAllocation, getSmsInfo, setFlow and the allocate button all read the detail set here
    // rather than the payload.
    override fun createVM(): AllocatingVM {
        val vm = ViewModelProvider(this).get(AllocatingVM::class.java)
        vm.detail = intent?.detail
        return vm
    }

    override fun initializeData() {
        getAllocation()
        getSmsInfo()
    }

    // Returns before showing progress when there is no detail or no peccancy_no. The callback only
    // hands back a failure; the message row later reads the loaded info from vm.smsInfo.
    private fun getSmsInfo() {
        val req = HomeApi.GetSmsInfoReq()
        vm.detail?.let { m ->
            req.peccancy_no = m.peccancy_no ?: return
            showProgress()
            vm.getSmsInfo(req) {
                handleFailure(it)
                hideProgress()
            }
        }
    }

    // Uses the same guard as getSmsInfo. On success the returned list replaces the adapter's
    // collection, which the click listener indexes by position.
    private fun getAllocation() {
        val req = HomeApi.GetAllocatedPageReq()
        vm.detail?.let { m ->
            req.peccancy_no = m.peccancy_no ?: return
            showProgress()
            vm.getAllocatedPage(req) { r, e ->
                e?.let { handleFailure(it) }
                r?.let { adapter.collection = it }
                hideProgress()
            }
        }
    }

    override fun initializeView() {
        tv_normal.visible()
        tv_normal.text = "任务分配"

        //setting flow tag
        setFlow(vm.detail?.reason_types)

        cl_message.setOnClickListener {
            // The SMS sheet opens only after getSmsInfo has filled vm.smsInfo; until then a toast
            // is shown instead.
            if (null == vm?.smsInfo) {
                MDToast.makeText(this, "无法获取人员信息", MDToast.LENGTH_SHORT).show()
            } else {
                showMessdDialog()
            }
        }
        rv_allocation.adapter = adapter
        // Single selection: selectedIndex is -1 until a row is picked. Otherwise it is the index
        // of the previous pick, which is cleared before the new row is marked. Index and model are
        // kept for the allocate button.
        adapter.itemClickListener = { model, i ->
            val selectedIndex = vm.selectedIndex
            if (selectedIndex != -1) {
                adapter.collection[selectedIndex].selectedL.value = false
            }
            adapter.collection[i].selectedL.value = true
            adapter.notifyDataSetChanged()
            vm.selectedIndex = i
            vm.item = model
        }

        //分派按钮
        bn_intercept.setOnClickListener {
            // Nothing happens until a row whose user is non-null has been picked and the detail
            // has a peccancy_no. The return@let exits only the inner block.
            vm.item?.user?.let { user ->
                vm.detail?.let { detail ->
                    val no = detail.peccancy_no ?: return@let

                    // postTask runs from the positive button without dismissing this dialog, so
                    // the dialog stays up while the request runs.
                    TitleTxtDialog(this@LeaderAllocationActivity)
                        .setAnimationEnable(true)
                        .setTitleText("确认分配")
                        .setContentText("       确认分配后无法转交给他人哦，请根据情况距离分配哦。")
                        .setNegativeText("取消")
                        .setPositiveText("确定分配")
                        .setNegativeListener { d -> d?.dismiss() }
                        .setPositiveListener { d ->
                            postTask(user, no)
                        }
                        .show()
                }
            }
        }
    }

    // Each reason code is turned into a type by ReasonTYPE.setupType, and that type's mess text
    // becomes the tag label. A null list leaves the flow tag without an adapter.
    private fun setFlow(reasonTypes: ArrayList<Int>?) {
        reasonTypes?.let {
            val types = it.map { ReasonTYPE.setupType(it) }
            val adapter = TagAdapter(types, types.map { it.mess })
            db.flowTag.adapter = adapter
        }
    }


    // When the callback gets an error, it returns right after handleFailure and skips the toast,
    // broadcast, finish and completion callback.
    fun postTask(model: UserModel, no: String) {
        showProgress()
        val req = HomeApi.PostAllocateTaskReq()
        req.peccancy_no = no
        req.user_id = model.user_id
        vm.postAllocatedTask(req) {
            it ?. let {
                handleFailure(it)
                return@postAllocatedTask
            }
            hideProgress()
            MDToast.makeText(this, "分配成功", MDToast.LENGTH_SHORT).show()
            // Only peccancy_no is set on the message. It is sent as JSON in the "json" extra with
            // the ALLOCATED action, through App.app's current activity. No broadcast goes out when
            // there is no such activity or when serialization throws.
            val message = ViolationManager.VehicleMessage().apply {
                this.peccancy_no = no
            }
            val action = BroadcastName.ALLOCATED.value
            App.app?.activity?.let { activity ->
                val broadcastIntent = android.content.Intent()
                val json = try {
                    Gson().toJson(message, ViolationManager.VehicleMessage::class.java)
                } catch (e: Exception) {
                    print(e.message)
                    null
                }
                json?.let { s ->
                    broadcastIntent.putExtra("json", s)
                    broadcastIntent.action = action
                    activity.sendBroadcast(broadcastIntent)
                }
            }
            // finish is called before the payload's completion callback, which receives an empty
            // string.
            finish()
            intent?.let { payload ->
                payload.complete?.let {
                    it("")
                }
            }
        }
    }

    override fun initializeDB() {
        db.vm = vm
    }

    // This nested type is the screen's own payload, not android.content.Intent, which is why
    // postTask builds its broadcast with the qualified name.
    class Intent : BaseCompleteIntent<String>() {
        var detail: VehicleDetailModel? = null
    }

    // Returns without building a sheet when no SMS info has loaded.
    fun showMessdDialog() {
        val smsInfo = vm.smsInfo ?: return
        val view = layoutInflater.inflate(R.layout.bottom_message, null)
        val dialog = BottomSheetDialog(this)
        // open the bottom sheet fully expanded
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val tv_cancel = view.tv_cancel
        val tv_content = view.tv_content
        val rv_staff = view.rv_staff
        val bn_Sure = view.bn_Sure
        val fl_mess_progress = view.fl_mess_progress

        // With no contacts the send button starts disabled. The send callback below is the only
        // place that enables it again.
        if (smsInfo.contacts.isNullOrEmpty()) {
            bn_Sure.isEnabled = false
        }

        tv_cancel.setOnClickListener { dialog.dismiss() }
        tv_content.text = smsInfo.content

        rv_staff.adapter = staffAdapter
        staffAdapter.collection = smsInfo.contacts

        //发送短信
        bn_Sure.setOnClickListener {
            val req = HomeApi.PostSendMessageReq()
            // Leaves the listener without sending when the detail or its peccancy_no is missing.
            req.peccancy_no = vm?.detail?.peccancy_no ?: return@setOnClickListener

            // The button stays disabled and the progress overlay shows while the request runs.
            // Whatever the outcome, the callback restores both and dismisses the sheet. After a
            // success the message row is made invisible.
            bn_Sure.isEnabled = false
            fl_mess_progress.visible()
            vm.sendMessage(req) {
                it?.let {
                    handleFailure(it)
                } ?: run {
                    cl_message.invisible()
                }
                fl_mess_progress.invisible()
                dialog.dismiss()
                bn_Sure.isEnabled = true
            }
        }

        dialog.setContentView(view)
        dialog.show()
    }
}
