package app.events;

/**
 * Posted by RoomUserUpdater when the local user leaves a game room; run() leaves the table
 * screen for the lobby, as KickedFromRoomTask does.
 */
class CleanupTask implements Runnable {
	final RoomUserUpdater task;

	CleanupTask(RoomUserUpdater updater) {
		this.task = updater;
	}

	@Override
	public void run() {
		new KickedFromRoomTask(task.controller).run();
	}
}
