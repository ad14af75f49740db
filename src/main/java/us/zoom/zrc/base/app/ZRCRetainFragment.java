/*
 * Connects a dialog fragment to two event sources, the NotificationCenter listener list and any
 * number of Observables, and forwards what arrives to the fragment's hook methods. The fragment
 * registers while started. unregisterAll, called from the fragment's onStop, detaches from both
 * sources and forgets the observables, so the next start registers afresh.
 */
package us.zoom.zrc.base.app;

import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrc.base.notification.NotificationCenter;
import us.zoom.zrc.base.notification.NotificationEvent;

/**
 * Holds the registrations that a ZRCDialogFragment makes while it is started and hands what they
 * receive on to it. They end when the fragment stops.
 */
public class ZRCRetainFragment implements NotificationCenter.Listener {
    private final ZRCDialogFragment fragment;
    /**
     * Guards against a second add. NotificationCenter keeps a plain list, so adding twice would
     * deliver each event twice.
     */
    private boolean notificationRegistered;
    private final List<Observable> observables = new ArrayList<>();
    /**
     * One callback shared by every observable, so the identity-based removal in unregisterAll
     * matches what was added.
     */
    private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            fragment.onPropertyChanged(sender, propertyId);
        }
    };

    ZRCRetainFragment(ZRCDialogFragment fragment) {
        this.fragment = fragment;
    }

    /** Registers once, however often it is called. */
    public void registerNotification() {
        if (!notificationRegistered) {
            NotificationCenter.getDefault().addListener(this);
            notificationRegistered = true;
        }
    }

    public void registerOnPropertyChangedCallback(Observable observable) {
        observable.addOnPropertyChangedCallback(callback);
        observables.add(observable);
    }

    void unregisterAll() {
        // Safe even if never added, since the centre's list remove just returns false.
        NotificationCenter.getDefault().removeListener(this);
        notificationRegistered = false;
        for (Observable observable : observables) {
            observable.removeOnPropertyChangedCallback(callback);
        }
        observables.clear();
    }

    @Override
    public void onReceivedNotification(NotificationEvent event, Object data) {
        fragment.onReceivedNotificationInActive(event, data);
    }
}
