/*
 * Receives the callbacks that the WeChat Open SDK delivers to this activity by intent, and closes
 * the screen after each one. Both onCreate and onNewIntent make sure the shared WechatUtil API
 * object exists before passing the intent to handleIntent. handleIntent then calls onReq or onResp
 * on this activity. Authorization results go to WxBus with their code and state, and a
 * business-view result is shown as a toast. Every callback ends with finish.
 */
package com.ry.mt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ry.pay.wechat.WechatUtil;
import com.ry.pay.wechat.WxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the API here when the process was started by WeChat without earlier setup,
        // because a null getWXAPI() would make the handleIntent call below throw a
        // NullPointerException.
        if (WechatUtil.getInstance().getWXAPI() == null){
            WechatUtil.getInstance().createApi(this,"YOUR_WECHAT_APP_ID");
        }
        WechatUtil.getInstance().getWXAPI().handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest callback intent when an existing instance
        // is reused.
        setIntent(intent);
        if (WechatUtil.getInstance().getWXAPI() == null){
            WechatUtil.getInstance().createApi(this,"YOUR_WECHAT_APP_ID");
        }
        WechatUtil.getInstance().getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

        // Requests get no handling: the activity closes at once.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp;
            String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s", subscribeMsgResp.openId, subscribeMsgResp.templateID, subscribeMsgResp.scene, subscribeMsgResp.action, subscribeMsgResp.reserved);
        }

        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) baseResp;
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", launchMiniProgramResp.openId, launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr, launchMiniProgramResp.businessType);
            // Of the formatted response summaries, only this branch displays its text.
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) baseResp;
            String text = String.format("businessType=%d\nresultInfo=%s\nret=%d", response.businessType, response.resultInfo, response.errCode);
        }
        // Responses of type 1 are cast to SendAuth.Resp. Their authorization code and state value
        // are passed to WxBus for the server login.
        if(baseResp.getType() == 1) {
            SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
            String code = newResp.code;
            WxBus.getInstance().postServerLoginResult(code,newResp.state);

        }

        // Runs for every response type, including ones that match no branch above, so the activity
        // never stays open after a response.
        finish();

    }
}
