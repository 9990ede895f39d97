package com.obraren.business.net

import com.obraren.business.bean.WiFiSwitchBean
import com.obraren.tool.network.response.IResponse
import java.util.concurrent.CopyOnWriteArrayList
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
        val hits = CopyOnWriteArrayList<String>()
        val server = LocalServer.startAsHost(hits) { "{\"data\":{\"switchStatus\":\"1\"}}" }
        try {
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
            assertEquals(listOf("GET /wifi/switch "), hits)
        } finally {
            server.stop(0)
        }
    }
}
