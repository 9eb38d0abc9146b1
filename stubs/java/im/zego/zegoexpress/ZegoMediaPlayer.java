// Stand-in for Zego Express RTC (im.zego:express-video, not served by Maven Central; a native engine): only what the app calls.
package im.zego.zegoexpress;

import android.os.Handler;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;

/**
 * A media player that decodes nothing: it keeps the loaded resource, the canvas and its state, and reports
 * state changes on the main thread. A resource of unknown length has a total duration of 0.
 */
public class ZegoMediaPlayer {
    static final int ERROR_NO_RESOURCE = 1008001;

    private final Handler main;
    private IZegoMediaPlayerEventHandler eventHandler;
    private int volume = 60;
    private boolean repeat;
    private ZegoCanvas canvas;
    private String resource;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;

    ZegoMediaPlayer(Handler main) {
        this.main = main;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        this.eventHandler = handler;
    }

    public void enableRepeat(boolean enable) {
        this.repeat = enable;
    }

    public void setPlayerCanvas(ZegoCanvas canvas) {
        this.canvas = canvas;
    }

    public void clearView() {
        this.canvas = null;
    }

    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        // Only a null or empty path fails in this stub; any other string loads, even if no such
        // file exists, whereas the real engine reports a load error for a resource it cannot open.
        int error = path == null || path.isEmpty() ? ERROR_NO_RESOURCE : 0;
        resource = error == 0 ? path : null;
        main.post(() -> callback.onLoadResourceCallback(error));
    }

    public void start() {
        if (resource == null) return;
        boolean first = state == ZegoMediaPlayerState.NO_PLAY;
        setState(ZegoMediaPlayerState.PLAYING);
        if (first) {
            main.post(() -> {
                IZegoMediaPlayerEventHandler h = eventHandler;
                if (h != null) h.onMediaPlayerFirstFrameEvent(this, ZegoMediaPlayerFirstFrameEvent.VIDEO_RENDERED);
            });
        }
    }

    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) setState(ZegoMediaPlayerState.PAUSING);
    }

    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) setState(ZegoMediaPlayerState.PLAYING);
    }

    public void stop() {
        if (state != ZegoMediaPlayerState.NO_PLAY) setState(ZegoMediaPlayerState.NO_PLAY);
    }

    /**
     * This stub always returns 0, whatever was loaded, whereas the real engine returns the loaded
     * resource's length in milliseconds.
     */
    public long getTotalDuration() {
        return 0;
    }

    private void setState(ZegoMediaPlayerState newState) {
        state = newState;
        main.post(() -> {
            IZegoMediaPlayerEventHandler h = eventHandler;
            if (h != null) h.onMediaPlayerStateUpdate(this, newState, 0);
        });
    }
}
