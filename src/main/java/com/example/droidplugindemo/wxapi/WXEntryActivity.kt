/*
 * Shows nothing: each intent that reaches this screen goes to the WeChat SDK, which calls onResp,
 * and then the screen finishes. Only a successful sign-in reply is forwarded, as its code on the
 * "wei_xin_login_result" event bus channel. Failures, cancels and other kinds of reply are
 * dropped, so the listener hears nothing for them.
 */
package com.example.droidplugindemo.wxapi

import android.content.Intent
import android.os.Bundle
import android.app.Activity
import com.example.droidplugindemo.utils.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat starts this entry with its reply to AppUtils.goOtherLogin(); a granted sign-in's code goes to the login screen. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * The API is created on first use; the third argument asks the SDK to check signatures.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, AppUtils.WX_APP_ID, true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the newest reply.
        setIntent(intent)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get<String>("wei_xin_login_result").post(resp.code)
        }
    }
}
