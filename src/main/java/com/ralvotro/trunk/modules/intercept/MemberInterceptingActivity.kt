/*
 * Runs the intercept screen for one vehicle violation, seeding the view model from the launching
 * intent's detail and driving the views from its LiveData. Watching the remark text swaps the edit
 * area and the mark overlay, and watching the photo list switches the intercept button on and off.
 * Photos are picked after a storage permission request, uploaded when the picker returns, and then
 * prepended to both vm.list and the photo layout. Confirming the dialog posts the photos and note
 * to complete the task. On success it broadcasts the violation number as JSON, shows a toast and
 * closes the screen.
 */
package com.ralvotro.trunk.modules.intercept

import android.Manifest
import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.functional.showToast
import com.ralvotro.trunk.base.platform.ViolationManager
import com.ralvotro.trunk.base.router.Router
import com.ralvotro.trunk.base.view.MDToast
import com.ralvotro.trunk.base.view.SelectPhotoLayout
import com.ralvotro.trunk.base.view.TitleTxtDialog
import com.ralvotro.trunk.databinding.ActivityMemberInterceptingBinding
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.common.BroadcastName
import com.ralvotro.trunk.modules.common.ImageModel
import com.ralvotro.trunk.modules.intercept.api.InterceptApi
import com.ralvotro.trunk.modules.intercept.viewmodel.MemberInterceptingVM
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.android.synthetic.main.activity_member_intercepting.*
import java.io.File

