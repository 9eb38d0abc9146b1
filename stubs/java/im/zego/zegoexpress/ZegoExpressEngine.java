// Stand-in for Zego Express RTC (im.zego:express-video, not served by Maven Central; a native engine): only what the app calls.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * One engine per process. Rooms, their users and streams live in {@link ZegoRoomRegistry} (the other parties
 * of a call join and publish there); this engine logs into a room, publishes the local camera and microphone,
 * plays the others' streams, and reports everything through its {@link IZegoEventHandler} on the main thread.
 * No media is captured or decoded: the "camera" hands one numbered texture per preview/publish start to the
 * custom video process handler, and the processed texture it gets back is what the room sees.
 */
public class ZegoExpressEngine {
    // error codes of this stand-in
    static final int ERROR_LOGIN_PARAM = 1002001;
    static final int ERROR_ROOM_FULL = 1002002;
    static final int ERROR_OTHER_ROOM = 1002003;
    static final int ERROR_PUBLISH_NOT_IN_ROOM = 1003001;
    static final int ERROR_PUBLISH_STREAM_TAKEN = 1003002;
    static final int ERROR_PLAY_NO_STREAM = 1004001;

    private static ZegoExpressEngine engine;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler eventHandler;
    private ZegoScenario scenario;

    private String roomID;
    private ZegoUser user;
    private ZegoRoomConfig roomConfig;
    private String publishingStreamID;
    private final Map<String, ZegoCanvas> playing = new HashMap<>();
    private final Map<String, Integer> playVolume = new HashMap<>();
    private ZegoCanvas preview;

    private boolean microphoneMuted;
    private boolean speakerMuted;
    private ZegoAudioRoute audioRoute = ZegoAudioRoute.RECEIVER;
    private boolean cameraEnabled = true;
    private boolean frontCamera = true;
    private boolean publishVideoMuted;
    private boolean publishAudioMuted;

