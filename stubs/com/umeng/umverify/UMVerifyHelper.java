// Stand-in for the Umeng U-Verify one-key login SDK (com.umeng.umverify, served only from Umeng's
// own repository): the carrier check always succeeds and hands out a fresh token for this phone.
package com.umeng.umverify;

import android.content.Context;

import java.util.UUID;

public class UMVerifyHelper {
    public interface TokenResultListener {
        void onTokenSuccess(String token);

        void onTokenFailed(String reason);
    }

    private TokenResultListener listener;
    private boolean loginPageShown;

    public static UMVerifyHelper getInstance(Context context, TokenResultListener listener) {
        UMVerifyHelper helper = new UMVerifyHelper();
        helper.listener = listener;
        return helper;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Pre-fetches the carrier number; nothing to do here. */
    public void accelerateLoginPage(int timeoutMillis) {
    }

    /** Shows the carrier's login page and gives the token to the listener. */
    public void getLoginToken(Context context, int timeoutMillis) {
        loginPageShown = true;
        // Calls the listener at once on the caller's thread, shows no page and ignores the
        // timeout, whereas the real SDK reports the token only after the user confirms on the
        // carrier's login page.
        if (listener != null) listener.onTokenSuccess("mobile-" + UUID.randomUUID());
    }

    public void quitLoginPage() {
        loginPageShown = false;
    }

    public boolean isLoginPageShown() {
        return loginPageShown;
    }
}
