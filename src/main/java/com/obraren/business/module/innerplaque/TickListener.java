/*
 * Receives each remaining value from TickerTimer, on its timer thread.
 */
package com.obraren.business.module.innerplaque;

public interface TickListener {

    void onTick(long remainingSeconds);

}
