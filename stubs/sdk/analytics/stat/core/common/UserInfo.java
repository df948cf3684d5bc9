// Stand-in for the analytics SDK: the reporting user.
package sdk.analytics.stat.core.common;

public final class UserInfo {
    private final String userId;
    private final String clientId;
    private final int userType;

    public UserInfo(String userId, String clientId, int userType) {
        this.userId = userId;
        this.clientId = clientId;
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getClientId() {
        return clientId;
    }

    public int getUserType() {
        return userType;
    }
}
