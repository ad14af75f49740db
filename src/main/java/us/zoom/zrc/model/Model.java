/*
 * Holds the room state as one process-wide instance and pushes every change out in two ways. Each
 * setter stores its value and then calls every registered property callback with id 0. setAppState
 * also posts OnEnterState through the NotificationCenter with the new state, after the callbacks
 * have run. Listeners re-read whichever getters they need on any callback.
 */
package us.zoom.zrc.model;

import androidx.databinding.Observable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zrc.base.notification.ModelEvent;
import us.zoom.zrc.base.notification.NotificationCenter;

/**
 * What the SDK reports about the room. Its setters are how the SDK side feeds it, and each tells
 * the property-changed callbacks.
 */
public class Model implements Observable {
    private static final Model instance = new Model();
    private final List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

    private int appState;
    private SipCallInfoList sipCallInfoList = new SipCallInfoList();
    private boolean purePhoneUser;
    private String callOutNumberInCalling;
    private boolean inNormalMeeting;

    public static Model getDefault() {
        return instance;
    }

    public int getAppState() {
        return appState;
    }

    /** Also posts ModelEvent.OnEnterState. */
    public void setAppState(int appState) {
        this.appState = appState;
        notifyChange();
        // Posted after notifyChange, so property callbacks run before notification listeners hear
        // of the state.
        NotificationCenter.getDefault().post(ModelEvent.OnEnterState, appState);
    }

    public SipCallInfoList getSipCallInfoList() {
        return sipCallInfoList;
    }

    public void setSipCallInfoList(SipCallInfoList sipCallInfoList) {
        // Null is replaced by an empty list, so getSipCallInfoList never returns null and
        // getForegroundCall can be called on it directly.
        this.sipCallInfoList = sipCallInfoList == null ? new SipCallInfoList() : sipCallInfoList;
        notifyChange();
    }

    public boolean hasPurePhoneUser() {
        return purePhoneUser;
    }

    public void setPurePhoneUser(boolean purePhoneUser) {
        this.purePhoneUser = purePhoneUser;
        notifyChange();
    }

    public String getCallOutNumberInCalling() {
        return callOutNumberInCalling;
    }

    public void setCallOutNumberInCalling(String callOutNumberInCalling) {
        this.callOutNumberInCalling = callOutNumberInCalling;
        notifyChange();
    }

    public boolean isInNormalMeeting() {
        return inNormalMeeting;
    }

    public void setInNormalMeeting(boolean inNormalMeeting) {
        this.inNormalMeeting = inNormalMeeting;
        notifyChange();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Property id 0 means that any property may have changed. */
    private void notifyChange() {
        // Iterates a copy, so a callback may add or remove callbacks during delivery without a
        // ConcurrentModificationException.
        for (OnPropertyChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onPropertyChanged(this, 0);
        }
    }
}
