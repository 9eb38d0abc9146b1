/*
 * Builds object keys for Tencent COS uploads, each starting with "user/" and the user id. Most
 * methods then add a category segment from CosType and the file name that RxFileTool.getFileName
 * takes from the local path. TencentCosTools and UploadMultiTools use these keys as upload
 * destinations.
 */
package com.obreren.common.tencentcos;

import com.obreren.mvi.tools.RxFileTool;

/**
 * Tencent Cos 路径包装器
 */
public class TencentCosPathWrap {

    /**
     * 包装用户头像
     */
    public static String wrapAvatar(String mUserId, String mFilePath) {
        // No separator is added around the CosType segment, so any "/" between the user id, the
        // category and the file name must come from getType().
        return "user/" + mUserId + CosType.Avatar.INSTANCE.getType() + RxFileTool.getFileName(mFilePath);
    }

    /**
     * 包装动态图片
     */
    public static String wrapDynamicImage(String mUserId, String mFilePath) {
        return "user/" + mUserId + CosType.DynamicImage.INSTANCE.getType() + RxFileTool.getFileName(mFilePath);
    }

    /**
     * 包装动态视频
     */
    public static String wrapDynamicVideo(String mUserId, String mFilePath) {
        return "user/" + mUserId + CosType.DynamicVideo.INSTANCE.getType() + RxFileTool.getFileName(mFilePath);
    }

    public static String wrapUserCosDir(String mUserId, String mFilePath, String dirName) {
        // This is the only method that inserts "/" itself, on both sides of dirName. For user "42"
        // and dirName "voice", the key is "user/42/voice/" followed by the file name.
        return "user/" + mUserId + "/" + dirName + "/" + RxFileTool.getFileName(mFilePath);
    }

    public static String wrapCosDir(String mUserId, String mFilePath) {
        // Nothing is inserted between the user id and the file name, so user "42" gives "user/42"
        // directly followed by the file name.
        return "user/" + mUserId + RxFileTool.getFileName(mFilePath);
    }

    /**
     * 包装快速搭讪语音
     */
    public static String wrapQuickAccostAudio(String mUserId, String mFilePath) {
        return "user/" + mUserId + CosType.QuickAccostAudio.INSTANCE.getType() + RxFileTool.getFileName(mFilePath);
    }

    /**
     * 包装快速搭讪图片
     */
    public static String wrapQuickAccostImage(String mUserId, String mFilePath) {
        return "user/" + mUserId + CosType.QuickAccostImage.INSTANCE.getType() + RxFileTool.getFileName(mFilePath);
    }

    /**
     * 包装语音介绍
     */
    public static String wrapAudioIntro(String mUserId, String mFilePath) {
        return "user/" + mUserId + CosType.AudioIntro.INSTANCE.getType() + RxFileTool.getFileName(mFilePath);
    }
}
