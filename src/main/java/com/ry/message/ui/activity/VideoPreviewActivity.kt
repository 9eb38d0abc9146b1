/*
 * Plays a video whose URL arrives as the "videoUrl" intent extra, using the shared
 * ZegoPlayerManger singleton. initData reads the URL and closes the screen when it is missing.
 * initView sets up the toolbar and creates the media player, and loadData loads the URL into the
 * texture view. Its callbacks drive the loading spinner and progress bar, and the lifecycle
 * methods pause, resume and finally destroy the same player.
 */
package com.ry.message.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obreren.common.base.BusinessActivity
import com.obreren.common.extend.remove
import com.obreren.common.extend.show
import com.obreren.common.tools.toastShort
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.gyf.immersionbar.ktx.statusBarHeight
import com.ry.live.zego.ZegoPlayerManger
import com.ry.message.databinding.ActivityVideoPreviewBinding

@Route(path = "/message/activity/video_preview")
class VideoPreviewActivity : BusinessActivity<ActivityVideoPreviewBinding>() {

    /**
     * Holds the intent's URL, or an empty string when the extra is absent.
     */
    private lateinit var mVideoUrl: String

    override fun initData(savedInstanceState: Bundle?) {
        mVideoUrl = intent.getStringExtra("videoUrl") ?: ""
        // An absent or empty URL finishes the activity and shows a toast instead of playing.
        if (mVideoUrl.isEmpty()) {
            finish()
            toastShort("视频不存在")
        }
    }

    override fun initView() {
        initToolbar()
        ZegoPlayerManger.getInstance().createMediaPlayer()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)  //隐藏标题
            setDisplayHomeAsUpEnabled(true)   //添加默认的返回图标
        }

        // A titleRes of 0 means no title resource, so an empty title is set.
        if (titleRes == 0) {
            setToolbarTitle("")
        } else {
            setToolbarTitle(titleRes)
        }

        binding.toolbar.setNavigationIcon(com.obreren.commonres.R.drawable.icon_return_shadow)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Because immersionBar requests full screen, the toolbar's top margin equals the status
        // bar height so it sits below the status bar.
        val params = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = statusBarHeight  // 这里用到了 状态栏工具类

        // 为导航栏留出底部空间
        (binding.root.layoutParams as FrameLayout.LayoutParams).bottomMargin =
            navigationBarHeight
    }

    /**
     * The shared player pauses whenever the activity leaves the foreground and resumes in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        ZegoPlayerManger.getInstance().pause()
    }

    override fun onResume() {
        super.onResume()
        ZegoPlayerManger.getInstance().resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        ZegoPlayerManger.getInstance().destroyMediaPlayer()
    }

    override fun immersionBar() {
        fullScreen()
    }

    override fun initListener() {

    }

    override fun loadData() {
        super.loadData()
        ZegoPlayerManger.getInstance().loadResource(binding.textureView,
            mVideoUrl,
            true,
            false,
            {
                // The first callback gets a result code. 0 sets the bar maximum to the total
                // duration, and any other value shows a load-failure toast. The spinner is hidden
                // either way.
                binding.loadingProgress.remove()
                if (it == 0) {
                    binding.playProgress.max =
                        ZegoPlayerManger.getInstance().getTotalDuration().toInt()
                } else {
                    toastShort("视频加载失败")
                }
            },
            {
                // The spinner is visible only while this value is 0.
                binding.loadingProgress.show(it == 0)
            },
            {
                // The position, converted to Int, uses the same scale as the maximum taken from
                // getTotalDuration.
                binding.playProgress.progress = it.toInt()
            })
    }

}
