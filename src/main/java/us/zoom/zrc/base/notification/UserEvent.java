/*
 * User-action event. The tests post DialOutPstnCall with null data.
 */
package us.zoom.zrc.base.notification;

public enum UserEvent implements NotificationEvent {
    DialOutPstnCall
}
