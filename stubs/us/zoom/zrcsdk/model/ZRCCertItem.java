/* Stand-in for the room SDK's certificate item, which cannot be had here. */
package us.zoom.zrcsdk.model;

import java.io.Serializable;

public class ZRCCertItem implements Serializable {
    private final String host_name_;
    private final String issuer_;

    public ZRCCertItem(String hostName, String issuer) {
        this.host_name_ = hostName;
        this.issuer_ = issuer;
    }

    public String getHost_name_() {
        return host_name_;
    }

    public String getIssuer_() {
        return issuer_;
    }
}
