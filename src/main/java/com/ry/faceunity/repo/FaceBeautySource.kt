/*
 * Supplies the built-in beauty settings and the items the beauty panel lists. getDefaultFaceBeauty
 * builds a fresh FaceBeauty with preset values. buildSkinParams pairs each adjustable FaceBeauty
 * property with a label, an icon and a maximum, and buildFilters lists the filters by key. Each
 * call returns new objects, so each FaceBeautyDataFactory edits its own copies. Filter keys are
 * matched against FaceBeauty.filterName, so the default filter name has to be one of them.
 */
package com.ry.faceunity.repo

import com.faceunity.core.model.facebeauty.FaceBeauty
import com.ry.faceunity.R
import com.ry.faceunity.entity.FaceBeautyBean
import com.ry.faceunity.entity.FaceBeautyFilterBean

/**
 * 美颜数据源
 */
object FaceBeautySource {
    /**
     * Key of the no-filter entry, which starts at 0.0; also the fallback name when a saved filter
     * is not in the list.
     */
    const val FILTER_ORIGIN = "origin"

    /**
     * 默认美颜参数
     */
    @JvmStatic
    fun getDefaultFaceBeauty(): FaceBeauty = FaceBeauty().apply {
        // Blur starts at 4.2 on a 0 to 6.0 scale, so the panel's 0 to 100 slider shows it about 70
        // percent along.
        blurIntensity = 4.2
        colorIntensity = 0.3
        redIntensity = 0.3
        sharpenIntensity = 0.2
        eyeBrightIntensity = 0.0
        toothIntensity = 0.0
        eyeEnlargingIntensity = 0.4
        cheekThinningIntensity = 0.0
        // Matches the second key in buildFilters, so the panel highlights that filter and its
        // entry is synced to the intensity below.
        filterName = "ziran1"
        // Same value as a filter entry's default intensity of 0.4.
        filterIntensity = 0.4
    }

    /**
     * 美肤、美型项
     */
    @JvmStatic
    fun buildSkinParams(): List<FaceBeautyBean> = listOf(
        FaceBeautyBean("blur", R.string.beauty_box_heavy_blur_fine, R.drawable.icon_beauty_skin_buffing_open_selector, FaceBeauty::blurIntensity, 6.0),
        FaceBeautyBean("color", R.string.beauty_box_color_level, R.drawable.icon_beauty_skin_color_open_selector, FaceBeauty::colorIntensity),
        FaceBeautyBean("red", R.string.beauty_box_red_level, R.drawable.icon_beauty_skin_red_open_selector, FaceBeauty::redIntensity),
        FaceBeautyBean("sharpen", R.string.beauty_box_sharpen, R.drawable.icon_beauty_skin_sharpen_open_selector, FaceBeauty::sharpenIntensity),
        FaceBeautyBean("eyeBright", R.string.beauty_box_eye_bright, R.drawable.icon_beauty_skin_eyes_bright_open_selector, FaceBeauty::eyeBrightIntensity),
        FaceBeautyBean("tooth", R.string.beauty_box_tooth_whiten, R.drawable.icon_beauty_skin_teeth_open_selector, FaceBeauty::toothIntensity),
        FaceBeautyBean("eyeEnlarging", R.string.beauty_box_eye_enlarge, R.drawable.icon_beauty_shape_enlarge_eye_open_selector, FaceBeauty::eyeEnlargingIntensity),
        FaceBeautyBean("cheekThinning", R.string.beauty_box_cheek_thinning, R.drawable.icon_beauty_shape_face_cheekthin_open_selector, FaceBeauty::cheekThinningIntensity)
    )

    /**
     * 滤镜项
     */
    @JvmStatic
    fun buildFilters(): ArrayList<FaceBeautyFilterBean> = arrayListOf(
        FaceBeautyFilterBean(FILTER_ORIGIN, R.mipmap.icon_beauty_filter_cancel, R.string.origin, 0.0),
        FaceBeautyFilterBean("ziran1", R.mipmap.icon_beauty_filter_natural_1, R.string.ziran_1),
        FaceBeautyFilterBean("fennen1", R.mipmap.icon_beauty_filter_fennen_1, R.string.fennen_1),
        FaceBeautyFilterBean("bailiang1", R.mipmap.icon_beauty_filter_bailiang_1, R.string.bailiang_1),
        FaceBeautyFilterBean("xiaoqingxin1", R.mipmap.icon_beauty_filter_xiaoqingxin_1, R.string.xiaoqingxin_1),
        FaceBeautyFilterBean("lengsediao1", R.mipmap.icon_beauty_filter_lengsediao_1, R.string.lengsediao_1),
        FaceBeautyFilterBean("nuansediao1", R.mipmap.icon_beauty_filter_nuansediao_1, R.string.nuansediao_1),
        FaceBeautyFilterBean("mitao1", R.mipmap.icon_beauty_filter_peach_1, R.string.mitao_1),
        FaceBeautyFilterBean("heibai1", R.mipmap.icon_beauty_filter_heibai_1, R.string.heibai_1)
    )
}
