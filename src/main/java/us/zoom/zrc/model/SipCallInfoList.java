package us.zoom.zrc.model;

import java.util.ArrayList;

import us.zoom.zrcsdk.model.ZRCIncomingSIPCall;

/**
 * The room's SIP calls, oldest first.
 */
public class SipCallInfoList extends ArrayList<ZRCIncomingSIPCall> {

    /** The newest call, null when there is none. */
    public ZRCIncomingSIPCall getForegroundCall() {
        return isEmpty() ? null : get(size() - 1);
    }
}
