package com.solrinex.lib.common.anim;

/**
 * The game being played; the phrase (idiom) game until another one is set.
 */
public final class GameState {
    public static final GameState INSTANCE = new GameState();

    /**
     * volatile, so a change made on one thread is seen by the others.
     */
    private volatile GameType gameType = GameType.PHRASE;

    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }
}
