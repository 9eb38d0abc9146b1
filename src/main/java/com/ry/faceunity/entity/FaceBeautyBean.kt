package com.ry.faceunity.entity

import com.faceunity.core.model.facebeauty.FaceBeauty
import kotlin.reflect.KMutableProperty1

/**
 * 美肤/美型项
 *
 * @param param 对应的美颜参数
 * @param maxIntensity 参数最大值
 */
class FaceBeautyBean(
    val key: String,
    val desRes: Int,
    val iconRes: Int,
    val param: KMutableProperty1<FaceBeauty, Double>,
    val maxIntensity: Double = 1.0
)
