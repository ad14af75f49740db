/*
 * Asks for a proxy user name and password in a dialog-style activity sized to half the screen in
 * each direction. Proxy host, port and description come from intent extras. Submit passes the
 * credentials for that host and port to the SDK, stores them as proxy info in the SDK context, and
 * closes the activity. The SDK context is told the proxy view is showing once init succeeds, and
 * onDestroy clears that flag.
 */
package us.zoom.zrc;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import us.zoom.zrc.utils.Util;
import us.zoom.zrcbox.R;
import us.zoom.zrcsdk.ZRCSdk;
import us.zoom.zrcsdk.model.ProxyInfo;
import us.zoom.zrcsdk.util.ZRCLog;

public class ProxyNamePasswordActivity extends ZRCActivity {

    private View layout;
    private EditText user_name;
    private EditText user_pwd;
    private Button submit;
    private int port;                    //port for proxy
    private String proxyHost;            //ip or domain for proxy
    private String description;          //for now it is not used
    private final static String TAG = "ProxyNamePasswordActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        proxyHost   = getIntent().getStringExtra("proxyHost");
        // A missing port extra falls back to 8080.
        port        = getIntent().getIntExtra("port", 8080);
        description = getIntent().getStringExtra("description");
        // The window background is made transparent so only the auth layout shows over the screen
        // behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onCreate(savedInstanceState);
        if(!checkIsInit()) {//If it is not init, return and wait for init
            return;
        }

        // Set only after the init check passes, while onDestroy clears it whether or not it was
        // set.
        ZRCSdk.getInstance().getZRCSdkContext().setProxyViewshowing(true);
        setContentView(R.layout.server_name_password_activity);
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);
        layout = findViewById(R.id.layout);
        // set the auth layout width/height, adapting to different screen;
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // E.g. if Util reports a 1920 by 1080 screen, the layout becomes 960 by 540.
        lp.width = (int) (0.5f * Util.getWidth(this));
        lp.height = (int) (0.5f * Util.getHeight(this));

        user_name = findViewById(R.id.user_name);
        user_pwd = findViewById(R.id.user_pwd);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZRCLog.d(TAG, "the value is "+proxyHost+" "+port+" "+user_name.getText().toString());
                // The credentials go to the SDK for this host and port first; the same values are
                // then saved and set as the context's proxy info.
                ZRCSdk.getInstance().getPTApp().userInputUsernamePasswordForProxy(proxyHost, port, user_name.getText().toString(), user_pwd.getText().toString(), false);
                ProxyInfo proxyInfo = new ProxyInfo();
                proxyInfo.setProxyHost(proxyHost);
                proxyInfo.setPort(port);
                proxyInfo.setUserName(user_name.getText().toString());
                proxyInfo.setUserPwd(user_pwd.getText().toString());
                // saveProxyInfo and setProxyInfo both receive the same ProxyInfo object.
                ZRCSdk.getInstance().getZRCSdkContext().saveProxyInfo(proxyInfo);
                ZRCSdk.getInstance().getZRCSdkContext().setProxyInfo(proxyInfo);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZRCSdk.getInstance().getZRCSdkContext().setProxyViewshowing(false);
    }

}
