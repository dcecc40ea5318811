// Replaces the SmartFox client library (written from the client's calls): the rooms the client knows.
package sfs2x.client.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sfs2x.client.core.RoomInfo;

public class SFSRoomManager {

    private final Map<Integer, SFSRoom> rooms = new ConcurrentHashMap<>();
    private final SFSUserManager userManager;

    public SFSRoomManager(SFSUserManager userManager) {
        this.userManager = userManager;
    }

    /** A new list of the group's rooms, in order of id. */
    public List<Room> getRoomListFromGroup(String groupId) {
        List<SFSRoom> found = new ArrayList<>();
        for (SFSRoom room : rooms.values()) {
            if (groupId.equals(room.getGroupId())) {
                found.add(room);
            }
        }
        found.sort(Comparator.comparingInt(SFSRoom::getId));
        return new ArrayList<>(found);
    }

    public Room getRoomById(int id) {
        return rooms.get(id);
    }

    /** Creates the room on first sight and updates the same object afterwards. */
    public SFSRoom apply(RoomInfo info) {
        SFSRoom room = rooms.computeIfAbsent(info.id, id -> new SFSRoom(id, userManager));
        room.update(info);
        return room;
    }

    public void remove(int id) {
        rooms.remove(id);
    }
}
