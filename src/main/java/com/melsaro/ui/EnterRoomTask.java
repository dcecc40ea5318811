package com.melsaro.ui;

class EnterRoomTask implements Runnable {
    final PlayerSeat owner;

    EnterRoomTask(PlayerSeat container) {
        owner = container;
    }

    @Override
    public void run() {
        // roundId must be set before onSeatSelected runs, because the seat's screen index goes
        // there.
        GameState.roundId = owner.screenIndex;
        GameState.app.onSeatSelected(owner.seatId);
    }
}
