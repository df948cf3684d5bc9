/*
 * Maps a task level to a delay: level 1 gets 150, every other level 0.
 */
package popup.task;

public final class DelayPolicy {
    public static final DelayPolicy INSTANCE = new DelayPolicy();

    public final long delayFor(int level) {
        if (level == 1) {
            return 150L;
        }
        return 0L;
    }
}
