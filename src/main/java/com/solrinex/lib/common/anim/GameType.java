/*
 * The game kinds that GameState can hold.
 */
package com.solrinex.lib.common.anim;

public enum GameType {
    CORNUCOPIA,
    LOTTERY,
    PHRASE,
    MINE,
    SCRATCH,
    CUSTOM
}
