/*
 * Asks Api.checkVersion whether a newer build exists and, when the returned model calls for it,
 * shows an update dialog built from that model. Accepting the dialog starts the download. It
 * requests the storage permission, shows the progress overlay, creates the target file, runs
 * downloadFile on the IO dispatcher, and observes its status and speed LiveData on the activity's
 * lifecycle. On success, installApk sends an install intent through a PendingIntent. The force
 * flag runs through every step: declining closes the activity, and the overlay stays visible after
 * the download finishes.
 */
package com.ralvotro.trunk.base.platform.update

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ralvotro.trunk.base.extension.invisible
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.functional.createFile
import com.ralvotro.trunk.base.functional.downloadFile
import com.ralvotro.trunk.base.functional.getFileUri
import com.ralvotro.trunk.base.platform.DownloadStatue
import com.ralvotro.trunk.base.view.UpdateDialog
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VersionManager {
    companion object {
        /**
         * Shared instance; the class keeps no fields, so every call depends only on its arguments.
         */
        val instance = VersionManager()
    }

    fun checkUpdate(
        activity: AppCompatActivity,
        dialog: UpdateDialog?,
        textView: TextView,
        clView: ConstraintLayout
    ) {
        // The callback's second argument is ignored, and a null model shows nothing. Force is
        // checked first, so a model with both flags true gets the forced dialog.
        Api.checkVersion { model, _ ->
            model?.run {
                if (is_force_update) {
                    showUpdateDialog(activity, dialog, model, true, textView, clView)
                } else {
                    if (is_need_update) {
                        showUpdateDialog(activity, dialog, model, false, textView, clView)
                    }
                }
            }
        }
    }

    private fun showUpdateDialog(
        activity: AppCompatActivity,
        dialog: UpdateDialog?,
        version: VersionModel,
        force: Boolean,
        textView: TextView,
        clView: ConstraintLayout
    ) {
        // With a null dialog nothing is configured or shown, so no download can start from this
        // path.
        dialog?.let {
            dialog.setAnimationEnable(true)
            dialog.setTitleText("发现新版本 V${version.latest_version}")
            dialog.setContentText(version.description)
            // Only the negative label depends on force; the title shows latest_version and the
            // body shows description.
            if (force) {
                dialog.setNegativeText("退出")
            } else {
                dialog.setNegativeText("残忍拒绝")
            }
            dialog.setPositiveText("立即更新")
            dialog.setNegativeListener(object : UpdateDialog.OnNegativeListener {
                override fun onClick(negativeDialog: UpdateDialog) {
                    // In forced mode declining finishes the activity instead of closing the
                    // dialog.
                    if (force) {
                        activity.finish()
                    } else {
                        dialog.dismiss()
                    }
                }
            })
            dialog.setPositiveListener(object : UpdateDialog.OnPositiveListener {
                override fun onClick(positiveDialog: UpdateDialog) {
                    // The dialog is not dismissed here; the download gets the same force flag and
                    // the model's download_url.
                    download(activity, version.download_url, force, textView, clView)
                }
            })
            dialog.show()
        }
    }

    /**
     * Can also be called directly. The activity must be able to host lifecycle observers, because
     * both LiveData streams are bound to it.
     */
    fun download(
        activity: AppCompatActivity, url: String, force: Boolean,
        textView: TextView,
        clView: ConstraintLayout
    ) {
        RxPermissions(activity)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe({
                // Without the storage permission nothing is downloaded.
                if (it) {
                    // The overlay appears before the file exists. If createFile returns null, it
                    // stays visible and nothing is downloaded.
                    clView.alpha = 0.8f
                    clView.visible()
                    val file = createFile(activity, "apk", "gateway.apk")
                    file?.let {
                        // Each call creates new LiveData objects. downloadFile receives them and
                        // runs off the main thread, while the observers below receive updates only
                        // while the activity lifecycle is active.
                        val statueLiveData = MutableLiveData<DownloadStatue>()
                        val speedLiveData = MutableLiveData<String>()
                        GlobalScope.launch(Dispatchers.IO) {
                            downloadFile(url, file, statueLiveData, speedLiveData)
                        }
                        // Only Success is acted on; every other status leaves the overlay and text
                        // unchanged.
                        statueLiveData.observe(activity, Observer {
                            it?.let {
                                when (it) {
                                    DownloadStatue.Success -> {
                                        // For optional updates the overlay is hidden before
                                        // installing; for forced ones it stays visible.
                                        if (!force) {
                                            clView.invisible()
                                        }
                                        installApk(activity, file)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        })
                        speedLiveData.observe(activity, Observer {
                            // The speed value is shown exactly as the downloader sends it.
                            textView.text = "${it}"
                        })
                    }
                }
            }, {
                // A permission request error is only printed; the overlay is never shown.
                it.printStackTrace()
            })
    }

    /**
     * getFileUri supplies the content URI, and FLAG_GRANT_READ_URI_PERMISSION lets the package
     * installer read the file behind it.
     */
    internal fun installApk(context: Context, file: File) {
        val intent =
            Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(
            getFileUri(context, file),
            "application/vnd.android.package-archive"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        } else {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // Request code 0 with FLAG_IMMUTABLE; send() starts the installer right away from the
        // given context.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0, intent, PendingIntent.FLAG_IMMUTABLE
        )
        pendingIntent.send()
    }
}
