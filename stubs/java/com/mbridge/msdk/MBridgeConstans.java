// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): request keys.
package com.mbridge.msdk;

public class MBridgeConstans {

    public static final String PLACEMENT_ID = "placement_id";
}
