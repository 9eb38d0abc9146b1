/*
 * Records microphone audio into an AAC .m4a file under a given root directory, through one shared,
 * lazily created instance. Callers set the durations and three callbacks with setRecordDuration,
 * call startRecord, then finish with stopRecord or cancelRecord. A Handler timer calls stopRecord
 * once the maximum duration passes. On stop, the elapsed time decides between the completion
 * callback and the too-short callback, which deletes the file. The MediaRecorder is released and
 * nulled after each recording and rebuilt on the next start.
 */
package com.obreren.common.tools

import android.media.MediaRecorder
import android.os.Handler
import java.io.File

/**
 * @description 麦克风录制工具
 */
class MediaRecorderTools private constructor() {

    companion object {
        private const val DEFAULT_MIN_RECORD_DURATION = 1000   //毫秒数
        private const val DEFAULT_MAX_RECORD_DURATION = 60000  //毫秒数
        private const val CURRENT_RECORD_FILE = "/record/auto_"

        /**
         * Java sees this getter as instance(), so it does not clash with the getInstance()
         * function declared below.
         */
        @get:JvmName("instance")
        val instance by lazy { MediaRecorderTools() }

        fun getInstance() = instance
    }

    // 最小录制时长，单位为毫秒
    private var mMinRecordDuration = DEFAULT_MIN_RECORD_DURATION

    // 最大录制时长，单位为毫秒
    private var mMaxRecordDuration = DEFAULT_MAX_RECORD_DURATION

    // 录制完成回调
    private var mOnRecordComplete: ((String, Long) -> Unit)? = null

    // 录制时长过短回调
    private var mOnRecordTooShort: (() -> Unit)? = null

    // 录制失败回调
    private var mOnRecordFailed: (() -> Unit)? = null

    // 录音文件保存路径
    private var mAudioRecordPath: String? = null

    // Handler 处理器
    private val mHandler = Handler()

    // 录制是否结束的标识
    private var isStopRecord = true

    // 开始录制时间
    private var mStartRecordTime: Long = 0

    // 录音 MediaRecorder
    private var mMediaRecorder: MediaRecorder? = MediaRecorder()


    /**
     * Values are stored without checks, in milliseconds, and take effect on the next startRecord.
     */
    fun setRecordDuration(
        minDuration: Int,
        maxDuration: Int,
        onRecordComplete: (String, Long) -> Unit,
        onRecordTooShort: () -> Unit,
        onRecordFailed: () -> Unit
    ) {
        this.mMinRecordDuration = minDuration
        this.mMaxRecordDuration = maxDuration

        this.mOnRecordComplete = onRecordComplete
        this.mOnRecordTooShort = onRecordTooShort
        this.mOnRecordFailed = onRecordFailed
    }

    /**
     * Example: rootPath "/data/x" at time 5000 gives "/data/x/record/auto_5000.m4a".
     */
    fun startRecord(rootPath: String) {
        // 生成录制文件的存储路径
        mAudioRecordPath = rootPath + CURRENT_RECORD_FILE + System.currentTimeMillis() + ".m4a"
        // 创建录制文件及其目录
        File(mAudioRecordPath!!).isExistOrCreateNewFile()

        try {
            // 录音 MediaRecorder 初始化
            if (null == mMediaRecorder) {
                // Needed because stopInternalRecord releases and nulls the recorder after every
                // recording.
                mMediaRecorder = MediaRecorder()
            }
            // 设置麦克风
            mMediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            // 设置输出格式
            mMediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // 设置输出路径
            mMediaRecorder!!.setOutputFile(mAudioRecordPath)
            // 设置编码格式
            mMediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // Android's MediaRecorder needs the source, then the output format, then the encoder,
            // all set before prepare.
            mMediaRecorder!!.prepare()
            mMediaRecorder!!.start()
            isStopRecord = false
            // 记录开始录制开始的时间
            mStartRecordTime = System.currentTimeMillis()

            // 超过最大录制时长主动结束录制
            mHandler.removeCallbacksAndMessages(null)
            // Clearing earlier callbacks first leaves only one timeout pending; with the default
            // 60000 ms, stopRecord runs 60 s after start.
            mHandler.postDelayed({ stopRecord() }, mMaxRecordDuration.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            stopInternalRecord()
            // 录制异常
            onRecordError()
        }
    }

    // 正常停止录制
    fun stopRecord() {
        // 录制成功
        onRecordCompleted()
        // 内部停止录制
        stopInternalRecord()
        // Set after the completion path, so a repeated stopRecord finds it true and fires no
        // callbacks.
        isStopRecord = true
    }

    // 取消录制，删除源文件
    fun cancelRecord() {
        // 录制取消
        onRecordCancel()
        //内部停止录制
        stopInternalRecord()
        isStopRecord = true
    }

    // 停止录制
    private fun stopInternalRecord() {
        // 初始化录制时长
        mStartRecordTime = 0
        // After a completed stop the recorder is already null, so the second call from stopRecord
        // only clears the start time.
        if (mMediaRecorder == null) {
            return
        }
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example when
            // stopped right after starting; reset then lets release proceed.
            mMediaRecorder!!.stop()
        } catch (re: RuntimeException) {
            // 停止失败时重置录制器
            mMediaRecorder!!.reset()
        }
        mMediaRecorder!!.release()
        mMediaRecorder = null
    }

    // 录制取消
    private fun onRecordCancel() {
        if (!mAudioRecordPath.isNullOrEmpty()) {
            val file = File(mAudioRecordPath)
            if (file.exists())
                file.delete()
        }
        this.reset()
    }

    // 录制完成
    private fun onRecordCompleted() {
        if (isStopRecord)
            return
        // 判断录制的时间
        val recordTime = System.currentTimeMillis() - mStartRecordTime
        // 先停止录制，文件写完后再回调
        stopInternalRecord()

        //当前录制时长不小于最小录制时长，则视为录制成功
        if (recordTime >= mMinRecordDuration.toLong()) {
            // recordTime was read before stopInternalRecord zeroed the start time. With the 1000
            // ms minimum, 1500 ms elapsed reaches this call, while 800 ms goes to
            // onRecordTooShort, which deletes the file.
            mOnRecordComplete?.invoke(mAudioRecordPath!!, recordTime)
            //清除 handler 回调
            this.reset()
        } else {
            //录制时长过短
            this.onRecordTooShort()
        }
    }

    // 录制异常
    private fun onRecordError() {
        mOnRecordFailed?.invoke()
        this.reset()
    }

    // 录制时长过短
    private fun onRecordTooShort() {
        mOnRecordTooShort?.invoke()

        if (!mAudioRecordPath.isNullOrEmpty()) {
            val file = File(mAudioRecordPath)
            if (file.exists())
                file.delete()
        }
        this.reset()
    }

    // 清除 handler 回调
    private fun reset() {
        mHandler.removeCallbacksAndMessages(null)
    }

    // 回收工具
    fun recycle() {
        // Only settings, callbacks and the path are cleared; the recorder and any pending Handler
        // timeout are left as they are.
        mMinRecordDuration = DEFAULT_MIN_RECORD_DURATION
        mMaxRecordDuration = DEFAULT_MAX_RECORD_DURATION

        mOnRecordComplete = null
        mOnRecordTooShort = null
        mOnRecordFailed = null

        mAudioRecordPath = null
    }

}