class MemberInterceptingActivity :
    BaseInterceptActivity<MemberInterceptingVM, ActivityMemberInterceptingBinding>(R.layout.activity_member_intercepting) {

    /**
     * Detail and plate number are copied onto the view model before any observer or load reads
     * them; both stay null when the intent or its detail is missing.
     */
    override fun createVM(): MemberInterceptingVM {
        val vm = ViewModelProvider(this).get(MemberInterceptingVM::class.java)
        vm.vehicleDetail = this.intent?.detail
        vm.plateNo = this.intent?.detail?.plate_no
        return vm
    }

    private fun observeText() {
        // An empty or null remark shows the edit area and hides the mark overlay; any other text
        // reverses this, so only one of the two is visible at a time.
        vm.noteL.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                fl_edit.visible()
                fl_mark.invisible()
            } else {
                fl_edit.invisible()
                fl_mark.visible()
            }
        })
    }

    private fun observeImages() {
        // A null list leaves the button as it is, an empty list disables it and a non-empty one
        // enables it, so completing needs at least one uploaded photo.
        vm.imagesL.observe(this, Observer {
            when {
                it != null && it.size > 0 -> {
                    bn_intercept.isEnabled = true
                }
                it != null && it.size == 0 -> {
                    bn_intercept.isEnabled = false
                }
            }
        })
    }

    override fun initializeData() {
        // The base setup runs first, then both observers are attached before the detail images are
        // requested.
        super.initializeData()
        observeImages()
        observeText()
        loadInterceptImages()
    }

    override fun loadCoordinate() {
        showProgress()
        // The error goes to handleFailure whether or not it is null. The no-track marker is shown
        // for both a null and an empty coordinate list, and progress is hidden in every callback.
        vm.loadCoordinate { coordinates, error ->
            handleFailure(error)
            if (coordinates.isNullOrEmpty()) {
                fl_no_track.visible()
            }
            hideProgress()
        }
    }

    private fun loadInterceptImages() {
        // The detail is fetched only when it carries no images, and the method returns quietly
        // when there is no violation number to ask with.
        if (vm.vehicleDetail?.images.isNullOrEmpty()) {
            val req = InterceptApi.GetVehicleDetailReq()
            req.peccancy_no = vm.vehicleDetail?.peccancy_no ?: return
            this.vm.getVehicleDetail(req) { model, error ->
                error?.let { handleFailure(it) }
                hideProgress()
            }
        }
    }

    override fun initializeView() {
        super.initializeView()
        tv_normal.visible()
        tv_normal.text = "正在拦截"
        renderInterceptDialog()
        renderSelectPhotoLayout()
        // The edit area and the mark overlay open the same remark screen seeded with the current
        // note, and each writes the returned text back to vm.note.
        fl_edit.setOnClickListener {
            Router.openRemarkActivity(vm.note)?.complete = {
                vm.note = it
            }
        }
        fl_mark.alpha = 0.9F
        fl_mark.setOnClickListener {
            Router.openRemarkActivity(vm.note)?.complete = {
                vm.note = it
            }
        }
    }

    private fun renderSelectPhotoLayout() {
        selectPhotoLayout.setOnSelectPhotoListener(object : SelectPhotoLayout.OnSelectPhotoClickListener {

            override fun onCameraSelect() {
                // The limit of four is checked against the layout's own data count, not vm.list.
                // The picker opens only if the permission is granted, and a stream error is just
                // printed.
                if (selectPhotoLayout.data.size == 4) {
                    MDToast.makeText(this@MemberInterceptingActivity, "小主~ 最多只能上传4张照片", MDToast.LENGTH_SHORT).show()
                    return
                }
                RxPermissions(this@MemberInterceptingActivity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe({
                        if (it) {
                            Router.openPhoto(this@MemberInterceptingActivity, MimeType.ofImage(), 1)
                        }

                    }, {
                        it.printStackTrace()
                    })

            }

            override fun onPhotoDelete(view: ImageView, images: List<String>, position: Int) {
                // Deletion by position assumes vm.list and the layout's thumbnails share the same
                // order, which holds because postImage prepends to both together. Re-posting the
                // list to imagesL disables the intercept button once it is empty.
                vm.list.removeAt(position)
                vm.imagesL.value = vm.list
            }

            override fun onPhotoClick(view: ImageView, list: List<String>?, position: Int) {
                // A null or empty list opens nothing; otherwise the viewer starts at the tapped
                // position.
                if (list.isNullOrEmpty()) return
                Router.openImages(this@MemberInterceptingActivity, list as ArrayList, position)
            }
        })
    }

    private fun renderInterceptDialog() {
        bn_intercept.setOnClickListener {
            val dialog = TitleTxtDialog(this@MemberInterceptingActivity)
            dialog.setAnimationEnable(true)
            dialog.setTitleText("确认拦截")
            dialog.setContentText("       确认完成后将无法撤销更改，车辆违章数据都将固定信息，建议确保无误后再确认完成")
            dialog.setNegativeText("取消")
            dialog.setPositiveText("确认完成")
            // Only the negative button dismisses the dialog; the positive one starts finishTask
            // and leaves closing to the activity's finish on success.
            dialog.setNegativeListener(object : TitleTxtDialog.OnNegativeListener {
                override fun onClick(dialog: TitleTxtDialog?) {
                    dialog?.dismiss()
                }
            })
            dialog.setPositiveListener(object : TitleTxtDialog.OnPositiveListener {
                override fun onClick(dialog: TitleTxtDialog?) {
                    finishTask()
                }
            })
            dialog.show()
        }
    }

    private fun finishTask() {
        // Without a violation number it returns before showing progress or sending anything. The
        // request carries the current vm.list and vm.note as they are at confirm time.
        val peccancyNo = vm.vehicleDetail?.peccancy_no ?: return
        showProgress()
        val req = InterceptApi.PostCompetedTaskReq()
        req.peccancy_no = peccancyNo
        req.images = vm.list
        req.handle_note = vm.note

        vm.postCompleteTask(req) { error ->
            if (error == null) {
                val message = ViolationManager.VehicleMessage()
                message.peccancy_no = peccancyNo
                val name = BroadcastName.INTERCEPTED.value
                // The broadcast is sent only when App.app has a current activity and serialization
                // succeeds, while the toast and finish happen regardless.
                App.app?.activity?.let { activity ->
                    val intent = android.content.Intent()
                    val json = try {
                        Gson().toJson(message, ViolationManager.VehicleMessage::class.java)
                    } catch (e: Exception) {
                        System.out.print(e.message)
                        null
                    }
                    if (json != null) {
                        intent.putExtra("json", json)
                        intent.action = name
                        activity.sendBroadcast(intent)
                    }
                }
                MDToast.makeText(this@MemberInterceptingActivity, "完成拦截", MDToast.LENGTH_SHORT).show()
                finish()

            } else {
                handleFailure(error)
            }
            hideProgress()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 11 is handled. Null data shows a failure toast, and
        // from several picked paths only the first is uploaded.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 11
        ) {
            if (data == null) {
                showToast("选择图片失败")
                return
            }
            Matisse.obtainResult(data)
            val pathResults = Matisse.obtainPathResult(data)
            if (pathResults.isNotEmpty()) {
                val file = File(pathResults.first())
                postImage(file)
            }
        }
    }

    private fun postImage(file: File?) {
        // A null file is ignored. Upload errors are dropped, so the list and the layout change
        // only when a model comes back.
        file ?: return
        this.vm.postImage(this, file, "handle") { model, error ->
            model?.let {
                val image = ImageModel()
                image.width = model.width
                image.height = model.height
                image.url = model.url
                // The upload result is put first in vm.list, as the layout puts its thumbnail
                // first, keeping their indices aligned for onPhotoDelete.
                vm.list.add(0, image)
                vm.imagesL.value = vm.list
                selectPhotoLayout.addFile(file)
            }
        }
    }

    override fun initializeDB() {
        // Binding the view model lets the layout's data binding read its fields.
        db.vm = vm
    }

}
