/* Stand-in for the room SDK's report of a certificate that failed verification. */
package us.zoom.zrcsdk.model;

import java.io.Serializable;

public class ZRCVerifyCertEvent implements Serializable {
    private final ZRCCertItem cert_item_;

    public ZRCVerifyCertEvent(ZRCCertItem certItem) {
        this.cert_item_ = certItem;
    }

    public ZRCCertItem getCert_item_() {
        return cert_item_;
    }
}
