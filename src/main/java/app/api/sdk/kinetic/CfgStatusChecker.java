/*
 * Sorts a config-load status code into success, network failure, tasking failure or expiry.
 */
package app.api.sdk.kinetic;

public interface CfgStatusChecker {
    boolean isSuccess(int status);

    boolean isNetworkFailure(int status);

    boolean isTaskingFailure(int status);

    boolean isExpired(int status);
}
