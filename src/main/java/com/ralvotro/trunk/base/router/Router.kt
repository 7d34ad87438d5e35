/*
 * Opens every screen of the app from one static entry point, usually launching from the activity
 * held in App.app. Before starting a screen, most routes create a payload object with putIntent,
 * fill it with arguments such as the vehicle detail, and store it in DataCenter.intentMap under
 * the payload type's class name, so only an empty Intent crosses the Android boundary.
 * openViolationDetailActivity and openSchema choose a detail screen from the user's role and the
 * record's status through the open…DetailActivity helpers. The rest start system screens (location
 * settings, dialer) or pickers with fixed request codes, to be handled in the calling activity's
 * onActivityResult.
 */
package com.ralvotro.trunk.base.router

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.ralvotro.trunk.base.platform.BaseIntent
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.utils.ImageUtil
import com.ralvotro.trunk.modules.App
import com.ralvotro.trunk.modules.account.AccountPhoneActivity
import com.ralvotro.trunk.modules.account.CameraRecordActivity
import com.ralvotro.trunk.modules.account.SirCompletedActivity
import com.ralvotro.trunk.modules.account.TotalViolationDetailActivity
import com.ralvotro.trunk.modules.account.UserLocationsActivity
import com.ralvotro.trunk.modules.common.PhotoPagerActivity
import com.ralvotro.trunk.modules.common.player.PlayerActivity
import com.ralvotro.trunk.modules.home.common.HomeActivity
import com.ralvotro.trunk.modules.home.common.RemarkActivity
import com.ralvotro.trunk.modules.home.leader.LeaderAllocationActivity
import com.ralvotro.trunk.modules.home.leader.model.VehicleType
import com.ralvotro.trunk.modules.home.member.model.VehicleDetailModel
import com.ralvotro.trunk.modules.intercept.BaseDetailActivity
import com.ralvotro.trunk.modules.intercept.BaseInterceptActivity
import com.ralvotro.trunk.modules.intercept.BaseViolationActivity
import com.ralvotro.trunk.modules.intercept.IgnoredDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderAllocatedPreviewMapActivity
import com.ralvotro.trunk.modules.intercept.LeaderCompletedDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderInterceptingActivity
import com.ralvotro.trunk.modules.intercept.LeaderNotInterceptDetailActivity
import com.ralvotro.trunk.modules.intercept.LeaderPreviewMapActivity
import com.ralvotro.trunk.modules.intercept.LeaderUnAllocatedDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberCompletedDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberInterceptingActivity
import com.ralvotro.trunk.modules.intercept.MemberNotInterceptDetailActivity
import com.ralvotro.trunk.modules.intercept.MemberPreviewMapActivity
import com.ralvotro.trunk.modules.intercept.SirDetailActivity
import com.ralvotro.trunk.modules.intercept.SirPreviewMapActivity
import com.ralvotro.trunk.modules.login.LoginActivity
import com.ralvotro.trunk.modules.login.SetPwdActivity
import com.ralvotro.trunk.modules.login.api.LoginApi
import com.tbruyelle.rxpermissions3.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import java.io.File

/**
 * Holds no state; all routing lives in the companion object, so calls look like
 * Router.openHomeActivity().
 */