    private boolean customVideoProcessing;
    private IZegoCustomVideoProcessHandler customVideoProcessHandler;
    private int nextTexture = 1;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        this.scenario = profile.scenario;
        this.eventHandler = eventHandler;
    }

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) engine = new ZegoExpressEngine(profile, eventHandler);
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine e = engine;
        engine = null;
        if (e != null) e.leaveRoom();
        if (callback != null) new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
    }

    public void setRoomScenario(ZegoScenario scenario) {
        this.scenario = scenario;
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    // --- room ---------------------------------------------------------------------------------------

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject()));
        int error = 0;
        ZegoRoomRegistry.Room room = null;
        if (roomID == null || roomID.isEmpty() || user == null || user.userID == null || user.userID.isEmpty()) {
            error = ERROR_LOGIN_PARAM;
        } else if (this.roomID != null && !this.roomID.equals(roomID)) {
            error = ERROR_OTHER_ROOM;
        } else {
            room = ZegoRoomRegistry.room(roomID);
            int others = room.users.size() - (room.users.containsKey(user.userID) ? 1 : 0);
            if (config.maxMemberCount > 0 && others + 1 > config.maxMemberCount) error = ERROR_ROOM_FULL;
        }
        if (error != 0) {
            int code = error;
            post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGIN_FAILED, code, new JSONObject()));
            return;
        }
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config;
        ArrayList<ZegoUser> others = new ArrayList<>();
        ArrayList<ZegoStream> streams = new ArrayList<>();
        synchronized (ZegoRoomRegistry.class) {
            for (ZegoUser u : room.users.values()) if (!u.userID.equals(user.userID)) others.add(u);
            for (ZegoRoomRegistry.Stream s : room.streams.values()) streams.add(s.stream);
            room.users.put(user.userID, user);
            room.local = this;
        }
        post(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject()));
        if (!others.isEmpty()) remoteUsers(roomID, ZegoUpdateType.ADD, others);
        if (!streams.isEmpty()) remoteStreams(roomID, ZegoUpdateType.ADD, streams);
    }

    public void logoutRoom() {
        String left = roomID;
        if (left == null) return;
        leaveRoom();
        post(h -> h.onRoomStateChanged(left, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
    }

    private void leaveRoom() {
        if (roomID == null) return;
        synchronized (ZegoRoomRegistry.class) {
            ZegoRoomRegistry.Room room = ZegoRoomRegistry.room(roomID);
            if (publishingStreamID != null) room.streams.remove(publishingStreamID);
            room.users.remove(user.userID);
            if (room.local == this) room.local = null;
        }
        publishingStreamID = null;
        playing.clear();
        roomID = null;
        user = null;
    }

    // events from the room's other parties (called by ZegoRoomRegistry)

    void remoteUsers(String roomID, ZegoUpdateType type, ArrayList<ZegoUser> users) {
        if (roomConfig != null && roomConfig.isUserStatusNotify) post(h -> h.onRoomUserUpdate(roomID, type, users));
    }

    void remoteStreams(String roomID, ZegoUpdateType type, ArrayList<ZegoStream> streams) {
        if (type == ZegoUpdateType.DELETE) for (ZegoStream s : streams) playing.remove(s.streamID);
        post(h -> h.onRoomStreamUpdate(roomID, type, streams, new JSONObject()));
    }

    void remoteCamera(String streamID, ZegoRemoteDeviceState state) {
        post(h -> h.onRemoteCameraStateUpdate(streamID, state));
    }

    void remoteMicrophone(String streamID, ZegoRemoteDeviceState state) {
        post(h -> h.onRemoteMicStateUpdate(streamID, state));
    }

    // --- publishing -----------------------------------------------------------------------------------

    public void startPublishingStream(String streamID) {
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
        int error = 0;
        synchronized (ZegoRoomRegistry.class) {
            if (roomID == null) {
                error = ERROR_PUBLISH_NOT_IN_ROOM;
            } else {
                ZegoRoomRegistry.Room room = ZegoRoomRegistry.room(roomID);
                ZegoRoomRegistry.Stream taken = room.streams.get(streamID);
                if (taken != null && !taken.stream.user.userID.equals(user.userID)) {
                    error = ERROR_PUBLISH_STREAM_TAKEN;
                } else {
                    if (publishingStreamID != null && !publishingStreamID.equals(streamID)) room.streams.remove(publishingStreamID);
                    room.streams.put(streamID, new ZegoRoomRegistry.Stream(new ZegoStream(user, streamID)));
                    publishingStreamID = streamID;
                    updatePublishedStream();
                }
            }
        }
        if (error != 0) {
            int code = error;
            post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, code, new JSONObject()));
            return;
        }
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
        captureFrame();
    }

    public void stopPublishingStream() {
        String streamID = publishingStreamID;
        if (streamID == null) return;
        synchronized (ZegoRoomRegistry.class) {
            ZegoRoomRegistry.room(roomID).streams.remove(streamID);
        }
        publishingStreamID = null;
        post(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
    }

    public void mutePublishStreamVideo(boolean mute) {
        publishVideoMuted = mute;
        updatePublishedStream();
    }

    public void mutePublishStreamAudio(boolean mute) {
        publishAudioMuted = mute;
        updatePublishedStream();
    }

    /** what the room sees of the local stream */
    private void updatePublishedStream() {
        synchronized (ZegoRoomRegistry.class) {
            ZegoRoomRegistry.Stream s = publishedStream();
            if (s == null) return;
            s.videoMuted = publishVideoMuted || !cameraEnabled;
            s.audioMuted = publishAudioMuted || microphoneMuted;
        }
    }

    private ZegoRoomRegistry.Stream publishedStream() {
        if (roomID == null || publishingStreamID == null) return null;
        return ZegoRoomRegistry.room(roomID).streams.get(publishingStreamID);
    }

    // --- custom video processing ----------------------------------------------------------------------

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        // Config and channel are ignored in this stub, unlike Zego Express, which turns processing
        // on for the given publish channel with the config's buffer type.
        customVideoProcessing = enable;
    }

    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        customVideoProcessHandler = handler;
    }

    /** The processed frame goes out on the published stream. */
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
        // Only the texture id is kept in this stub, and width, height and time are ignored, unlike
        // Zego Express, which encodes the frame and sends it out.
        synchronized (ZegoRoomRegistry.class) {
            ZegoRoomRegistry.Stream s = publishedStream();
            if (s != null) s.lastFrameTexture = textureID;
        }
    }

    /** The camera gives one frame when the preview or publishing starts. */
    private void captureFrame() {
        if (!customVideoProcessing || !cameraEnabled) return;
        int texture = nextTexture++;
        View view = preview != null ? preview.view : null;
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : 1280;
        main.post(() -> {
            IZegoCustomVideoProcessHandler h = customVideoProcessHandler;
            if (h != null && engine == this) {
                h.onCapturedUnprocessedTextureData(texture, width, height, SystemClock.elapsedRealtime(), ZegoPublishChannel.MAIN);
            }
        });
    }

    // --- playing --------------------------------------------------------------------------------------

    public void startPlayingStream(String streamID) {
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
        boolean found;
        synchronized (ZegoRoomRegistry.class) {
            found = roomID != null && ZegoRoomRegistry.room(roomID).streams.containsKey(streamID);
        }
        if (!found) {
            post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, ERROR_PLAY_NO_STREAM, new JSONObject()));
            return;
        }
        if (!playing.containsKey(streamID)) playing.put(streamID, null);
        post(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamID) {
        playing.remove(streamID);
    }

    public void setPlayVolume(String streamID, int volume) {
        // The volume is only stored in this stub, never applied or range-checked, unlike Zego
        // Express, which sets that stream's playback volume within 0 to 200.
        playVolume.put(streamID, volume);
    }

    public void updatePlayingCanvas(String streamID, ZegoCanvas canvas) {
        if (playing.containsKey(streamID)) playing.put(streamID, canvas);
    }

    // --- camera and preview ---------------------------------------------------------------------------

    public void startPreview(ZegoCanvas canvas) {
        preview = canvas;
        captureFrame();
    }

    public void stopPreview() {
        preview = null;
    }

    public void enableCamera(boolean enable) {
        cameraEnabled = enable;
        updatePublishedStream();
    }

    public void useFrontCamera(boolean enable) {
        // Only remembered in this stub, unlike Zego Express, which switches capture between the
        // front and back camera.
        frontCamera = enable;
    }

    // --- audio ----------------------------------------------------------------------------------------

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
        updatePublishedStream();
    }

    public boolean isSpeakerMuted() {
        return speakerMuted;
    }

    public void muteSpeaker(boolean mute) {
        // Only the flag changes in this stub, unlike Zego Express, which silences the playback of
        // all remote audio.
        speakerMuted = mute;
    }

    public ZegoAudioRoute getAudioRouteType() {
        return audioRoute;
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        audioRoute = defaultToSpeaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.RECEIVER;
    }

    // --- media player ---------------------------------------------------------------------------------

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer(main);
    }

    // --------------------------------------------------------------------------------------------------

    private interface Event {
        void deliver(IZegoEventHandler handler);
    }

    /** Events reach the handler on the main thread, in order, while this engine lives. */
    private void post(Event event) {
        main.post(() -> {
            IZegoEventHandler h = eventHandler;
            if (h != null && engine == this) event.deliver(h);
        });
    }
}
