// Stand-in for FaceUnity Nama SDK (com.faceunity.core, not served by Maven Central; a native renderer): only what com.ry.faceunity calls.
package com.faceunity.core.faceunity

import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.model.facebeauty.FaceBeauty

/**
 * The renderer. It holds the beauty model and the camera facing it renders for, and passes each frame
 * through unchanged: there is no native renderer here.
 */
class FURenderKit private constructor() {
    companion object {
        private val sInstance by lazy { FURenderKit() }

        @JvmStatic
        fun getInstance(): FURenderKit = sInstance
    }

    @Volatile
    var faceBeauty: FaceBeauty? = null

    @Volatile
    var cameraFacing = CameraFacingEnum.CAMERA_FRONT

    /** Renders the frame (a GL texture) and returns the texture that holds the result. */
    fun renderWithInput(img: ByteArray?, texId: Int, width: Int, height: Int): Int = texId

    fun release() {
        faceBeauty = null
    }
}