class Router {
    companion object {
        // Creates the payload for the target activity and registers it in the DataCenter under its class name
        private inline fun <reified T : BaseIntent> putIntent(): T {
            // Needs a public no-argument constructor on T; reflection throws at runtime if there
            // isn't one.
            val intent = T::class.java.newInstance()
            // The key comes from the payload type, not the screen, so every route using
            // BaseViolationActivity.Intent writes under the same key whichever activity it starts.
            DataCenter.instance.intentMap[T::class.toString()] = intent
            return intent
        }

        /**
         * Returns at once on a null number; if there is no current activity, the payload is still
         * registered but nothing starts.
         */
        fun openPlayerActivity(no: String?) {
            if (no == null)
                return
            val activityContext = App.app?.activity
            putIntent<PlayerActivity.Intent>().no = no
            activityContext?.startActivity(
                Intent(
                    activityContext, PlayerActivity::class.java
                )
            )
        }

        /**
         * Unlike openViolationDetailActivity, always opens TotalViolationDetailActivity whatever
         * the user's role or the record's status.
         */
        fun openCommonDetailActivity(detail: VehicleDetailModel?) {
            if (detail == null)
                return
            val activityContext = App.app?.activity ?: return
            putIntent<BaseViolationActivity.Intent>().detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, TotalViolationDetailActivity::class.java
                )
            )
            // Runs after the new screen is started, so moving from one total-violation detail to
            // another replaces the old screen instead of stacking a second copy.
            if (activityContext is TotalViolationDetailActivity) {
                activityContext.finish()
            }
        }

        /**
         * Registers the payload once, then routes by user type and record status; for example a
         * LEADER user with status UNALLOCATED lands on LeaderUnAllocatedDetailActivity.
         */
        fun openViolationDetailActivity(detail: VehicleDetailModel?) {
            if (detail == null)
                return
            val activityContext = App.app?.activity ?: return
            // No logged-in user means no routing at all, and the payload is not registered either.
            val user = DataCenter.instance.user ?: return
            // Written here and not in the role helpers below, so those helpers rely on this entry
            // already being in DataCenter when they start a screen.
            putIntent<BaseViolationActivity.Intent>().detail = detail
            // A user type matching none of the four branches starts no activity.
            when (user.type) {
                LoginApi.UserType.SIR.value -> {
                    openSirDetailActivity(detail)
                }
                LoginApi.UserType.LEADER.value -> {
                    openLeaderDetailActivity(detail)
                }
                LoginApi.UserType.NORMAL.value -> {
                    openMemberDetailActivity(detail)
                }
                LoginApi.UserType.RESIDENT.value -> {
                    openResidentDetailActivity(detail)
                }
            }
            // Detail and intercept screens are finished after the new one starts, so repeated
            // navigation replaces them; this step runs even when no role or status branch started
            // anything.
            when (activityContext) {
                is BaseDetailActivity<*> -> {
                    activityContext.finish()
                }
                is BaseInterceptActivity<*, *> -> {
                    activityContext.finish()
                }
            }

        }

        /**
         * Starts a screen only; the payload must already be registered, and statuses not listed
         * here (such as NOT_INTERCEPT_RESIDENT) start nothing.
         */
        fun openSirDetailActivity(detail: VehicleDetailModel) {
            val activityContext = App.app?.activity
            when (detail.status) {
                VehicleType.UNALLOCATED.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, SirDetailActivity::class.java
                        )
                    )
                }
                // Same target as UNALLOCATED: the SIR role sees both states on SirDetailActivity.
                VehicleType.NOT_INTERCEPT_MEMBER.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, SirDetailActivity::class.java
                        )
                    )
                }
                // The SIR role reuses the leader screens for the intercepting and intercepted
                // states.
                VehicleType.INTERCEPTING.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, LeaderInterceptingActivity::class.java
                        )
                    )
                }
                VehicleType.IGNORED.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, IgnoredDetailActivity::class.java
                        )
                    )
                }
                VehicleType.INTERCEPTED.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, LeaderCompletedDetailActivity::class.java
                        )
                    )
                }
            }
        }

        /**
         * Each of the five statuses has its own leader screen except IGNORED, which shares
         * IgnoredDetailActivity with the other roles.
         */
        fun openLeaderDetailActivity(detail: VehicleDetailModel) {
            val activityContext = App.app?.activity
            when (detail.status) {
                VehicleType.UNALLOCATED.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, LeaderUnAllocatedDetailActivity::class.java
                        )
                    )
                }
                VehicleType.NOT_INTERCEPT_MEMBER.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, LeaderNotInterceptDetailActivity::class.java
                        )
                    )
                }
                VehicleType.INTERCEPTING.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, LeaderInterceptingActivity::class.java
                        )
                    )
                }
                VehicleType.IGNORED.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, IgnoredDetailActivity::class.java
                        )
                    )
                }
                VehicleType.INTERCEPTED.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, LeaderCompletedDetailActivity::class.java
                        )
                    )
                }
            }
        }

        /**
         * Has no UNALLOCATED branch, so a member opening an unallocated record gets no screen; the
         * payload must already be registered.
         */
        fun openMemberDetailActivity(detail: VehicleDetailModel) {
            val activityContext = App.app?.activity ?: return
            when (detail.status) {
                VehicleType.NOT_INTERCEPT_MEMBER.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, MemberNotInterceptDetailActivity::class.java
                        )
                    )
                }
                VehicleType.INTERCEPTING.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, MemberInterceptingActivity::class.java
                        )
                    )
                }
                VehicleType.INTERCEPTED.value -> {
                    activityContext.startActivity(
                        Intent(
                            activityContext, MemberCompletedDetailActivity::class.java
                        )
                    )
                }
                VehicleType.IGNORED.value -> {
                    activityContext.startActivity(
                        Intent(
                            activityContext, IgnoredDetailActivity::class.java
                        )
                    )
                }
            }

        }

        /**
         * Mirrors openMemberDetailActivity and uses the same member screens, but matches
         * NOT_INTERCEPT_RESIDENT instead of NOT_INTERCEPT_MEMBER.
         */
        fun openResidentDetailActivity(detail: VehicleDetailModel) {
            val activityContext = App.app?.activity ?: return
            when (detail.status) {
                VehicleType.NOT_INTERCEPT_RESIDENT.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, MemberNotInterceptDetailActivity::class.java
                        )
                    )
                }
                VehicleType.INTERCEPTING.value -> {
                    activityContext?.startActivity(
                        Intent(
                            activityContext, MemberInterceptingActivity::class.java
                        )
                    )
                }
                VehicleType.INTERCEPTED.value -> {
                    activityContext.startActivity(
                        Intent(
                            activityContext, MemberCompletedDetailActivity::class.java
                        )
                    )
                }
                VehicleType.IGNORED.value -> {
                    activityContext.startActivity(
                        Intent(
                            activityContext, IgnoredDetailActivity::class.java
                        )
                    )
                }
            }

        }

        /**
         * Returns the registered payload after the screen is started, so the caller keeps a handle
         * on it; returns null and registers nothing when there is no current activity.
         */
        fun openRemarkActivity(note: String?): RemarkActivity.Intent? {
            val activityContext = App.app?.activity ?: return null
            val intent = putIntent<RemarkActivity.Intent>()
            intent.remark = note
            activityContext.startActivity(
                Intent(
                    activityContext, RemarkActivity::class.java
                )
            )
            return intent
        }

        /**
         * Null details are rejected before anything is registered, unlike
         * openSirPreviewMapActivity.
         */
        fun openLeaderAllocatedPreviewMapActivity(detail: VehicleDetailModel?) {
            if (detail == null)
                return
            val activityContext = App.app?.activity ?: return
            val intent = putIntent<BaseViolationActivity.Intent>()
            intent.detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, LeaderAllocatedPreviewMapActivity::class.java
                )
            )
        }

        /**
         * A null detail is stored as it is, and the map screen is still started.
         */
        fun openSirPreviewMapActivity(detail: VehicleDetailModel?) {
            val activityContext = App.app?.activity ?: return
            putIntent<BaseViolationActivity.Intent>().detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, SirPreviewMapActivity::class.java
                )
            )
        }

        /**
         * Starts the screen with no payload; nothing is registered in DataCenter first.
         */
        fun openSirCompletedActivity() {
            val activityContext = App.app?.activity ?: return
            activityContext.startActivity(
                Intent(
                    activityContext, SirCompletedActivity::class.java
                )
            )
        }

        /**
         * Like openSirCompletedActivity, passes no arguments and does nothing without a current
         * activity.
         */
        fun openUserLocationActivity() {
            val activityContext = App.app?.activity ?: return
            activityContext.startActivity(
                Intent(
                    activityContext, UserLocationsActivity::class.java
                )
            )
        }

        /**
         * Opens the leader completed screen directly, bypassing the role and status checks in
         * openViolationDetailActivity.
         */
        fun openLeaderCompletedDetailActivity(detail: VehicleDetailModel?) {
            if (detail == null)
                return
            val activityContext = App.app?.activity ?: return
            putIntent<BaseViolationActivity.Intent>().detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, LeaderCompletedDetailActivity::class.java
                )
            )
        }

        /**
         * Member counterpart of openLeaderCompletedDetailActivity, with the same null checks and
         * payload key.
         */
        fun openMemberCompletedDetailActivity(detail: VehicleDetailModel?) {
            if (detail == null)
                return
            val activityContext = App.app?.activity ?: return
            putIntent<BaseViolationActivity.Intent>().detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, MemberCompletedDetailActivity::class.java
                )
            )
        }

        /**
         * Returns the shared BaseViolationActivity.Intent payload, or null with nothing stored
         * when there is no current activity; a null detail is allowed.
         */
        fun openLeaderPreviewMapActivity(detail: VehicleDetailModel?): BaseViolationActivity.Intent? {
            val activityContext = App.app?.activity ?: return null
            val intent = putIntent<BaseViolationActivity.Intent>()
            intent.detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, LeaderPreviewMapActivity::class.java
                )
            )
            return intent
        }

        /**
         * Same flow as openLeaderPreviewMapActivity, only the target activity differs.
         */
        fun openMemberPreViewMapActivity(detail: VehicleDetailModel?): BaseViolationActivity.Intent? {
            val activityContext = App.app?.activity ?: return null
            val intent = putIntent<BaseViolationActivity.Intent>()
            intent.detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, MemberPreviewMapActivity::class.java
                )
            )
            return intent
        }

        /**
         * Uses its own payload type, LeaderAllocationActivity.Intent, so it never shares the key
         * used by the violation screens.
         */
        fun openLeaderAllocationActivity(detail: VehicleDetailModel?): LeaderAllocationActivity.Intent? {
            if (detail == null)
                return null
            val activityContext = App.app?.activity ?: return null
            val intent = putIntent<LeaderAllocationActivity.Intent>().apply {
                this.detail = detail
            }
            activityContext.startActivity(
                Intent(
                    activityContext,
                    LeaderAllocationActivity::class.java
                )
            )
            return intent
        }

        /**
         * Opens the system location settings so the user can turn on location services.
         */
        fun openGps() {
            val activityContext = App.app?.activity
            val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Started for a result with request code 33, so the launching activity's
            // onActivityResult can react when the user returns from settings.
            activityContext?.startActivityForResult(settingsIntent, 33)
        }

        fun openMemberInterceptingActivity(detail: VehicleDetailModel?) {
            if (detail == null)
                return
            val activityContext = App.app?.activity ?: return
            putIntent<BaseViolationActivity.Intent>().detail = detail
            activityContext.startActivity(
                Intent(
                    activityContext, MemberInterceptingActivity::class.java
                )
            )
        }

        /**
         * Both flags together clear the whole task, leaving the login screen as the only activity,
         * so Back cannot return to a logged-in screen.
         */
        fun openLoginActivity() {
            val activityContext = App.app?.activity ?: return
            val intent = Intent(activityContext, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activityContext.startActivity(intent)
        }

        /**
         * Uses the same task-clearing flags as openLoginActivity, so home becomes the root and
         * earlier screens are dropped.
         */
        fun openHomeActivity() {
            val activityContext = App.app?.activity ?: return
            val intent = Intent(activityContext, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activityContext.startActivity(intent)
        }

        /**
         * Launches from the activity passed in rather than App.app, so it works even when no
         * current activity is tracked.
         */
        fun openSetPwdActivity(activity: Activity, phone: String) {
            putIntent<SetPwdActivity.Intent>().phone = phone
            val intent = Intent(activity, SetPwdActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * With the defaults, the pager gets an empty list and starts at position 0; curP may be
         * null and is passed through unchanged.
         */
        fun openImages(activity: Activity, imgs: ArrayList<String> = arrayListOf(), curP: Int? = 0) {
            putIntent<PhotoPagerActivity.Intent>().apply {
                images = imgs
                this.curP = curP
            }
            val intent = Intent(activity, PhotoPagerActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * ACTION_CALL dials directly instead of opening the dialer, which needs the CALL_PHONE
         * runtime permission.
         */
        fun openTelPhone(activity: AppCompatActivity, phone: String) {
            val intent = Intent(Intent.ACTION_CALL)
            val data = Uri.parse("tel:$phone")
            intent.data = data
            //进行权限请求
            val permissionRequest =
                RxPermissions(activity).request(Manifest.permission.CALL_PHONE)
            // RxPermissions emits true only when the permission is granted; on denial the call is
            // dropped silently.
            permissionRequest.subscribe {
                if (it) {
                    activity.startActivity(intent)
                }
            }
        }

        /**
         * Hands off to ImageUtil.takePhoto with request code 22 and returns the File it gives
         * back; the result arrives in the activity's onActivityResult.
         */
        fun openCamera(activity: Activity): File {
            return ImageUtil.takePhoto(activity, 22)
        }

        /**
         * Opens the Matisse picker for up to count items of the given MIME types, which defaults
         * to one image.
         */
        fun openPhoto(activity: Activity, set: Set<MimeType> = MimeType.ofImage(), count: Int = 1) {
            // capture(true) adds an in-picker camera, and its CaptureStrategy authority must match
            // a FileProvider declared in the manifest; the selection is returned to the activity
            // with request code 11.
            Matisse.from(activity)
                .choose(set, false)
                .maxSelectable(count)
                .countable(false)
                .capture(true)
                .captureStrategy(
                    CaptureStrategy(
                        true,
                        "com.ralvotro.trunk.fileprovider", "trunk"
                    )
                )
                .showSingleMediaType(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .autoHideToolbarOnSingleTap(true)
                .originalEnable(true)
                .forResult(11)
        }

        /**
         * Handles deep links; returns true once a matching link is parsed and routed, even if the
         * routing itself bails out for lack of an activity or user.
         */
        fun openSchema(uri: Uri): Boolean {
            val schema = uri.toString()
            // A substring test, so the prefix matches anywhere in the URI, with any query string
            // after it.
            if (schema.contains("trunk://peccancyVehicle/get")) {
                val no = uri.getQueryParameter("peccancy_no") ?: return false
                // Both parameters are required; for example status=abc fails toIntOrNull and
                // returns false, while peccancy_no=A1&status=2 builds a model with no A1 and
                // status 2.
                val status = uri.getQueryParameter("status")
                    ?.toIntOrNull() ?: return false
                val vehicleDetailModel = VehicleDetailModel().apply {
                    peccancy_no = no
                    this.status = status
                }
                // Builds a model carrying only the number and status, so the detail screen gets
                // the identifier and state but none of the other fields.
                openViolationDetailActivity(vehicleDetailModel)
            } else {
                return false
            }
            // Reached only on the matching branch; every other URI already returned false.
            return true
        }

        /**
         * Returns the registered payload, so the caller can set complete; null, with nothing
         * stored, when there is no current activity.
         */
        fun openAccountPhoneActivity(account: LoginApi.UserResponse?): AccountPhoneActivity.Intent? {
            // The null check happens before putIntent, so no payload is left in DataCenter when
            // nothing can be launched.
            val activityContext = App.app?.activity ?: return null
            val intent = putIntent<AccountPhoneActivity.Intent>()
            intent.account = account
            activityContext.startActivity(Intent(activityContext, AccountPhoneActivity::class.java))
            return intent
        }

        /**
         * Like the other no-argument routes, starts the screen without registering any payload.
         */
        fun openCameraRecordActivity() {
            val activity = App.app?.activity ?: return
            activity.startActivity(
                Intent(
                    activity,
                    CameraRecordActivity::class.java
                )
            )
        }
    }
}
