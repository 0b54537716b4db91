/*
 * Parsed user record. Its fields are read-only except the login flag, which the app sets itself.
 */
package com.example.droidplugindemo.data;

/** The signed-in user, as the server gives it; vipType 4 is a bought lifetime membership. */
public class UserInfoBean {
    private String userId;
    private String token;
    private String nickName;
    private int vipType;
    private long vipTime;
    private boolean isLogin;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public int getVipType() {
        return vipType;
    }

    public long getVipTime() {
        return vipTime;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * True for any nonzero vipType, not only 4; only 0 means no membership.
     */
    public boolean isVipType() {
        return vipType != 0;
    }
}
