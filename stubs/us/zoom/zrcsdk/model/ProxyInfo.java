/* Stand-in for the room SDK's proxy credentials, which cannot be had here. */
package us.zoom.zrcsdk.model;

public class ProxyInfo {
    private String proxyHost;
    private int port;
    private String userName;
    private String userPwd;

    public String getProxyHost() {
        return proxyHost;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
