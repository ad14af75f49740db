package us.zoom.zrc.base.app;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's alert dialog, made by its Builder.
 */
public class ZRCAlertDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
