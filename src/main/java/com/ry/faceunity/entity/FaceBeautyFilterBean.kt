package com.ry.faceunity.entity

/**
 * 滤镜项
 */
class FaceBeautyFilterBean(
    val key: String,
    val imageRes: Int,
    val desRes: Int,
    var intensity: Double = 0.4
)
