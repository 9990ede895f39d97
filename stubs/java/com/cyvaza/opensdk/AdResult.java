// Stand-in for the H5 game SDK (com.cyvaza.opensdk): result of an ad or flag query sent to the game
package com.cyvaza.opensdk;

public class AdResult {

    private boolean success;

    public AdResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public int getCode() {
        return success ? 1 : 0;
    }

    public String getMessage() {
        return success ? "success" : "fail";
    }
}
