/*
 * Holds one static AliveStWork.Callback slot, read through the singleton's getter; it stays null
 * until assigned.
 */
package app.scheduler.work;

import com.tz.gg.appproxy.wk.AliveStWork;

public final class AliveStWorkHolder {

    public static final AliveStWorkHolder instance = new AliveStWorkHolder();

    public static AliveStWork.Callback aliveStWork;

    public final AliveStWork.Callback getAliveStWork() {
        return aliveStWork;
    }
}
