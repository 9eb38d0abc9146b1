// Stand-in for FaceUnity Nama SDK (com.faceunity.core, not served by Maven Central; a native renderer): only what com.ry.faceunity calls.
package com.faceunity.core.enumeration

enum class CameraFacingEnum {
    CAMERA_FRONT, CAMERA_BACK
}
