package us.zoom.zrc.base.notification;

/**
 * An event posted through the NotificationCenter.
 */
public interface NotificationEvent {
}
