/*
 * Screen for adjusting face-beauty settings on a live camera preview outside of calls. While a
 * call room exists it closes and leaves the RTC engine alone. Otherwise it initializes the Zego
 * engine if needed, creates a video-call engine, starts the preview and binds the face panel to
 * the engine's FaceUnity data factory. The save menu item writes beauty and filter data to a file,
 * and destruction stops the preview and clears the engine unless a call is active.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.obreren.common.base.BusinessActivity
import com.obreren.common.data.MMKVDevice
import com.obreren.common.tools.toastShort
import com.obreren.mvi.application.BaseApplication
import com.gyf.immersionbar.ImmersionBar
import com.ry.faceunity.data.disksource.FUDiskFaceBeautyData
import com.ry.faceunity.data.disksource.FUDiskFaceBeautyUtils
import com.ry.faceunity.repo.FaceBeautySource
import com.ry.live.CallEngine
import com.ry.live.base.RoomScenario
import com.ry.live.tools.LiveTools
import com.ry.live.zego.ZegoRTCEngine
import com.ry.message.R
import com.ry.message.databinding.ActivityFubeautySettingBinding

@Route(path = "/message/activity/fubeauty_setting")
class FUBeautySettingActivity : BusinessActivity<ActivityFubeautySettingBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        // An active call owns the engine, so the screen closes at once.
        if (CallEngine.instance.callRoomInfo != null) {
            toastShort("当前正在通话中，暂无法设置")
            finish()
        }
    }

    override fun initView() {
        // finish() does not stop the remaining setup, so the call check is repeated here to keep
        // the preview from touching the call's engine.
        if (CallEngine.instance.callRoomInfo != null) {
            return
        }
        // Initialization runs only while no application is set, so an already initialized engine
        // keeps its settings.
        if (ZegoRTCEngine.instance.application == null) {
            ZegoRTCEngine.instance.init(
                BaseApplication.instance,
                if (MMKVDevice.isRelease) "YOUR_RELEASE_APP_ID" else "YOUR_DEBUG_APP_ID"
            )
        }
        ZegoRTCEngine.instance.createEngine(RoomScenario.STANDARD_VIDEO_CALL)
        // 准备视图渲染
        ZegoRTCEngine.instance.startPreview(binding.previewView)
        ZegoRTCEngine.instance.prepareRenderer()
        binding.faceView.bindDataFactory(ZegoRTCEngine.instance.faceUnityDataFactory)
    }

    override fun initListener() {
        with(LiveTools) {
            // Each click flips between the front and back cameras.
            binding.ivCameraChange.setOnShakeProofClickListener {
                if (ZegoRTCEngine.instance.isUseFrontCamera()) {
                    ZegoRTCEngine.instance.useFrontCamera(false)
                } else {
                    ZegoRTCEngine.instance.useFrontCamera(true)
                }
            }
        }
    }

    override fun immersionBar() {
        ImmersionBar.with(this, false).statusBarColor(android.R.color.transparent)
            .fitsSystemWindows(true).statusBarDarkFont(true)
            .navigationBarColor(android.R.color.black).fullScreen(false).init()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Writes a new FUDiskFaceBeautyData together with the factory's face-beauty data and a
            // freshly built filter list.
            FUDiskFaceBeautyUtils.saveFaceBeautyData2File(
                this,
                FUDiskFaceBeautyData(),
                ZegoRTCEngine.instance.faceUnityDataFactory.mFaceBeautyAndFilterDataFactory.defaultFaceBeauty,
                FaceBeautySource.buildFilters()
            )
            toastShort(getString(R.string.save_success))
        }
        // Returns false for every item, including after a save.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same call check as at startup: tearing down here would stop a call's preview and engine.
        if (CallEngine.instance.callRoomInfo != null) {
            return
        }
        ZegoRTCEngine.instance.stopPreview()
        ZegoRTCEngine.instance.clearEngine()
    }
}
