/*
 * Sends network calls through either the app's request client or a Volley client. It wraps the
 * caller's callback so that a success carrying null or empty data is reported as a failure
 * instead. request builds a GET or POST from an HttpRequest's host and path and adds its
 * parameters. execute sends an already built HttpRequestBuilder and takes its log tag from the
 * caller. Both forward failures unchanged.
 */
package com.obraren.business.net

import com.obraren.app.StringHelper
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.network.volley.AppRequestClient
import com.obraren.tool.utils.EmptyUtils
import com.obraren.tool.utils.SwitchableLogUtils
import com.obraren.toolutil.log.LogUtil
import unnamed.AppDialogUtils
import unnamed.HttpRequestBuilder
import unnamed.VolleyHttpClient

class NetManager private constructor() {

    companion object {
        /**
         * 单例
         */
        val instance: NetManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // Synchronized lazy initialization means concurrent first reads all receive the same
            // single instance.
            NetManager()
        }
    }

    /**
     * 判断是否是合法的响应
     * @param dataPlural 响应数据
     * @param response 回调
     * @param tag 日志标签
     */
    fun <T> isValidResponse(dataPlural: T, response: IResponse<T>, tag: String): Boolean {
        // The failure callback is invoked here, not by the caller. Callers must therefore just
        // return on false and must not report the failure a second time.
        when(dataPlural) {
            is MutableList<*> -> {
                if (EmptyUtils.isEmptyList(dataPlural)) {
                    SwitchableLogUtils.log(tag + StringHelper.decode(""))
                    response.onFailure(StringHelper.decode(""), StringHelper.decode(""))
                    return false
                }
            }

            else -> {
                // A null list does not match the first branch, so it lands here and is rejected as
                // null.
                if (dataPlural == null || EmptyUtils.isEmptyObject(dataPlural)) {
                    SwitchableLogUtils.log(tag + StringHelper.decode(""))
                    response.onFailure(StringHelper.decode(""), StringHelper.decode(""))
                    return false
                }
            }
        }
        return true
    }

    /**
     * 请求数据
     * @param request 请求参数
     * @param useAppClient true 使用app组件请求、false 使用内部请求
     */
    inline fun <reified T> execute(request: HttpRequestBuilder, callback: IResponse<T>, tag: String, useAppClient: Boolean) {

        // useAppClient plays the role that bodyNeedData plays in request.
        val requestInfo = if (useAppClient) AppRequestClient(AppDialogUtils.getApplication()) else VolleyHttpClient()
        request.executeWith(requestInfo, object : IResponse<T>{
            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }

            override fun onSuccess(responseData: T) {
                // isValidResponse has already called callback.onFailure, so returning here
                // prevents onSuccess from also running.
                if (!isValidResponse(responseData, callback, tag)) return
                callback.onSuccess(responseData)
            }
        })
    }

    /**
     * 请求代理
     * @param httpRequest 请求参数
     */
    inline fun <reified T> request(httpRequest: HttpRequest<T>) {
        val url = httpRequest.host + httpRequest.url
        //请求类型
        val request = if (httpRequest.requestType == 1) {
            // A requestType of 1 gives a GET and every other value a POST, e.g. 2 or 0 both post.
            com.obraren.tool.network.RequestFactory.get(url)
        } else {
            com.obraren.tool.network.RequestFactory.post(url)
        }
        //填充参数
        val params = httpRequest.params
        // A null or empty map adds nothing. Otherwise each entry is added with its value
        // unchanged, null included, and the value is logged.
        if (params != null && !EmptyUtils.isEmptyMap(params)) {
            params.forEach{
                request?.addParam(it.key, it.value)
                LogUtil.d(this, StringHelper.decode("") + it.value)
            }
        }

        val response = httpRequest.response
        //使用App请求，还是自己内部请求(true 用App请求、false 自己请求)
        val requestInfo = if (httpRequest.bodyNeedData) AppRequestClient(AppDialogUtils.getApplication()) else VolleyHttpClient()

        request.executeWith(requestInfo, object : IResponse<T>{
            override fun onFailure(code: String?, msg: String?) {
                response.onFailure(code, msg)
            }

            override fun onSuccess(responseData: T) {
                // The full URL doubles as the log tag here, whereas execute uses the tag the
                // caller passes in.
                if (!isValidResponse(responseData, response, url)) return
                response.onSuccess(responseData)
            }
        })
    }

}
