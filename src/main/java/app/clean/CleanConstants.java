/*
 * Holds SIZE, a shared integer constant fixed at 8.
 */
package app.clean;

public class CleanConstants {
    public static final int SIZE = 8;
}
