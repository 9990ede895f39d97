// Stand-in for the Mintegral ad SDK (com.mbridge.msdk): a frame of native ads (the placeholder never makes one).
package com.mbridge.msdk.out;

public class Frame {
}
