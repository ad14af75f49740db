/* Stand-in for the room SDK, which cannot be had here: hands out one PTApp and one context. */
package us.zoom.zrcsdk;

public class ZRCSdk {
    private static final ZRCSdk instance = new ZRCSdk();
    private final PTApp ptApp = new PTApp();
    private final ZRCSdkContext context = new ZRCSdkContext();

    public static ZRCSdk getInstance() {
        return instance;
    }

    public PTApp getPTApp() {
        return ptApp;
    }

    public ZRCSdkContext getZRCSdkContext() {
        return context;
    }
}
