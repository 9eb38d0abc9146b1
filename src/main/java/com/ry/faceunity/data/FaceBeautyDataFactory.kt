/*
 * Holds the one FaceBeauty model that the panel edits and the renderer uses, plus the skin items
 * and filters the panel lists. On creation it starts from the built-in defaults and overlays any
 * values saved on disk. It then copies the model's filter intensity into the matching filter
 * entry. Edits go through this class so the model and the filter entries stay in step, and
 * bindCurrentRenderer hands the model to the render kit.
 */
package com.ry.faceunity.data

import android.content.Context
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.ry.faceunity.data.disksource.FUDiskFaceBeautyUtils
import com.ry.faceunity.entity.FaceBeautyBean
import com.ry.faceunity.entity.FaceBeautyFilterBean
import com.ry.faceunity.repo.FaceBeautySource

/**
 * 美颜、滤镜数据：默认参数，有本地保存时用保存的参数
 */
class FaceBeautyDataFactory(context: Context) {

    val defaultFaceBeauty: FaceBeauty = FaceBeautySource.getDefaultFaceBeauty()

    val skinBeauty: List<FaceBeautyBean> = FaceBeautySource.buildSkinParams()

    val beautyFilters: ArrayList<FaceBeautyFilterBean> = FaceBeautySource.buildFilters()

    init {
        FUDiskFaceBeautyUtils.loadFaceBeautyData(context)?.let {
            FUDiskFaceBeautyUtils.setFaceBeautyData(it, defaultFaceBeauty)
        }
        // Syncs the current filter's list entry with the model; if the saved filter name is not in
        // the list, no entry changes.
        beautyFilters.firstOrNull { it.key == defaultFaceBeauty.filterName }?.intensity = defaultFaceBeauty.filterIntensity
    }

    /**
     * Reads the live model value through the item's property reference, e.g.
     * FaceBeauty::blurIntensity.
     */
    fun getParamIntensity(bean: FaceBeautyBean): Double = bean.param.get(defaultFaceBeauty)

    fun updateParamIntensity(bean: FaceBeautyBean, intensity: Double) {
        // Clamps to the item's own maximum, e.g. blur goes up to 6.0 while the other items stop at
        // 1.0.
        bean.param.set(defaultFaceBeauty, intensity.coerceIn(0.0, bean.maxIntensity))
    }

    fun onFilterSelected(filter: FaceBeautyFilterBean) {
        defaultFaceBeauty.filterName = filter.key
        // Each filter entry keeps its own intensity, so switching back to a filter restores the
        // last value set for it.
        defaultFaceBeauty.filterIntensity = filter.intensity
    }

    fun updateFilterIntensity(intensity: Double) {
        // Does nothing when the model's filter name is not in the list.
        val filter = beautyFilters.firstOrNull { it.key == defaultFaceBeauty.filterName } ?: return
        filter.intensity = intensity.coerceIn(0.0, 1.0)
        defaultFaceBeauty.filterIntensity = filter.intensity
    }

    /**
     * 将美颜模型交给渲染器
     */
    fun bindCurrentRenderer() {
        FURenderKit.getInstance().faceBeauty = defaultFaceBeauty
    }
}
