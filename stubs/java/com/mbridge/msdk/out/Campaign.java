// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): one native ad (the placeholder).
package com.mbridge.msdk.out;

public class Campaign {
}
