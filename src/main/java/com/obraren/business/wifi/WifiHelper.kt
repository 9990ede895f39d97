/*
 * Exposes static start and stop entry points whose bodies are empty, so calling either does
 * nothing.
 */
package com.obraren.business.wifi

object WifiHelper {

    @JvmStatic
    fun start(){
    }

    @JvmStatic
    fun stop(){
    }
}
