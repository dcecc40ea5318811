package com.melsaro.ui;

class SeatRequestTask implements Runnable {
    final PlayerSeat owner;

    SeatRequestTask(PlayerSeat container) {
        owner = container;
    }

    @Override
    public void run() {
        // requestedSeatIndex must be set before requestSeat runs, because the seat's screen index goes
        // there.
        GameState.requestedSeatIndex = owner.indexScreen;
        GameState.app.requestSeat(owner.seatId);
    }
}
