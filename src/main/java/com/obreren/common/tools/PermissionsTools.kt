/*
 * Handles runtime permission requests and jumps to system settings pages. getPermissions returns
 * at once when everything is granted. Otherwise it shows a top explanation popup chosen by
 * reasonOf, asks through XXPermissions, closes the popup on a result, and on a permanent denial
 * shows a dialog leading to the settings page. The settings helpers all go through start(), which
 * adds NEW_TASK for non-Activity contexts and falls back to the app details page when a target
 * screen is missing.
 */
package com.obreren.common.tools

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.obreren.common.R
import com.obreren.common.databinding.ActivityPermissionLayoutBinding
import com.obreren.common.databinding.DialogPermissionTiptBinding
import com.obreren.common.extend.remove

/**
 * 权限申请与系统设置页跳转
 */
object PermissionsTools {

    /**
     * Also used by reasonOf to recognise storage requests; storageCameraPermission spreads it
     * after CAMERA.
     */
    val storagePermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val storageCameraPermission = arrayOf(Manifest.permission.CAMERA, *storagePermission)
    val audioRecordPermission = arrayOf(Manifest.permission.RECORD_AUDIO)
    val videoRecordPermission = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val phoneStatePermission = arrayOf(Manifest.permission.READ_PHONE_STATE)
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * 申请权限：申请期间在页面顶部说明用途；被永久拒绝时提示去设置页开启。
     * @param deniedCallBack 有权限被拒绝
     * @param permanentDeniedCallBack 有权限被拒绝（第二个参数：是否被永久拒绝）
     */
    fun getPermissions(
        activity: Context,
        permissions: List<String>,
        onGranted: () -> Unit,
        deniedCallBack: (List<String>) -> Unit = {},
        permanentDeniedCallBack: (List<String>, Boolean) -> Unit = { _, _ -> },
    ) {
        // all() is true for an empty list, so an empty request grants immediately, with no popup
        // and no request.
        if (isGrantedPermission(activity, permissions)) {
            onGranted()
            return
        }
        // Shown before the request so the explanation is on screen while the system dialog is up.
        val reasonTip = showReason(activity, permissions)
        XXPermissions.with(activity)
            .permission(permissions.toTypedArray())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // With only part of the list granted, the tip stays open and onGranted is not
                    // called here.
                    if (all) {
                        reasonTip.dismiss()
                        onGranted()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    reasonTip.dismiss()
                    // A permanent denial also opens the settings dialog. Both callbacks run in
                    // either case, with the same list.
                    if (never) {
                        showSettingTip(activity, permissions)
                    }
                    deniedCallBack(permissions)
                    permanentDeniedCallBack(permissions, never)
                }
            })
    }

    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isGrantedPermission(context: Context, permissions: List<String>): Boolean =
        permissions.all { isGranted(context, it) }

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** 悬浮窗权限 */
    fun openDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** 安装未知来源应用权限 */
    fun isCanInstall(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    /** 是否已忽略电池优化（后台白名单） */
    fun isOpenWhiteList(context: Context): Boolean {
        // A missing PowerManager counts as not whitelisted.
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** 通知设置页 */
    fun intentNoticeSystemSet(context: Context) {
        // From API 26 the app's own notification settings page opens; older versions get the app
        // details page.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            appDetailsIntent(context)
        }
        start(context, intent)
    }

    /** 应用详情设置页 */
    fun intentSystemSet(context: Context) {
        start(context, appDetailsIntent(context))
    }

    /** 自启动等厂商设置没有统一入口，打开应用详情设置页 */
    fun goSetting(context: Context) {
        intentSystemSet(context)
    }

    fun startManageAppSourcesActivity(context: Context) {
        start(context, Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri(context)))
    }

    fun startOverlayPermissionActivity(context: Context) {
        start(context, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context)))
    }

    fun startIgnoreBatteryOptimizationsActivity(context: Context) {
        start(context, Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri(context)))
    }

    /**
     * A package-scheme URI, package:<package name>, which these settings actions read to pick the
     * app.
     */
    private fun packageUri(context: Context) = Uri.fromParts("package", context.packageName, null)

    private fun appDetailsIntent(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context))

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback is tried once. Its own action is the details one, so a second failure
            // is swallowed instead of recursing.
            if (intent.action != Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
                start(context, appDetailsIntent(context))
            }
        }
    }

    /** 用途说明：标题、内容、图标 */
    private class Reason(val title: Int, val content: Int, val icon: Int, val alert: Int)

    /**
     * Picks one explanation by a fixed priority: camera with mic, mic, camera with storage,
     * camera, storage, location. For example, CAMERA + RECORD_AUDIO + READ_EXTERNAL_STORAGE gets
     * the video-recording text, while READ_PHONE_STATE alone gets null and no tip.
     */
    private fun reasonOf(permissions: List<String>): Reason? {
        val camera = Manifest.permission.CAMERA in permissions
        val audio = Manifest.permission.RECORD_AUDIO in permissions
        val storage = permissions.any { it in storagePermission }
        val location = permissions.any { it in locationPermissions }
        return when {
            camera && audio -> Reason(
                R.string.permission_video_record_title, R.string.permission_video_record_reason,
                R.drawable.icon_permission_camera, R.string.permission_camera_dialog_alert
            )
            audio -> Reason(
                R.string.permission_audio_record_title, R.string.permission_audio_record_reason,
                R.drawable.icon_permission_mic, R.string.permission_mic_dialog_alert
            )
            camera && storage -> Reason(
                R.string.permission_photo_album_camera_title, R.string.permission_photo_album_camera_reason,
                R.drawable.icon_permission_camera, R.string.permission_photo_dialog_alert
            )
            camera -> Reason(
                R.string.permission_camera_reason_title, R.string.permission_camera_reason,
                R.drawable.icon_permission_camera, R.string.permission_camera_dialog_alert
            )
            storage -> Reason(
                R.string.permission_storage_reason_title, R.string.permission_storage_reason,
                R.drawable.icon_permissionfile, R.string.permission_storage_dialog_alert
            )
            // Location has no icon and no alert text; 0 marks both as absent.
            location -> Reason(R.string.permission_location_title, R.string.permission_location_reason, 0, 0)
            else -> null
        }
    }

    /** 申请期间顶部的用途说明；申请有结果时关闭 */
    private class ReasonTip(private val popup: PopupWindow?) {
        /**
         * Set on dismiss, so the posted show below is skipped if the request already finished.
         */
        var done = false

        fun dismiss() {
            done = true
            popup?.dismiss()
        }
    }

    private fun showReason(context: Context, permissions: List<String>): ReasonTip {
        val reason = reasonOf(permissions)
        // A tip without a popup keeps dismiss() harmless for callers.
        if (context !is Activity || reason == null) return ReasonTip(null)
        val binding = ActivityPermissionLayoutBinding.inflate(LayoutInflater.from(context))
        binding.permissionReasonTitle.setText(reason.title)
        binding.permissionReason.setText(reason.content)
        if (reason.icon != 0) binding.permissionIcon.setImageResource(reason.icon) else binding.permissionIcon.remove()
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tip = ReasonTip(popup)
        val decorView = context.window.decorView
        // Deferred to the decor view's queue because showing needs an attached window. It is
        // skipped if the Activity is finishing, there is no window token yet, or the tip was
        // already dismissed.
        decorView.post {
            if (!tip.done && !context.isFinishing && decorView.windowToken != null) {
                popup.showAtLocation(decorView, Gravity.TOP, 0, 0)
            }
        }
        return tip
    }

    /** 权限被永久拒绝：提示去设置页开启 */
    private fun showSettingTip(context: Context, permissions: List<String>) {
        // Only an Activity can host the dialog; other contexts and finishing Activities get no
        // dialog.
        if (context !is Activity || context.isFinishing) return
        val alert = reasonOf(permissions)?.alert ?: 0
        val binding = DialogPermissionTiptBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        binding.tipsTitle.setText(R.string.permission_dialog_title)
        // With no alert text (location, or no reason), the layout's own tips text stays.
        if (alert != 0) binding.tips.setText(alert)
        binding.negativeBtn.setText(com.obreren.commonres.R.string.cancel)
        binding.positiveBtn.setText(com.obreren.commonres.R.string.confirm)
        binding.negativeBtn.setOnClickListener { dialog.dismiss() }
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            // Opens the XXPermissions settings page for the denied permissions.
            XXPermissions.startPermissionActivity(context, permissions)
        }
        dialog.show()
    }
}
