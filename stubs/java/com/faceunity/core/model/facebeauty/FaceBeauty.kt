// Stand-in for FaceUnity Nama SDK (com.faceunity.core, not served by Maven Central; a native renderer): only what com.ry.faceunity calls.
package com.faceunity.core.model.facebeauty

/** The beauty parameters the renderer applies to each frame (intensities 0.0 to 1.0, blur 0.0 to 6.0). */
class FaceBeauty {
    var blurIntensity = 0.0
    var colorIntensity = 0.0
    var redIntensity = 0.0
    var sharpenIntensity = 0.0
    var eyeBrightIntensity = 0.0
    var toothIntensity = 0.0
    var eyeEnlargingIntensity = 0.0
    var cheekThinningIntensity = 0.0
    var filterName = "origin"
    var filterIntensity = 0.0
}
