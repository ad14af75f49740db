package us.zoom.zrc.base.notification;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each posted event, with its data, to every listener.
 */
public class NotificationCenter {
    public interface Listener {
        void onReceivedNotification(NotificationEvent event, Object data);
    }

    private static final NotificationCenter instance = new NotificationCenter();
    private final List<Listener> listeners = new ArrayList<>();

    public static NotificationCenter getDefault() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void post(NotificationEvent event, Object data) {
        // A copy, since a listener may remove itself while handling the event.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onReceivedNotification(event, data);
        }
    }
}
