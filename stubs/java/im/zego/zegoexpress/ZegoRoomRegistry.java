// Stand-in for Zego Express RTC (im.zego:express-video, not served by Maven Central; a native engine).
// Not part of Zego's API: the stand-in's rooms in this process, in place of Zego's servers. The local
// ZegoExpressEngine logs into them; the other party of a call (another device) joins, publishes, turns its
// camera or microphone off and leaves through this class, and the local engine gets the events it would get.
package im.zego.zegoexpress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

public final class ZegoRoomRegistry {
    private ZegoRoomRegistry() {
    }

    static final class Stream {
        final ZegoStream stream;
        boolean videoMuted;
        boolean audioMuted;
        int lastFrameTexture = -1;

        Stream(ZegoStream stream) {
            this.stream = stream;
        }
    }

    static final class Room {
        final Map<String, ZegoUser> users = new LinkedHashMap<>();
        final Map<String, Stream> streams = new LinkedHashMap<>();
        /** the local engine logged into this room, if any */
        ZegoExpressEngine local;
    }

    private static final Map<String, Room> rooms = new HashMap<>();

    static synchronized Room room(String roomID) {
        Room room = rooms.get(roomID);
        if (room == null) {
            room = new Room();
            rooms.put(roomID, room);
        }
        return room;
    }

    /** Another party logs into the room. */
    public static synchronized void join(String roomID, ZegoUser user) {
        Room room = room(roomID);
        room.users.put(user.userID, user);
        if (room.local != null) room.local.remoteUsers(roomID, ZegoUpdateType.ADD, list(user));
    }

    /** Another party publishes a stream. */
    public static synchronized void publish(String roomID, String userID, String streamID) {
        Room room = room(roomID);
        ZegoUser user = room.users.get(userID);
        if (user == null) throw new IllegalStateException(userID + " is not in room " + roomID);
        ZegoStream stream = new ZegoStream(user, streamID);
        room.streams.put(streamID, new Stream(stream));
        if (room.local != null) room.local.remoteStreams(roomID, ZegoUpdateType.ADD, list(stream));
    }

    /** Another party turns the camera of its stream on or off. */
    public static synchronized void setCamera(String roomID, String streamID, boolean open) {
        Room room = room(roomID);
        Stream s = room.streams.get(streamID);
        if (s == null) return;
        s.videoMuted = !open;
        if (room.local != null) room.local.remoteCamera(streamID, open ? ZegoRemoteDeviceState.OPEN : ZegoRemoteDeviceState.MUTE);
    }

    /** Another party turns the microphone of its stream on or off. */
    public static synchronized void setMicrophone(String roomID, String streamID, boolean open) {
        Room room = room(roomID);
        Stream s = room.streams.get(streamID);
        if (s == null) return;
        s.audioMuted = !open;
        if (room.local != null) room.local.remoteMicrophone(streamID, open ? ZegoRemoteDeviceState.OPEN : ZegoRemoteDeviceState.MUTE);
    }

    /** Another party leaves: its streams end, then it is gone from the room. */
    public static synchronized void leave(String roomID, String userID) {
        Room room = room(roomID);
        ZegoUser user = room.users.remove(userID);
        if (user == null) return;
        ArrayList<ZegoStream> ended = new ArrayList<>();
        room.streams.values().removeIf(s -> {
            boolean own = s.stream.user.userID.equals(userID);
            if (own) ended.add(s.stream);
            return own;
        });
        if (room.local != null) {
            if (!ended.isEmpty()) room.local.remoteStreams(roomID, ZegoUpdateType.DELETE, ended);
            room.local.remoteUsers(roomID, ZegoUpdateType.DELETE, list(user));
        }
    }

    // what the other parties see

    public static synchronized List<String> users(String roomID) {
        return new ArrayList<>(room(roomID).users.keySet());
    }

    public static synchronized List<String> streams(String roomID) {
        return new ArrayList<>(room(roomID).streams.keySet());
    }

    public static synchronized boolean isVideoMuted(String roomID, String streamID) {
        Stream s = room(roomID).streams.get(streamID);
        return s == null || s.videoMuted;
    }

    public static synchronized boolean isAudioMuted(String roomID, String streamID) {
        Stream s = room(roomID).streams.get(streamID);
        return s == null || s.audioMuted;
    }

    /** the texture of the last frame sent on the stream, -1 if none */
    public static synchronized int lastFrame(String roomID, String streamID) {
        Stream s = room(roomID).streams.get(streamID);
        return s == null ? -1 : s.lastFrameTexture;
    }

    private static <T> ArrayList<T> list(T item) {
        ArrayList<T> l = new ArrayList<>();
        l.add(item);
        return l;
    }
}
