// Stand-in for the analytics SDK: the kinds of report, with their wire values.
package sdk.analytics.stat.core.payload;

public enum ReportType {
    CUSTOM(1),
    ERROR(2),
    SESSION_ENV(3),
    NETWORK_MONITOR(4),
    NETWORK_DETECTOR(5);

    private final int value;

    ReportType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
