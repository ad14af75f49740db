package us.zoom.zrc.login.util;

import android.view.View;

public class ZRCPopupWindowUtils {
    /**
     * Moves the arrow so that its horizontal centre stands over the anchor's, both taken on screen.
     */
    public static void updateArrowToCenterHorizontal(View anchor, View arrow) {
        int[] anchorLocation = new int[2];
        int[] arrowLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        arrow.getLocationOnScreen(arrowLocation);
        float shift = (anchorLocation[0] + anchor.getWidth() / 2f) - (arrowLocation[0] + arrow.getWidth() / 2f);
        arrow.setX(arrow.getX() + shift);
    }
}
