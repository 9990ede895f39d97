package com.obraren.tool.auth

import com.blankj.utilcode.util.ActivityUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 第三方授权（友盟），结果码见 [AuthResult]
 */
object AuthManager {

    const val CODE_SUCCESS = 0
    const val CODE_ERROR = -1
    const val CODE_CANCEL = -2

    fun authorize(platform: String, callback: (AuthResult) -> Unit) {
        val activity = ActivityUtils.getTopActivity()
        if (activity == null) {
            callback(AuthResult(CODE_ERROR))
            return
        }
        UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(media: SHARE_MEDIA) {}

            override fun onComplete(media: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
                callback(AuthResult(CODE_SUCCESS, data))
            }

            override fun onError(media: SHARE_MEDIA, action: Int, t: Throwable?) {
                callback(AuthResult(CODE_ERROR))
            }

            override fun onCancel(media: SHARE_MEDIA, action: Int) {
                callback(AuthResult(CODE_CANCEL))
            }
        })
    }
}
