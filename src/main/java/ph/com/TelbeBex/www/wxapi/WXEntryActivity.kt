/*
 * Receives WeChat SDK callbacks: handleIntent passes the incoming intent to onReq or onResp, which
 * hand login results to AuthUtil and share results to ShareUtil and then close the activity. An
 * intent the SDK cannot handle closes it at once.
 */
package ph.com.TelbeBex.www.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ph.com.TelbeBex.www.business.auth.AuthUtil
import ph.com.TelbeBex.www.business.share.ShareResult
import ph.com.TelbeBex.www.business.share.ShareUtil

/**
 * 微信回调页面：登录授权结果交给 AuthUtil，分享结果交给 ShareUtil
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        if (!wxApi.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so getIntent returns it, then hands it to the SDK as onCreate
        // does.
        setIntent(intent)
        if (!wxApi.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        // Incoming requests are not handled; the activity just closes.
        finish()
    }

    override fun onResp(resp: BaseResp) {
        when (resp) {
            // 登录授权，成功时返回code
            is SendAuth.Resp -> {
                // Any error code, cancel included, gives a null code; the state carried by the
                // response is passed along unchanged.
                val code = if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else null
                AuthUtil.getInstance().wxAuthResult(resp.state, code)
            }
            // 分享
            is SendMessageToWX.Resp -> {
                // Every error code other than OK and user cancel counts as a failure.
                val result = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> ShareResult.ShareSuccess
                    BaseResp.ErrCode.ERR_USER_CANCEL -> ShareResult.ShareCancel
                    else -> ShareResult.ShareFailed
                }
                ShareUtil.instance.wxAuthResult(result)
            }
        }
        // Runs for every response type, including any that neither branch matches.
        finish()
    }
}
