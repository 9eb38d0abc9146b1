// Stand-in for Zego Express RTC (im.zego:express-video, not served by Maven Central; a native engine): only what the app calls.
package im.zego.zegoexpress.callback;

public interface IZegoMediaPlayerLoadResourceCallback {
    /** errorCode 0: loaded */
    void onLoadResourceCallback(int errorCode);
}
