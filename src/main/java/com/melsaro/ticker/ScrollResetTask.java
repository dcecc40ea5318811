package com.melsaro.ticker;

/**
 * This task is used to reset the scrolling label when overflow occurs
 */
class ScrollResetTask implements Runnable {
    final ScrollingLabel owner;

    ScrollResetTask(ScrollingLabel owner) {
	this.owner=owner;
    }

    @Override
    public void run() {
    	if (owner.getX() <= -owner.label.getPrefWidth()) {
		owner.setX(800.0F);
	}
    }
}
