@file:JvmName("WiFiApiRequests")

package com.obraren.business.net

import com.obraren.app.StringHelper
import com.obraren.business.account.WeixinLoginBean
import com.obraren.business.bean.AbValueBean
import com.obraren.business.bean.WiFiCommonConfigBeans
import com.obraren.business.bean.WiFiSwitchBean
import com.obraren.business.module.ab.GroupingInfoBean
import com.obraren.tool.network.RequestFactory
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.network.volley.AppRequestClient
import com.obraren.tool.utils.EmptyUtils
import com.obraren.toolutil.StateFlag
import com.obraren.toolutil.log.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.blankj.utilcode.util.Utils
import unnamed.DeviceInfoUtils
import unnamed.WifiConfig
import unnamed.VolleyHttpClient

// wifi相关的请求

/**
 * 请求wifi插件入口配置
 */
fun requestWiFiSwitch(response: IResponse<WiFiSwitchBean>) {
    val url = StringHelper.getText("3pwKsOkmDlYS+L7TFg9uHw==")
    val builder = HttpRequest.Builder<WiFiSwitchBean>()
    builder.url(url)
    builder.requestType(2)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<WiFiSwitchBean> {
            override fun onSuccess(responseData: WiFiSwitchBean) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}

/**
 * 请求wifi通用配置
 */
fun requestWiFiCommonConfig(response: IResponse<WiFiCommonConfigBeans>) {
    val url = StringHelper.getText("3pwKsOkmDlYS+L7TFg9uHw==")
    val params = mutableMapOf<String, Any>(
        StringHelper.getText("e/ErDMU3z81V8i0jJ0uFow==") to DeviceInfoUtils.buildDeviceInfo(Utils.getApp())
    )
    val builder = HttpRequest.Builder<WiFiCommonConfigBeans>()
    builder.url(url)
    builder.requestType(2)
    builder.params(params)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<WiFiCommonConfigBeans> {
            override fun onSuccess(responseData: WiFiCommonConfigBeans) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}

/**
 * 请求AB实验平台的值
 */
fun requestAbValues(response: IResponse<List<AbValueBean>>) {
    val url = StringHelper.getText("587rlg/4UfwF9bjbTj+UpRds3RPnCl+CMs2OBjlV9dw=")
    val builder = HttpRequest.Builder<List<AbValueBean>>()
    builder.url(url)
    builder.requestType(1)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<List<AbValueBean>> {
            override fun onSuccess(responseData: List<AbValueBean>) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}

/**
 * 上报JSON数据
 */
fun uploadJsonObject(json: JSONObject, response: IResponse<Boolean>) {
    val url = DeviceInfoUtils.buildSignature(StringHelper.getText("h1ASnWT2l9m6S1pr8VpbEg=="),
            StringHelper.getText("rbqTQnSfBMjYRnGlYMexng=="), StateFlag.getFlag())

    val jsonObject = DeviceInfoUtils.wrapJson(DeviceInfoUtils.buildDeviceInfo(Utils.getApp()))
    try {
        jsonObject.put(StringHelper.getText("+4RYHuUwJSIYHj6wYR0ERg=="), json)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    val params = mutableMapOf<String, Any>()
    params[StringHelper.getText("EU96IUnVWBJrC5+FSd69tg==")] = 0
    params[StringHelper.getText("ac7WO3ZY/eCaU0A0uts4EA==")] = if (StateFlag.getFlag()) 0 else 1
    params[StringHelper.getText("e/ErDMU3z81V8i0jJ0uFow==")] = jsonObject

    val builder = HttpRequest.Builder<Boolean>()
    builder.url(url)
    builder.requestType(2)
    builder.host(StringHelper.getText("wI3pMB/HS6/Pp95Gh2VGsTbKsIxwIdzy47K6Yo2D+zo="))
    builder.params(params)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<Boolean> {
            override fun onSuccess(responseData: Boolean) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}

/**
 * 请求用户标示
 */
fun requestUserFlag(response: IResponse<Boolean>) {
    val url = DeviceInfoUtils.buildSignature(StringHelper.getText("h1ASnWT2l9m6S1pr8VpbEg=="),
            StringHelper.getText("rbqTQnSfBMjYRnGlYMexng=="), StateFlag.getFlag())

    val jsonObject = DeviceInfoUtils.wrapJson(DeviceInfoUtils.buildDeviceInfo(Utils.getApp()))

    val params = mutableMapOf<String, Any>()
    params[StringHelper.getText("EU96IUnVWBJrC5+FSd69tg==")] = 0
    params[StringHelper.getText("ac7WO3ZY/eCaU0A0uts4EA==")] = if (StateFlag.getFlag()) 0 else 1
    params[StringHelper.getText("e/ErDMU3z81V8i0jJ0uFow==")] = jsonObject

    val builder = HttpRequest.Builder<Boolean>()
    builder.url(url)
    builder.requestType(2)
    builder.host(StringHelper.getText("wI3pMB/HS6/Pp95Gh2VGsTbKsIxwIdzy47K6Yo2D+zo="))
    builder.params(params)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<Boolean> {
            override fun onSuccess(responseData: Boolean) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}

/**
 * 请求分组信息
 */
fun requestGroupingInfo(response: IResponse<List<GroupingInfoBean>>) {
    val url = StringHelper.getText("y+ZLK3tG8s0ErFqHH/+JIg==")
    val builder = HttpRequest.Builder<List<GroupingInfoBean>>()
    builder.url(url)
    builder.requestType(1)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<List<GroupingInfoBean>> {
            override fun onSuccess(responseData: List<GroupingInfoBean>) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}

/**
 * 微信登录
 */
fun loginWeixin(response: IResponse<WeixinLoginBean>, bean: WeixinLoginBean) {
    val url = StringHelper.getText("e/g06LcgUj9fE8R9XLcAMw==")
    val params = mutableMapOf<String, Any>(
            StringHelper.getText("fHf6SaXlUH2lByhLj0rlxg==") to bean.openid,
            StringHelper.getText("I06pNChVO58sF1+fOn5l8w==") to bean.name,
            StringHelper.getText("dTn5e904wXopAWHT2vBO5g==") to bean.iconUrl
    )
    val builder = HttpRequest.Builder<WeixinLoginBean>()
    builder.url(url)
    builder.requestType(2)
    builder.bodyNeedData(true)
    builder.params(params)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<WeixinLoginBean> {
            override fun onSuccess(responseData: WeixinLoginBean) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}

/**
 * 请求wifi密码
 */
fun uploadWiFiPasswords(array: JSONArray, response: IResponse<List<WifiConfig>>) {
    val url = DeviceInfoUtils.buildSignature(StringHelper.getText("h1ASnWT2l9m6S1pr8VpbEg=="),
            StringHelper.getText("rbqTQnSfBMjYRnGlYMexng=="), StateFlag.getFlag())

    val jsonObject = DeviceInfoUtils.wrapJson(DeviceInfoUtils.buildDeviceInfo(Utils.getApp()))
    try {
        jsonObject.put(StringHelper.getText("+4RYHuUwJSIYHj6wYR0ERg=="), array)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    val params = mutableMapOf<String, Any>()
    params[StringHelper.getText("EU96IUnVWBJrC5+FSd69tg==")] = 0
    params[StringHelper.getText("ac7WO3ZY/eCaU0A0uts4EA==")] = if (StateFlag.getFlag()) 0 else 1
    params[StringHelper.getText("e/ErDMU3z81V8i0jJ0uFow==")] = jsonObject

    val builder = HttpRequest.Builder<List<WifiConfig>>()
    builder.url(url)
    builder.requestType(2)
    builder.host(StringHelper.getText("wI3pMB/HS6/Pp95Gh2VGsTbKsIxwIdzy47K6Yo2D+zo="))
    builder.params(params)
    builder.response(response)
    val request = builder.build()

    val netManager = NetManager.instance
    val fullUrl = request.host + request.url
    // requestType 为 1 时走 get，其余走 post
    val netRequest = if (request.requestType == 1) {
        RequestFactory.get(fullUrl)
    } else {
        RequestFactory.post(fullUrl)
    }
    val headers = request.params
    if (headers != null) {
        // 请求头为空时不发起请求
        if (EmptyUtils.isEmptyMap(headers)) {
            return
        }
        for ((key, value) in headers) {
            netRequest?.addParam(key, value)
            LogUtil.d(netManager, StringHelper.getText("") + value)
        }
    }
    val callback = request.response
    netRequest.executeWith(
        if (request.bodyNeedData) AppRequestClient(Utils.getApp()) else VolleyHttpClient(),
        object : IResponse<List<WifiConfig>> {
            override fun onSuccess(responseData: List<WifiConfig>) {
                if (netManager.isValidResponse(responseData, callback, fullUrl)) {
                    callback.onSuccess(responseData)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                callback.onFailure(code, msg)
            }
        })
}
