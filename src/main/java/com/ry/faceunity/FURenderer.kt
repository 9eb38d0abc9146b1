/*
 * Wraps the FaceUnity render kit as one lazily created instance that beautifies camera frames.
 * setup stores the application context, and prepareRenderer then marks rendering as ready.
 * onDrawFrameDualInput renders only while that flag is set, and release clears it and frees the
 * kit. prepareRenderer does nothing until setup has run with a non-null context.
 */
package com.ry.faceunity

import android.content.Context
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.faceunity.FURenderKit

/**
 * 美颜渲染入口：相机每帧（GL 纹理）经 FaceUnity 渲染后再推流
 */
class FURenderer private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first calls share one instance.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FURenderer() }

        @JvmStatic
        fun getInstance(): FURenderer = sInstance
    }

    private val mFURenderKit = FURenderKit.getInstance()
    private var mContext: Context? = null

    /**
     * Volatile, so a change made by prepareRenderer or release on one thread is seen by frame
     * calls on another.
     */
    @Volatile
    private var isRendererPrepared = false

    /**
     * 初始化（创建 RTC 引擎时调用一次）
     */
    fun setup(context: Context?) {
        if (context == null) return
        mContext = context.applicationContext
    }

    /**
     * 设置当前相机朝向
     */
    fun setCamera(isFront: Boolean) {
        mFURenderKit.cameraFacing = if (isFront) CameraFacingEnum.CAMERA_FRONT else CameraFacingEnum.CAMERA_BACK
    }

    /**
     * 准备渲染（开始推流/预览时）
     */
    fun prepareRenderer(onPrepared: (() -> Unit)?) {
        if (mContext == null) return
        isRendererPrepared = true
        onPrepared?.invoke()
    }

    /**
     * 渲染一帧，返回处理后的纹理；未准备好时原样返回
     */
    fun onDrawFrameDualInput(img: ByteArray?, texId: Int, width: Int, height: Int): Int {
        // Before prepare, after release, or for a zero or negative size, the input texture id is
        // returned untouched and the raw frame passes through.
        if (!isRendererPrepared || width <= 0 || height <= 0) return texId
        return mFURenderKit.renderWithInput(img, texId, width, height)
    }

    /**
     * 释放渲染资源
     */
    fun release() {
        isRendererPrepared = false
        mFURenderKit.release()
    }
}
