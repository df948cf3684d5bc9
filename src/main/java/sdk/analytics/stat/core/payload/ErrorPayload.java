/*
 * Reports a caught error. setError turns the throwable's full stack trace into text and records
 * its level, and appendFields sends them as er and ea. For levels 2 and 3 it also adds session
 * environment fields through a new SessionTracker. That tracker gets the thread passed to the
 * first constructor, or null when the second constructor was used.
 */
package sdk.analytics.stat.core.payload;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import sdk.analytics.stat.core.ReportConfig;
import sdk.analytics.stat.core.common.JsonUtil;
import sdk.analytics.stat.core.common.SessionTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorPayload extends BasePayload {
    public String stackTrace;
    public int errorLevel;
    public Thread thread = null;

    public ErrorPayload(Context context, int serialNumber, int errorLevel,
            Throwable throwable, Thread thread, ReportConfig config) {
        super(context, serialNumber, config);
        setError(errorLevel, throwable);
        this.thread = thread;
    }

    public ErrorPayload(Context context, int serialNumber, int errorLevel,
            Throwable throwable, ReportConfig config) {
        super(context, serialNumber, config);
        setError(errorLevel, throwable);
    }

    @Override
    public ReportType getReportType() {
        return ReportType.ERROR;
    }

    @Override
    public boolean appendFields(JSONObject jsonObject) throws JSONException {
        JsonUtil.putString(jsonObject, "er", stackTrace);
        jsonObject.put("ea", errorLevel);

        // 级别为2或3时附带会话环境信息
        if (errorLevel == 2 || errorLevel == 3) {
            // Only levels 2 and 3 reach here; level 1, for example, sends just er and ea.
            SessionTracker sessionTracker = new SessionTracker(appContext);
            sessionTracker.appendFields(jsonObject, thread);
        }
        return true;
    }

    /*
     * 设置错误堆栈, 在appendFields中作为"er"字段写入
     * 
     * @param errorLevel 严重级别
     * 
     * @param throwable 异常
     */
    public final void setError(int errorLevel, Throwable throwable) {
        // With a null throwable nothing is recorded, so stackTrace stays null, errorLevel stays 0
        // and no session fields are added.
        if (throwable == null) {
            return;
        }

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // printStackTrace also writes any chained causes, so the text can cover several
        // exceptions.
        throwable.printStackTrace(pw);

        stackTrace = writer.toString();
        this.errorLevel = errorLevel;
        pw.close();
    }
}
