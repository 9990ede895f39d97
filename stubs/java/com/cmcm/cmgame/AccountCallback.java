// Stand-in for the cmgame SDK (com.cmcm.cmgame): listener of the game account's restore payload.
package com.cmcm.cmgame;

public interface AccountCallback {

    void onRestorePayloadUpdate(String restorePayload);
}
