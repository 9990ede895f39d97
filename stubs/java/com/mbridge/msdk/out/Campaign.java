// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): one native ad (the placeholder: titled "Ad", no pictures).
package com.mbridge.msdk.out;

public class Campaign {

    public String getAppName() {
        return "Ad";
    }

    public String getAppDesc() {
        return "";
    }

    public String getAdCall() {
        return "";
    }
}
