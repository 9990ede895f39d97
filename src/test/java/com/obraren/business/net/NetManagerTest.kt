package com.obraren.business.net

import com.obraren.business.bean.WiFiSwitchBean
import com.obraren.tool.network.response.IResponse
import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import testsupport.LocalServer

/**
 * NetManager.request sends an HttpRequest made with HttpRequest.create through the network layer to a
 * server on 127.0.0.1 and hands the parsed answer to the request's response.
 */
@RunWith(RobolectricTestRunner::class)
class NetManagerTest {

    /** A request whose params map is empty is still sent, and its response hears the answer. */
    @Test
    fun requestWithEmptyParamsIsSentAndAnswered() {
        val seen = AtomicReference<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen.set(exchange.requestMethod + " " + exchange.requestURI.path)
            LocalServer.reply(exchange, 200, "{\"data\":{\"switchStatus\":\"1\"}}")
        }
        server.start()
        try {
            LocalServer.useAsHost(server)
            val answer = AtomicReference<String>()
            NetManager.instance.request(HttpRequest.create<WiFiSwitchBean> {
                url("wifi/switch")
                host("http://127.0.0.1:${server.address.port}/")
                params(emptyMap())
                response(object : IResponse<WiFiSwitchBean> {
                    override fun onSuccess(data: WiFiSwitchBean) {
                        answer.set("ok " + data.switchStatus)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        answer.set("fail $code")
                    }
                })
            })
            LocalServer.await("response") { answer.get() != null }
            assertEquals("ok 1", answer.get())
            assertEquals("GET /wifi/switch", seen.get())
        } finally {
            server.stop(0)
        }
    }
}
