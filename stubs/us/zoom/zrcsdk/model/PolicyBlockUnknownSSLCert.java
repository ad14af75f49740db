/* Stand-in for the room SDK's certificate policy, which the room pushes; the setter stands in for that push. */
package us.zoom.zrcsdk.model;

public class PolicyBlockUnknownSSLCert {
    private static boolean blockUnknownSSLCert;

    public static boolean isBlockUnknownSSLCert() {
        return blockUnknownSSLCert;
    }

    public static void setBlockUnknownSSLCert(boolean block) {
        blockUnknownSSLCert = block;
    }
}
