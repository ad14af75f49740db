/*
 * Event that Model.setAppState posts, with the new state as data.
 */
package us.zoom.zrc.base.notification;

public enum ModelEvent implements NotificationEvent {
    OnEnterState
}
