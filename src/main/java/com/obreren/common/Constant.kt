/*
 * Holds app-wide constants. The paths and the file-provider authority are built from the
 * application context when Constant is first touched, so BusinessApplication.instance must be set
 * by then.
 */
package com.obreren.common

object Constant {

    const val MEDIA_SAVE_FOLDER_NAME = "ZHIU"

    //忽略5M去执行压缩
    const val LubanIgnoreBy = 1024 * 5

    /**
     * Voice files go under the private files dir, and video zips under the cache dir, which the
     * system may clear.
     */
    val VOICE_PATH =
        BusinessApplication.getInstance().applicationContext.filesDir.toString() + "/media/voice"

    val VIDEO_ZIP_PATH =
        BusinessApplication.getInstance().applicationContext.cacheDir.toString() + "/media/video/zip"

    const val UploadVoiceMaxSize = 1024 * 10
    const val UploadVideoMaxSize = 1024 * 20

    /**
     * The app's package name followed by ".fileprovider".
     */
    val AUTHORITY = BusinessApplication.getInstance().applicationContext.packageName + ".fileprovider"

}
