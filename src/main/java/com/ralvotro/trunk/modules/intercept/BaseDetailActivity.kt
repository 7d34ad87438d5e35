/*
 * Base screen for showing one violation record and letting the user dismiss it. The record passed
 * in the launch intent seeds the view model, and its peccancy_no is used to load the full record
 * from the server. The reply fills the reason tags, the image strip, the location icon and the
 * driving list. Subclasses supply the layout, which must contain the view ids looked up here.
 * showRejectedDialog collects a dismissal reason in a bottom sheet and hands it to dropTask, which
 * posts it, broadcasts the record number under the IGNORED action and closes the screen.
 */
package com.ralvotro.trunk.modules.intercept

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.utils.StatusBarUtil
import com.ralvotro.trunk.base.view.MDToast
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.ImageAdapter
import com.ralvotro.trunk.modules.home.common.DrivingAdapter
import com.ralvotro.trunk.modules.home.common.TagAdapter
import com.ralvotro.trunk.modules.home.member.model.ReasonTYPE
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import com.ralvotro.trunk.modules.intercept.viewmodel.ViolationDetailVM
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 违章详情页基类
 */
abstract class BaseDetailActivity<DB : ViewDataBinding>(@LayoutRes val id: Int) :
    BaseViolationActivity<ViolationDetailVM, DB>(id) {

    /**
     * initializeView attaches this adapter to rv_images, and getViolationDetail replaces its
     * collection when the server reply arrives.
     */
    val imageAdapter = ImageAdapter()
    /**
     * Attached to rv_driving in initializeView and filled from the same reply.
     */
    val drivingAdapter = DrivingAdapter()

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than only once at creation.
        StatusBarUtil.setStatusBarNoTitle(this)

    }

    /**
     * Copies the intent's record into the view model; if that is null, getViolationDetail skips
     * the request.
     */
    override fun createVM(): ViolationDetailVM {
        return ViewModelProvider(this).get(ViolationDetailVM::class.java).apply {
            this.vehicleDetail = intent?.detail
        }
    }

    override fun initializeData() {
        getViolationDetail()
    }

    /**
     * Open so subclasses can change how the record is loaded.
     */
    open fun getViolationDetail() {
        showProgress()
        vm.vehicleDetail?.let {
            val req = InterceptApi.GetVehicleDetailReq()
            req.peccancy_no = it.peccancy_no
            // The callback can carry both values: an error is reported through handleFailure, a
            // result is still applied if present, and hideProgress runs in either case.
            vm.getVehicleDetail(req) { result, error ->
                if (error != null) {
                    handleFailure(error)
                }
                result?.let {
                    setFlow(it.reason_types)
                    // A null image list becomes an empty list, so the strip is cleared rather than
                    // left with old images.
                    imageAdapter.collection = it.images ?: arrayListOf()
                    // has_gps decides which of the two location icons is visible; the other one is
                    // hidden.
                    if (it.has_gps) {
                        findViewById<ImageView>(R.id.iv_location)?.visible()
                        findViewById<ImageView>(R.id.iv_location_dis)?.invisible()

                    } else if (!it.has_gps) {
                        findViewById<ImageView>(R.id.iv_location_dis)?.visible()
                        findViewById<ImageView>(R.id.iv_location)?.invisible()
                    }

                    drivingAdapter.collection = it.driving_areas
                }
                hideProgress()

            }
        }

    }

    /**
     * Each reason code becomes a ReasonTYPE through setupType, and each model's mess becomes its
     * label, so both lists reach TagAdapter in the same order. For codes [2, 5], the flow shows
     * two tags whose labels come from the two models. A null list leaves the flow untouched, and
     * an empty list installs an adapter with no tags.
     */
    fun setFlow(reasonTypes: ArrayList<Int>?) {
        reasonTypes?.let {
            val models = it.map {
                ReasonTYPE.setupType(it)
            }
            val reasons = models.map {
                it.mess
            }
            val adapter = TagAdapter(models, reasons)
            val flow = findViewById<TagFlowLayout>(R.id.flow_tag)
            flow?.adapter = adapter
        }
    }

    override fun initializeView() {
        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<TextView>(R.id.tv_normal).setText("违章详情")


        // Opens the player with the intent record's number, which may be null.
        findViewById<LinearLayout>(R.id.ll_player).setOnClickListener {
            Router.openPlayerActivity(vm.vehicleDetail?.peccancy_no)

        }
        findViewById<RecyclerView>(R.id.rv_images).adapter = imageAdapter
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_images).layoutManager = manager
        // The gallery URLs come from vm.vehicleDetail.images, not from the adapter's collection,
        // and the tapped position selects the starting image. For example, with three images,
        // tapping position 1 opens the gallery at the second URL.
        imageAdapter.itemClickListener = { _, position ->
            var list = arrayListOf<String>()
            for (image in vm.vehicleDetail?.images ?: arrayListOf()) {
                list.add(image.url)
            }
            Router.openImages(this, list, position)
        }


        findViewById<RecyclerView>(R.id.rv_driving).adapter = drivingAdapter
        // Opens another detail screen for the tapped driving item, passing a fresh
        // VehicleDetailModel that holds only that item's peccancy_no.
        drivingAdapter.itemClickListener = { model, _ ->
            var vehicleDetailModel = VehicleDetailModel()
            vehicleDetailModel.peccancy_no = model.peccancy_no
            Router.openCommonDetailActivity(vehicleDetailModel)

        }

    }

    /**
     * reason and checkedOption are locals captured by the listeners below, so each dialog starts
     * with no choice and its own state.
     */
    fun showRejectedDialog() {
        val view = layoutInflater.inflate(R.layout.bottom_reject, null)
        val dialog = BottomSheetDialog(this)
        // Expands the sheet fully once it is shown, using the sheet view found by the Material
        // design_bottom_sheet id.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = bottomSheet?.let {
                BottomSheetBehavior.from(it)
            }
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
        var reason = ""
        // 0 means nothing is chosen, 1 to 3 mean a preset row, and 4 means the free-text "other"
        // row.
        var checkedOption = 0
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val btnSure = view.findViewById<Button>(R.id.bn_Sure)

        val clFirst = view.findViewById<ConstraintLayout>(R.id.cl_first)

        val ivFirstChecked = view.findViewById<View>(R.id.iv_first_checked)
        val ivFirstUnchecked = view.findViewById<View>(R.id.iv_first_unchecked)
        val tvFirst = view.findViewById<TextView>(R.id.tv_first)
        val clSecond = view.findViewById<ConstraintLayout>(R.id.cl_second)

        val ivSecondChecked = view.findViewById<View>(R.id.iv_second_checked)
        val ivSecondUnchecked = view.findViewById<View>(R.id.iv_second_unchecked)

        val tvSecond = view.findViewById<TextView>(R.id.tv_second)
        val clThird = view.findViewById<View>(R.id.cl_third)
        val tvThird = view.findViewById<TextView>(R.id.tv_third)
        val ivThirdChecked = view.findViewById<View>(R.id.iv_third_checked)
        val ivThirdUnchecked = view.findViewById<View>(R.id.iv_third_unchecked)
        val clFourth = view.findViewById<ConstraintLayout>(R.id.cl_other)
        val ivFourthChecked = view.findViewById<View>(R.id.iv_other_checked)
        val ivFourthUnchecked = view.findViewById<View>(R.id.iv_other_unchecked)
        val etReject = view.findViewById<EditText>(R.id.et_reject)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Confirming with nothing chosen shows a toast and keeps the dialog open. For option 4 the
        // text field must be non-empty and its text becomes the reason. For options 1 to 3 the
        // reason was already set when the row was tapped; for example, choosing the second row
        // sends tvSecond's text.
        btnSure.setOnClickListener {
            if (checkedOption == 0) {
                MDToast.makeText(it.context, "忽略原因不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (checkedOption == 4) {
                if (etReject.text.isNullOrEmpty()) {
                    MDToast.makeText(it.context, "忽略原因不能为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else {
                    reason = etReject?.text.toString()
                }
            }
            dialog.dismiss()
            var req = InterceptApi.PostDropTaskReq()
            req.peccancy_no = vm.vehicleDetail?.peccancy_no
            req.reason = reason
            dropTask(req)
        }

        // Each row listener shows its own checked icon and every other row's unchecked icon, so
        // only one option looks selected. Preset rows also disable the text field and copy their
        // label into reason.
        clFirst.setOnClickListener {
            ivFirstChecked.visible()
            ivFirstUnchecked.invisible()
            ivSecondChecked.invisible()
            ivSecondUnchecked.visible()
            ivThirdChecked.invisible()
            ivThirdUnchecked.visible()
            ivFourthChecked.invisible()
            ivFourthUnchecked.visible()
            etReject.setEnabled(false)
            reason = tvFirst.text.toString()
            checkedOption = 1
        }
        clSecond.setOnClickListener {
            ivFirstChecked.invisible()
            ivFirstUnchecked.visible()
            ivSecondChecked.visible()
            ivSecondUnchecked.invisible()
            ivThirdChecked.invisible()
            ivThirdUnchecked.visible()
            ivFourthChecked.invisible()
            ivFourthUnchecked.visible()
            etReject.setEnabled(false)
            reason = tvSecond.text.toString()
            checkedOption = 2
        }
        clThird.setOnClickListener {
            ivFirstChecked.invisible()
            ivFirstUnchecked.visible()
            ivSecondChecked.invisible()
            ivSecondUnchecked.visible()
            ivThirdChecked.visible()
            ivThirdUnchecked.invisible()
            ivFourthChecked.invisible()
            ivFourthUnchecked.visible()
            etReject.setEnabled(false)
            reason = tvThird.text.toString()
            checkedOption = 3

        }
        // This row enables and focuses the text field but does not set reason. A preset label
        // chosen earlier stays in reason until confirming with valid text replaces it.
        clFourth.setOnClickListener {
            ivFirstChecked.invisible()
            ivFirstUnchecked.visible()
            ivSecondChecked.invisible()
            ivSecondUnchecked.visible()
            ivThirdChecked.invisible()
            ivThirdUnchecked.visible()
            ivFourthChecked.visible()
            ivFourthUnchecked.invisible()
            etReject.setEnabled(true)
            etReject.requestFocus()
            checkedOption = 4
        }
        dialog.setContentView(view);
        dialog.show()


    }

    //忽略任务
    private fun dropTask(req: InterceptApi.PostDropTaskReq) {
        // Posts the dismissal. On success or error code 20003, it broadcasts the record number and
        // finishes the screen.
        showProgress()
        vm.postDropTask(req) { error ->
            if (error == null) {
                var msg = ViolationManager.VehicleMessage()
                // Throws if the request has no peccancy_no.
                msg.peccancy_no = req.peccancy_no!!
                // 广播已忽略的违章
                val action = BroadcastName.IGNORED.value
                // The broadcast goes through App.app's current activity; if there is none, it is
                // skipped but the screen still finishes.
                val activity = App.app?.activity
                if (activity != null) {
                    val intent = android.content.Intent()
                    var json: String? = null
                    try {
                        // The message is sent as JSON under the "json" extra. If serialization
                        // throws, the message is printed and no broadcast is sent.
                        json = Gson().toJson(msg, ViolationManager.VehicleMessage::class.java)
                    } catch (e: Exception) {
                        print(e.message)
                    }
                    if (json != null) {
                        intent.putExtra("json", json)
                        intent.action = action
                        activity.sendBroadcast(intent)
                    }
                }
                finish()
                // Only the plain success path shows the "ignored" toast.
                MDToast.makeText(this, "已忽略", MDToast.LENGTH_SHORT).show()

            } else {
                handleFailure(error)
                // 20003 is reported by handleFailure and then handled like success for
                // broadcasting and closing, without the toast. Other errors leave the screen open.
                if (error.code == 20003) {
                    var msg = ViolationManager.VehicleMessage()
                    msg.peccancy_no = req.peccancy_no!!

                    val action = BroadcastName.IGNORED.value
                    val activity = App.app?.activity
                    if (activity != null) {
                        val intent = android.content.Intent()
                        var json: String? = null
                        try {
                            json = Gson().toJson(msg, ViolationManager.VehicleMessage::class.java)
                        } catch (e: Exception) {
                            print(e.message)
                        }
                        if (json != null) {
                            intent.putExtra("json", json)
                            intent.action = action
                            activity.sendBroadcast(intent)
                        }
                    }
                    finish()
                }

            }
            // Runs after either branch, including after finish has been called.
            hideProgress()
        }
    }
}
