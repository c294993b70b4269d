/*
 * Caches the streams and rooms known to a session in three maps: streams by stream id, streamKeys
 * from uid plus media-type name to stream id, and rooms by room id. It also holds a state code and
 * the current room id. addStream writes both stream maps, and the removal methods unwind them
 * together; removeMediaEntry and deleteRoom also drop the room stored under the uid. The getters
 * return the HashMaps themselves, with no locking.
 */
package model;

import java.util.HashMap;
import java.util.Map;

import sdk.util.MediaTypeUtils;

public class StreamCache {

    public int state = 0;
    public String roomId = "";

    // "<uid><media type name>" -> stream id
    public Map<String, String> streamKeys = new HashMap<>();
    public Map<String, LogicStreamInfo> streams = new HashMap<>();
    public Map<String, RoomInfo> rooms = new HashMap<>();

    public void setRoomId(String mRoomId) {
        this.roomId = mRoomId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public LogicStreamInfo getStream(String streamId) {
        return streams.get(streamId);
    }

    public String getStreamKey(String streamKey) {
        return streamKeys.get(streamKey);
    }

    public void addStream(LogicStreamInfo item) {
        if (item != null) {
            streams.put(item.getStreamId(), item);
            // A later stream with the same uid and media type replaces this key's stream id, while
            // the earlier stream stays in streams.
            streamKeys.put(item.getUid() + MediaTypeUtils.toName(item.getMediaType()), item.getStreamId());
        }
    }

    public void clearMediaEntry(String streamId) {
        LogicStreamInfo stream = removeStream(streamId);
        if (stream == null) {
            return;
        }
        String uid = stream.getUid();
        int mediaType = stream.getMediaType();
        // Removes only the key built from the literal type name and leaves rooms untouched; for
        // any other media type, only the streams entry is cleared.
        if (mediaType == 2) {
            streamKeys.remove(uid + "MEDIA_TYPE_SCREEN");
        } else if (mediaType == 1) {
            streamKeys.remove(uid + "MEDIA_TYPE_VIDEO");
        }
    }

    public void removeMediaEntry(String streamId) {
        LogicStreamInfo stream = removeStream(streamId);
        if (stream == null) {
            return;
        }
        String uid = stream.getUid();
        int mediaType = stream.getMediaType();
        // Example: removing a type-1 stream of uid "u1" drops key "u1MEDIA_TYPE_VIDEO", then drops
        // the rooms entry "u1" unless a "u1MEDIA_TYPE_SCREEN" key still exists.
        if (mediaType == 2) {
            streamKeys.remove(uid + "MEDIA_TYPE_SCREEN");
            if (!streamKeys.containsKey(uid + "MEDIA_TYPE_VIDEO")) {
                rooms.remove(uid);
            }
        } else if (mediaType == 1) {
            streamKeys.remove(uid + "MEDIA_TYPE_VIDEO");
            if (!streamKeys.containsKey(uid + "MEDIA_TYPE_SCREEN")) {
                rooms.remove(uid);
            }
        }
    }

    public void removeStreamKey(String key) {
        streamKeys.remove(key);
    }

    public LogicStreamInfo removeStream(String streamId) {
        return streams.remove(streamId);
    }

    public int getState() {
        return state;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<String, RoomInfo> getRooms() {
        return rooms;
    }

    public Map<String, LogicStreamInfo> getStreams() {
        return streams;
    }

    public RoomInfo getRoom(String uid) {
        return rooms.get(uid);
    }

    public void addRoom(RoomInfo item) {
        if (item != null) {
            // Keyed by room id, so a lookup by uid in getRoom, removeMediaEntry or deleteRoom
            // finds it only when the two are equal.
            rooms.put(item.getRoomId(), item);
        }
    }

    public void removeRoom(String streamId) {
        rooms.remove(streamId);
    }

    public void deleteRoom(String uid) {
        RoomInfo room = rooms.remove(uid);
        if (room != null) {
            // When a key is absent its remove returns null, and streams.remove(null) on a HashMap
            // then changes nothing.
            String videoStreamId = streamKeys.remove(uid + "MEDIA_TYPE_VIDEO");
            streams.remove(videoStreamId);
            String screenStreamId = streamKeys.remove(uid + "MEDIA_TYPE_SCREEN");
            streams.remove(screenStreamId);
        }
    }

    /**
     * state keeps its current value.
     */
    public void reset() {
        this.roomId = "";
        this.rooms.clear();
        this.streams.clear();
        this.streamKeys.clear();
    }

}
