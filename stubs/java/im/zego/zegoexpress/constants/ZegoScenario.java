// Stand-in for Zego Express RTC (im.zego:express-video, not served by Maven Central; a native engine): only what the app calls.
package im.zego.zegoexpress.constants;

/** Room scenarios, numbered as the app's RoomScenario values. */
public enum ZegoScenario {
    DEFAULT(3), STANDARD_VIDEO_CALL(4), HIGH_QUALITY_VIDEO_CALL(5), STANDARD_CHATROOM(6),
    HIGH_QUALITY_CHATROOM(7), BROADCAST(8), KARAOKE(9), STANDARD_AUDIO_CALL(10);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoScenario getZegoScenario(int value) {
        for (ZegoScenario s : values()) {
            if (s.value == value) return s;
        }
        return DEFAULT;
    }
}
