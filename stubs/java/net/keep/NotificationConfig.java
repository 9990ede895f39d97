// Stand-in for the keep-alive SDK's net.keep.NotificationConfig (no public artifact): the foreground notification settings it is given.
package net.keep;

public class NotificationConfig {
}
