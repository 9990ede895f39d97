// Stand-in for Umeng push's tracker switch (com.umeng.message.common.impl.JUTrack, missing from the served push 6.0.1).
package com.umeng.message.common.impl;

public class JUTrack {

    /** Whether the tracker logs; the stand-in tracks nothing. */
    public static boolean DEBUG;
}
