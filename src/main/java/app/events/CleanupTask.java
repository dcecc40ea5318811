package app.events;

/**
 * Posted by RoomUserUpdater when the local user leaves a game room; run() does no work.
 */
class CleanupTask implements Runnable {
	final RoomUserUpdater task;

	CleanupTask(RoomUserUpdater updater) {
		this.task = updater;
	}

	@Override
	public void run() {

	}
}
