/*
 * An empty task: run returns at once.
 */
package app.events;

class NoopTask implements Runnable {
    final SmartFoxHandler controller;

    NoopTask(final SmartFoxHandler handler) {
		this.controller = handler;
	}
	@Override
	public void run() {
		return;
	}

}
