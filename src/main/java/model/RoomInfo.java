/*
 * Holds a room's id and name. roomId starts empty and is the key StreamCache stores it under,
 * while roomName starts null.
 */
package model;

public class RoomInfo {

    public String roomId = "";
    public String roomName;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
