// Stand-in for Zego Express RTC (im.zego:express-video, not served by Maven Central; a native engine): only what the app calls.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    /** 0: no limit */
    public int maxMemberCount;
    /** whether users entering and leaving are reported (onRoomUserUpdate) */
    public boolean isUserStatusNotify;
    public String token = "";
}
