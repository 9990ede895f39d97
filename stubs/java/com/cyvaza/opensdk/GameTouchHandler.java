// Stand-in for the H5 game SDK (com.cyvaza.opensdk): a game service that also watches the touches on the game page
package com.cyvaza.opensdk;

import android.view.MotionEvent;

public interface GameTouchHandler {

    void dispatchTouchEvent(MotionEvent event);
}
