/* Stand-in for the room SDK's context, which cannot be had here: keeps its values in memory. */
package us.zoom.zrcsdk;

import us.zoom.zrcsdk.model.ProxyInfo;

public class ZRCSdkContext {
    private boolean proxyViewShowing;
    private ProxyInfo proxyInfo;

    public boolean isProxyViewshowing() {
        return proxyViewShowing;
    }

    public void setProxyViewshowing(boolean showing) {
        proxyViewShowing = showing;
    }

    /** The real SDK writes it to disk; this stand-in has no disk and keeps only the current proxy info. */
    public void saveProxyInfo(ProxyInfo info) {
    }

    public ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    public void setProxyInfo(ProxyInfo info) {
        proxyInfo = info;
    }
}
