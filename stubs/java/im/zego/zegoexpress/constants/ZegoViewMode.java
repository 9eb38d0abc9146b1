// Stand-in for Zego Express RTC (im.zego:express-video, not served by Maven Central; a native engine): only what the app calls.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT(0), ASPECT_FILL(1);

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoViewMode getZegoViewMode(int value) {
        // In this stub any value but 1 gives ASPECT_FIT, unlike Zego, where 2 gives SCALE_TO_FILL.
        return value == ASPECT_FILL.value ? ASPECT_FILL : ASPECT_FIT;
    }
}
