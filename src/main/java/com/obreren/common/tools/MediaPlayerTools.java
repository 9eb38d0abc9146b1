/*
 * Plays one URL at a time through a lazily created singleton that owns one MediaPlayer. Each
 * startPlay first calls stopPlay, then builds a new player, prepares it asynchronously and starts
 * it from the prepared callback. The listener variant also sets the volume, runs a one-second
 * CountDownTimer over the track duration to report progress, and on completion notifies the
 * listener and releases the player. releasePlayer is the shared teardown: it cancels the timer,
 * releases and clears the player, and drops the listener.
 */
package com.obreren.common.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.SurfaceHolder;

/**
 * Description : 获取媒体播放工具类
 */
public class MediaPlayerTools {
    private static MediaPlayerTools instance;
    /**
     * Listener of the current listener-style playback; releasePlayer clears it, so it is told of
     * completion at most once.
     */
    private OnPlayCompleteListener mOnPlayCompleteListener;
    /** 实例MediaPlayer */
    private MediaPlayer mMediaPlayer1;
    /** 计时器 */
    private CountDownTimer mTimer;

    public static MediaPlayerTools getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerTools.class) {
                if (instance == null) {
                    instance = new MediaPlayerTools();
                }
            }
        }
        return instance;
    }

    private MediaPlayerTools() {

    }

    /** 是否正在播放 */
    public boolean isPlaying() {
        // False whenever no player exists, for example after any release.
        return mMediaPlayer1 != null && mMediaPlayer1.isPlaying();
    }

    /**
     * 简单方式，开始在视频区循环播放视频
     *
     * @param surfaceHolder surfaceView的SurfaceHolder
     * @param url
     */
    public void startPlay(SurfaceHolder surfaceHolder, String url) {
        // Stops and releases any earlier player first, which also fires onComplete on the earlier
        // listener.
        stopPlay();
        try {
            mMediaPlayer1 = new MediaPlayer();
            //重置状态使它处于空闲状态
            mMediaPlayer1.reset();
            //播放的屏幕
            mMediaPlayer1.setDisplay(surfaceHolder);
            //设置资源路径
            mMediaPlayer1.setDataSource(url);
            //准备就绪监听器
            mMediaPlayer1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Starts through the field rather than the callback argument, so it acts on
                // whatever player the field holds when preparation finishes.
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    //开始播放
                    mMediaPlayer1.start();
                }
            });
            //循环播放
            mMediaPlayer1.setLooping(true);
            //异步初始化播放器
            mMediaPlayer1.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure during setup releases the partly built player and clears the field.
            releasePlayer();
        }
    }

    /**
     * 开始播放
     *
     * @param url
     * @param onPlayCompleteListener 事件回调监听器
     */
    public void startPlay(String url, final OnPlayCompleteListener onPlayCompleteListener) {
        stopPlay();
        // Stored after stopPlay, so the new listener is not told about the previous track being
        // stopped.
        mOnPlayCompleteListener = onPlayCompleteListener;
        try {
            mMediaPlayer1 = new MediaPlayer();
            mMediaPlayer1.setDataSource(url);
            //播放结束的回调方法
            mMediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (onPlayCompleteListener != null) {
                        onPlayCompleteListener.onComplete();
                    }
                    // Releasing here clears the player and listener, so a later stopPlay returns
                    // early and does not fire onComplete a second time.
                    releasePlayer();
                }
            });

            //准备就绪监听器
            mMediaPlayer1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // getDuration gives milliseconds once the player is prepared, and that value sets
                // the progress timer's length.
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    //开始播放
                    mMediaPlayer1.start();
                    //默认为0.8的声音大小
                    mMediaPlayer1.setVolume(0.8f, 0.8f);
                    //音频就绪后开启计时器
                    startPlayTimer(mediaPlayer.getDuration());
                }
            });
            //异步初始化播放器
            mMediaPlayer1.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while setting up playback are reported through onError before
            // release.
            if (mOnPlayCompleteListener != null) {
                mOnPlayCompleteListener.onError();
            }
            releasePlayer();
        }
    }

    /**
     * 媒体播放器停止
     */
    public void stopPlay() {
        if (mMediaPlayer1 == null) {
            return;
        }
        // onComplete fires even when playback is stopped early.
        if (mOnPlayCompleteListener != null) {
            mOnPlayCompleteListener.onComplete();
        }
        try {
            // stop throws in some player states; reset then returns the player to idle so that
            // release can follow.
            mMediaPlayer1.stop();
        } catch (RuntimeException ex) {
            mMediaPlayer1.reset();
        }
        releasePlayer();
    }

    public void setMediaPlayerDefaultVolume(Context context) {
    }

    /**
     * 设置媒体音量
     *
     * @param volume 音量比例
     */
    public void setMediaPlayerVolume(Context context, float volume) {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The fraction of the maximum is truncated: with a maximum of 15, 0.8 gives 12 and 0.5
        // gives 7; flag 0 shows no volume UI.
        int streamVolume = (int)(streamMaxVolume * volume);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
    }

    /**
     * 媒体播放器，事件回调监听器
     */
    public interface OnPlayCompleteListener {
        /**
         * 播放完成事件回调
         */
        void onComplete();

        /**
         * 播放错误，不能播放事件回调
         */
        void onError();

        /**
         * 当前媒体播放进度
         */
        void onProgress(long progress);
    }

    /**
     * 开启计时器
     */
    private void startPlayTimer(long duration) {
        stopPlayTimer();
        // Ticks every 1000 ms and reports elapsed time: for a 5000 ms track, about 0, 1000 and so
        // on, then exactly 5000 from onFinish.
        mTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mOnPlayCompleteListener != null) {
                    mOnPlayCompleteListener.onProgress(duration - millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Clears the finished timer so that stopPlayTimer later has nothing to cancel.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mOnPlayCompleteListener != null) {
                    mOnPlayCompleteListener.onProgress(duration);
                }
            }
        }.start();
    }

    private void stopPlayTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }

    /**
     * 释放播放器资源
     */
    private void releasePlayer() {
        stopPlayTimer();
        if (mMediaPlayer1 != null) {
            mMediaPlayer1.release();
        }
        mMediaPlayer1 = null;
        mOnPlayCompleteListener = null;
    }

    /**
     * @return 当前铃声模式是否为标准模式
     */
    public static boolean isRingNormalMode(Context context) {
        AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate modes both give false.
        return am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
