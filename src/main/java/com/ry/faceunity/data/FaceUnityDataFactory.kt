package com.ry.faceunity.data

import android.content.Context

/**
 * FaceUnity 数据工厂
 *
 * @param index 默认展示的功能面板：0 美颜，1 滤镜，-1 默认
 */
class FaceUnityDataFactory(context: Context, index: Int) {

    val mFaceBeautyAndFilterDataFactory = FaceBeautyDataFactory(context.applicationContext)

    /**
     * Only 1 opens the filter panel in FaceUnityView. Every other value opens skin beauty.
     */
    val currentFunctionIndex = index

    /**
     * 绑定当前渲染器
     */
    fun bindCurrentRenderer() {
        mFaceBeautyAndFilterDataFactory.bindCurrentRenderer()
    }
}
