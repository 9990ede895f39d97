// Stand-in for the keep-alive SDK's com.noah.keeplivedemo.NotificationConfig (no public artifact): the keep-alive notification settings it is given.
package com.noah.keeplivedemo;

public class NotificationConfig {
}
