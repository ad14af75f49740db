package us.zoom.zrc;

/**
 * Screen of a started app, on which the app's dialogs open. Its own content belongs to the larger
 * program; here it shows the app's name in its title bar.
 */
public class MainActivity extends ZRCActivity {
}
