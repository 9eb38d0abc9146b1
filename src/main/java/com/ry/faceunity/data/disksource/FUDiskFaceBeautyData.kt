package com.ry.faceunity.data.disksource

/**
 * 本地保存的美颜参数
 */
data class FUDiskFaceBeautyData(
    var blurIntensity: Double = 0.0,
    var colorIntensity: Double = 0.0,
    var redIntensity: Double = 0.0,
    var sharpenIntensity: Double = 0.0,
    var eyeBrightIntensity: Double = 0.0,
    var toothIntensity: Double = 0.0,
    var eyeEnlargingIntensity: Double = 0.0,
    var cheekThinningIntensity: Double = 0.0,
    var filterName: String = "origin",
    var filterIntensity: Double = 0.0
)
