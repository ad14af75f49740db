/* Stand-in for the room SDK's SIP call, which cannot be had here. */
package us.zoom.zrcsdk.model;

public class ZRCIncomingSIPCall {
    private final boolean incomingCall;

    public ZRCIncomingSIPCall(boolean incomingCall) {
        this.incomingCall = incomingCall;
    }

    public boolean isIncomingCall() {
        return incomingCall;
    }
}
