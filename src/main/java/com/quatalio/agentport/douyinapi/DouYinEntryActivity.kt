/*
 * Receives Douyin open SDK callbacks when the app is reopened after a share, and tells the user
 * the result with toasts. onCreate builds the SDK API object and passes it the launching intent,
 * with the activity itself as handler, so the SDK calls back into onErrorIntent, onReq or onResp.
 * Only share responses are acted on, and once one has been handled the activity finishes itself.
 */
package com.quatalio.agentport.douyinapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

class DouYinEntryActivity : FragmentActivity(), IApiEventHandler {
    /**
     * Nullable because it is only created in onCreate; later use goes through safe calls.
     */
    private var douYinOpenApi: DouYinOpenApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        // Hands the intent's content to one of the IApiEventHandler callbacks below, with this
        // activity as the handler.
        douYinOpenApi?.handleIntent(intent, this)
    }

    override fun onErrorIntent(intent: Intent?) {
        Toast.makeText(this, "Intent出错:${intent?.dataString}", Toast.LENGTH_LONG).show();
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // 4: share response
        if (resp != null && resp.type == 4) {
            // The type 4 check comes first, so the cast to Share.Response only happens on share
            // responses.
            val response: Share.Response? = resp as Share.Response?;
            // The three matched sub-codes each get a fixed message. For example, sub-code 20015
            // shows the draft message and never reaches the success check in the else branch.
            when (response!!.subErrorCode) {
                20004 -> {
                    //取消登录
                    Toast.makeText(this, "取消登录", Toast.LENGTH_SHORT).show();
                }

                20015 -> {
                    //用户存为草稿
                    Toast.makeText(this, "用户存为草稿", Toast.LENGTH_SHORT).show();
                }

                20013 -> {
                    //用户手动取消发布
                    Toast.makeText(this, "用户手动取消发布", Toast.LENGTH_SHORT).show();
                }

                else -> {
                    // A successful share is reported as such; any other sub-code not matched above
                    // shows the error code, sub-code and message together.
                    if (response.isSuccess) {
                        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(
                        this, "分享失败,"
                                + "errorCode: "
                                + response.errorCode + "subcode"
                                + response.subErrorCode + " Error Msg : "
                                + response.errorMsg, Toast.LENGTH_SHORT
                    ).show();
                }
            }
            // Closes the entry activity once a share response has been handled; other response
            // types and a null response leave it open.
            finish();
            Log.d(
                "BaseAndoid:", "分享失败,"
                        + "errorCode: "
                        + response.errorCode + "subcode"
                        + response.subErrorCode + " Error Msg : "
                        + response.errorMsg
            );
        }
    }
}
