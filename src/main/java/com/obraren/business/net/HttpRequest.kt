/*
 * Holds one network call's path, request type, parameters, host, client choice and result
 * callback. It is built through a Builder that the create lambda fills. Builder fields start with
 * defaults, the lambda overrides any of them, and build hands them to the private secondary
 * constructor. NetManager.request later reads these fields to form the URL, choose GET or POST,
 * attach parameters and pick the client.
 */
package com.obraren.business.net

import com.obraren.app.StringHelper
import com.obraren.tool.network.HostProvider
import com.obraren.tool.network.response.IResponse
import com.obraren.toolutil.StateFlag

/**
 * 描述：网络代理请求
 */
class HttpRequest<T> private constructor(val url: String, val requestType: Int, val params: Map<String, Any?>?, var host: String, var bodyNeedData: Boolean, val response: IResponse<T>){

    /**
     * 重写[toString]方法
     */
    override fun toString(): String {
        // Joins the fields with decoded labels for logging. bodyNeedData is left out.
        return StringHelper.decode("") + url +
                StringHelper.decode("") + requestType + StringHelper.decode("") +
                params + StringHelper.decode("") + host + StringHelper.decode("") +
                response + ")"
    }

        /**
     * 构建静态内部类，由静态内部类链式调用生成外部类
     */
    class Builder<T> {

        /**
         * 请求类型，默认为1
         */
        var requestType: Int = 1

        /**
         * 请求参数
         */
        var params: Map<String, Any?>? = null

        /**
         * 主机地址
         */
        var host: String = HostProvider.getHost(StateFlag.getFlag())

        /**
         * 服务端响应
         */
        lateinit var response: IResponse<T>

        /**
         * 是否使用App请求
         */
        var bodyNeedData = false

        /**
         * 请求路径
         */
        var url: String = ""

        /**
         * 设置请求连接
         * @param url 请求地址
         */
        fun url(url: String): Builder<T> {
            this.url = url
            return this
        }

        /**
         * 配置请求参数
         * @param params 完整的请求参数
         */
        fun params(params: Map<String, Any?>): Builder<T> {
            this.params = params
            return this
        }

        /**
         * 设置主机地址
         * @param host 主机地址
         */
        fun host(host: String): Builder<T> {
            this.host = host
            return this
        }

        /**
         * 设置回调函数
         * @param response 回调数据
         */
        fun response(response: IResponse<T>): Builder<T> {
            this.response = response
            return this
        }

        /**
         * 设置请求方式
         */
        fun requestType(requestType: Int): Builder<T> {
            this.requestType = requestType
            return this
        }

        /**
         * This selects the request client, not anything about the body itself; see the
         * bodyNeedData field.
         */
        fun bodyNeedData(bodyNeedData: Boolean): Builder<T> {
            this.bodyNeedData = bodyNeedData
            return this
        }

        /**
         * 构建
         */
        fun build(): HttpRequest<T> {
            // The constructor reads every Builder field, so response must already be assigned at
            // this point.
            return HttpRequest(this)
        }
    }

    /**
     * 二级构造，使用静态内部类对象来构造外部类对象
     * @param builder 静态内部类的对象
     */
    private constructor(builder: Builder<T>) : this(builder.url, builder.requestType, builder.params, builder.host, builder.bodyNeedData, builder.response)

    /**
     * 单例静态实现，提供指定的API接口[create]
     */
    companion object Factory {
        /**
         * 提供静态的API接口[create]，提供给外部类调用该方法
         */
        inline fun<T> create(block: Builder<T>.() -> Unit): HttpRequest<T> {
            //创建实体对象
            val builder = Builder<T>()
            //调用创建实体对象
            builder.block()
            //构建实例并返回
            return builder.build()
        }
    }
}
