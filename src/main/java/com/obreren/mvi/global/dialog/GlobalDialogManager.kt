/*
 * Queues global dialogs and shows them one at a time through a callback on the attached activity.
 * The head of mDialogList is the entry on screen, and showingDialogType tracks it. The UI must
 * call dismissDialog when that dialog closes so the next entry appears. Nothing is shown until a
 * callback is set and an AppCompatActivity is attached.
 */
package com.obreren.mvi.global.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

class GlobalDialogManager private constructor() {
    companion object {
        @get:JvmName("instance")
        val instance: GlobalDialogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GlobalDialogManager()
        }

        fun getInstance() = instance
    }

    private var onShowDialog: ((Activity, GlobalDialogType, Any?) -> Unit)? = null
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private val mDialogList: MutableList<GlobalDialogEntity> = mutableListOf()
    private var currentActivity: Activity? = null
    private var showingDialogType: GlobalDialogType = GlobalDialogType.NONE

    fun clearDialog() {
        mDialogList.clear()
        mHandler.removeCallbacksAndMessages(null)
    }

    fun showDialog(dialogType: GlobalDialogType, priority: ShowPriority, data: Any?) {
        when (dialogType) {
            // A hangup-reason dialog is queued 2000 ms later on the main looper, and clearDialog
            // within that window drops it.
            GlobalDialogType.CallHangupReason -> mHandler.postDelayed({
                //挂断原因 延迟2s显示
                this.addDialog(dialogType, priority, data)
            }, 2000)

            else -> this.addDialog(dialogType, priority, data)
        }
    }

    private fun addDialog(dialogType: GlobalDialogType, priority: ShowPriority, data: Any?) {
        // Normal entries may repeat, but High and Medium are skipped if that type is already
        // queued or showing.
        if (priority == ShowPriority.High || priority == ShowPriority.Medium) {
            //优先级置顶时，重复的弹窗不再添加
            if (mDialogList.any { it.dialogType == dialogType }) return
        }
        // While a dialog shows, new entries are appended unsorted. After dismissal they come up in
        // arrival order until a later add re-sorts the list.
        mDialogList.add(GlobalDialogEntity(dialogType, data, priority))
        //正在展示的弹窗不重新排序
        if (showingDialogType == GlobalDialogType.NONE && mDialogList.size > 1) mDialogList.sortByDescending { it.priority.value }
        showGlobalDialog()
    }

    fun dismissDialog(dialogType: GlobalDialogType) {
        //正在展示的弹窗第一位
        if (mDialogList.firstOrNull()?.dialogType == dialogType) mDialogList.removeFirst()
        showingDialogType = GlobalDialogType.NONE
        showGlobalDialog()
    }

    fun setGlobalDialogCallback(callback: (Activity, GlobalDialogType, Any?) -> Unit) {
        onShowDialog = callback
    }

    fun attachToWindow(activity: Activity) {
        currentActivity = activity
        showGlobalDialog()
    }

    private fun showGlobalDialog() {
        if (mDialogList.isEmpty()) return
        val activity = currentActivity
        if (activity == null || activity.isFinishing) return
        if (activity !is AppCompatActivity) return
        if (showingDialogType != GlobalDialogType.NONE) return
        if (onShowDialog != null) {
            val dialogEntity = mDialogList.first() //取队列首个弹窗，准备展示
            showingDialogType = dialogEntity.dialogType //更新正在展示弹窗类型
            // Showing (999) keeps the displayed entry first when the list is later sorted. The
            // entry stays queued until dismissDialog removes it.
            dialogEntity.priority = ShowPriority.Showing //更新优先级
            onShowDialog?.invoke(activity, dialogEntity.dialogType, dialogEntity.data)
        }
    }

    fun detachToWindow(activity: Activity) {
        // Only the matching activity clears the reference, so a late detach from an old screen
        // can't unset a newer one.
        if (currentActivity == activity) currentActivity = null
    }
}
