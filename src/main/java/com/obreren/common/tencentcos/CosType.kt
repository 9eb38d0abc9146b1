/*
 * Closed set of upload categories; each singleton object overrides type with a fixed path
 * fragment, and because the class is sealed a when over CosType can be exhaustive.
 */
package com.obreren.common.tencentcos

sealed class CosType {

    /** 动态图片 */
    object DynamicImage: CosType() {
        override val type: String
            get() = "/dynamic/image/"
    }

    /** 动态视频 */
    object DynamicVideo: CosType() {
        override val type: String
            get() = "/dynamic/video/"
    }

    /** 语音 */
    object Voice: CosType() {
        override val type: String
            get() = "/vice/"
    }

    /** 头像 */
    object Avatar: CosType() {
        override val type: String
            get() = "/avatar/"
    }


    /** 相册 */
    object Album: CosType() {
        override val type: String
            get() = "/album/"
    }

    /** 珍藏 */
    object SecureLimit: CosType() {
        override val type: String
            get() = "/secure_limit/"
    }

    /** 语音介绍 */
    object AudioIntro: CosType() {
        override val type: String
            get() = "/audio_intro/"
    }

    /** 速配语音 */
    object QuickAccostAudio: CosType() {
        /**
         * QuickAccostAudio and QuickAccostImage share the /quick_accost/ parent and differ only in
         * the last segment.
         */
        override val type: String
            get() = "/quick_accost/audio/"
    }

    /** 速配图片 */
    object QuickAccostImage: CosType() {
        override val type: String
            get() = "/quick_accost/image/"
    }

    /** 举报 */
    object Report : CosType() {
        override val type: String
            get() = "report/"
    }

    /**
     * Path fragment for the category; every subclass returns a fixed literal, and all of them end
     * with a slash.
     */
    abstract val type: String
}
