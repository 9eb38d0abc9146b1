/*
 * Receives WeChat payment callbacks. onCreate and onNewIntent make sure the shared WechatUtil API
 * exists and hand the intent to handleIntent, which calls onResp here. Only responses of type 5
 * are acted on. Their errCode is posted to WxBus, and for codes 0, -1 and -2 (logged as success,
 * failure and cancellation) the activity finishes. Requests are ignored.
 */
package com.ry.mt.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ry.pay.wechat.WechatUtil;
import com.ry.pay.wechat.WxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the API if WeChat launched this process directly, so the handleIntent call below
        // never gets a null API.
        if (WechatUtil.getInstance().getWXAPI() == null){
            WechatUtil.getInstance().createApi(this,"YOUR_WECHAT_APP_ID");
        }
        WechatUtil.getInstance().getWXAPI().handleIntent(getIntent(), this);


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest payment callback.
        setIntent(intent);
        if (WechatUtil.getInstance().getWXAPI() == null){
            WechatUtil.getInstance().createApi(this,"YOUR_WECHAT_APP_ID");
        }
        WechatUtil.getInstance().getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i(TAG, "onResp: code: " + baseResp.errCode + "    str: " + baseResp.errStr+"  --"+baseResp.toString());


        switch (baseResp.getType()) {
            case 5:
                // The result is posted before the errCode switch, so listeners receive every code,
                // including codes outside 0, -1 and -2.
                WxBus.getInstance().postPayResult(baseResp.errCode);
                // Any errCode other than these three is still posted, but the activity stays open.
                switch (baseResp.errCode) {
                    case 0:
                        Log.i(TAG, "onResp: -------->支付成功");
                        finish();
                        break;
                    case -1:
                        Log.i(TAG, "onResp: -------->支付失败");
                        finish();
                        break;
                    case -2:
                        Log.i(TAG, "onResp: -------->取消支付");
                        finish();
                        break;
                }
                break;
            default:
               // Other response types are neither posted nor followed by finish.
               break;
        }
    }
}
