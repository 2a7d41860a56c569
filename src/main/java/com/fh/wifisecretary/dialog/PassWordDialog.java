/*
 * Asks for a WiFi password and connects to the network. A second panel asks the user to confirm
 * switching networks, or to forget a saved network after a failed attempt. Callers create the
 * dialog with buildDialog, give it the target network with setWifiBean, then open it with
 * show(WifiBean), showHas or showErrorPW, which switch between the panels view_item_connect and
 * view_has_net_connect. The type field records what btn_ok means for the panel on screen, and
 * onClick passes the work to the WifiAdmin singleton.
 */
package com.fh.wifisecretary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.wifi.WifiConfiguration;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.Utils;
import com.fh.wifisecretary.WifiApplication;
import com.fh.wifisecretary.model.WifiAdmin;
import com.fh.wifisecretary.model.WifiBean;
import com.umeng.analytics.MobclickAgent;

public class PassWordDialog extends Dialog implements View.OnClickListener {

    private CheckBox check_share;
    private ImageView imv_close_icon;
    private TextView txv_wifi_name;
    private EditText edit_text;
    private Button btn_connect;
    private CheckBox icon_show_pw;
    private Button btn_ok;
    private TextView text_info;

    private View view_has_net_connect;
    private View view_item_connect;

    /**
     * 0 makes btn_ok connect to wifiBean and 1 makes it remove the saved network; every show path
     * resets it to 0 first.
     */
    byte type = 0;

    /**
     * Network the dialog acts on. It is null until setWifiBean is called, and while null
     * showErrorPW returns early and btn_connect only closes the dialog.
     */
    private volatile WifiBean wifiBean;

    public PassWordDialog(Context context) {
        super(context);
    }

    public PassWordDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected PassWordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Views exist only after setContentView, and initView is called only here, so dialogs built
     * with the plain constructors have no wired views.
     */
    public static PassWordDialog buildDialog(Context context) {
        PassWordDialog dialog = new PassWordDialog(context, R.style.dialog_password);
        //  设置window属性
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.windowAnimations = R.style.dialog_bootm_style;
        dialog.setContentView(R.layout.dialog_password);
        dialog.initView();
        return dialog;
    }

    /**
     * capabilities is matched by substring, WPA before WEP, so "[WPA2-PSK-CCMP][ESS]" gives type
     * 3, a WEP-only entry gives 2 and anything else, such as an open "[ESS]", gives 1.
     */
    private WifiConfiguration createWifiConfiguration(WifiBean wifiBean, String password) {
        String scanResultSecurity = wifiBean.getScanResult().capabilities;
        if (scanResultSecurity.contains("WPA") || scanResultSecurity.contains("wpa")) {
            return WifiAdmin.getInstance(context).CreateWifiInfo(wifiBean.getSSID(), password, 3);
        } else if (scanResultSecurity.contains("WEP") || scanResultSecurity.contains("wep")) {
            return WifiAdmin.getInstance(context).CreateWifiInfo(wifiBean.getSSID(), password, 2);
        } else {
            return WifiAdmin.getInstance(context).CreateWifiInfo(wifiBean.getSSID(), password, 1);
        }
    }


    private void initView() {
        check_share = (CheckBox) findViewById(R.id.check_share);
        imv_close_icon = (ImageView) findViewById(R.id.imv_close_icon);
        txv_wifi_name = (TextView) findViewById(R.id.txv_wifi_name);
        edit_text = (EditText) findViewById(R.id.edit_text);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        icon_show_pw = (CheckBox) findViewById(R.id.icon_show_pw);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        text_info = (TextView) findViewById(R.id.text_info);

        view_has_net_connect = findViewById(R.id.view_has_net_connect);
        view_item_connect = findViewById(R.id.view_item_connect);

        view_has_net_connect.setVisibility(View.GONE);
        view_item_connect.setVisibility(View.VISIBLE);

        imv_close_icon.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        btn_connect.setEnabled(false);
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typing turns the hint grey again, clearing the red error hint set by
                // showErrorPW.
                edit_text.setHintTextColor(Color.parseColor("#FF999999"));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Connect is enabled only for at least 8 characters after trimming, e.g.
                // "12345678" enables it while "1234567 " does not.
                if (edit_text.getText().toString().trim().length() > 7) {
                    btn_connect.setEnabled(true);
                } else {
                    btn_connect.setEnabled(false);
                }
            }
        });
        icon_show_pw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Changing the input type keeps the text; both branches put the cursor back at
                    // its end.
                    edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edit_text.setSelection(edit_text.getText().length());
                } else {
                    edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edit_text.setSelection(edit_text.getText().length());
                }
            }
        });
        btn_connect.setOnClickListener(this);
    }

    /**
     * Works from the field set by setWifiBean rather than its argument: it resets to the password
     * panel with an empty field and the default hint, then delegates to show(), which sets the
     * title.
     */
    public void show(WifiBean wifiBean) {
        view_has_net_connect.setVisibility(View.GONE);
        view_item_connect.setVisibility(View.VISIBLE);

        edit_text.setText("");
        edit_text.setHintTextColor(Color.parseColor("#FF999999"));
        edit_text.setHint("输入密码");
        this.show();
        Utils.hideSystemUI(this.getWindow());
    }


    /**
     * Confirmation panel for a user already on a network; with type 0, its btn_ok connects to
     * wifiBean.
     */
    public void showHas(WifiBean wifiBean) {
        type = 0;
        txv_wifi_name.setText("提示");
        text_info.setText("您当前已连接WiFi，确认要连接其他WiFi？");
        view_has_net_connect.setVisibility(View.VISIBLE);
        view_item_connect.setVisibility(View.GONE);
        super.show();
        Utils.hideSystemUI(this.getWindow());
    }


    /**
     * Acts only when the failed SSID names the network in wifiBean, with surrounding quotes
     * stripped first, so "\"Home\"" matches a bean SSID of Home.
     */
    public void showErrorPW(String ssid) {

        if (wifiBean == null) {
            return;
        }

        if (ssid == null) {
            return;
        }

        ssid = ssid.replaceAll("\"", "");
        if (!ssid.equals(wifiBean.getSSID())) {
            return;
        }


        // This goes through show(), which resets type to 0, so the type change below must come
        // after it.
        this.show(null);
        edit_text.setHintTextColor(Color.RED);
        edit_text.setHint("输入密码错误");
        // A saved network gets the "forget this network" prompt instead of a retry, and btn_ok
        // then removes it.
        if (wifiBean.getStatus() == 1) {
            type = 1;
            txv_wifi_name.setText("连接失败，建议忘记当前WiFi");
            text_info.setText("由于密码错误或其它原因连接失败，建议移除该网络");
            view_has_net_connect.setVisibility(View.VISIBLE);
            view_item_connect.setVisibility(View.GONE);

        }
    }

    public void show() {
        type = 0;
        // The title uses the target network's SSID, falling back to the currently connected SSID
        // from WifiAdmin.
        if (wifiBean != null) {
            txv_wifi_name.setText("连接" + wifiBean.getSSID());
        } else {
            txv_wifi_name.setText("连接" + WifiAdmin.getInstance(context).getSSID());
        }
        super.show();
        Utils.hideSystemUI(this.getWindow());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close_icon:
                dismiss();
                break;
            case R.id.btn_connect:
                if (wifiBean != null) {
                    // Only status 0 networks get a configuration, built from the typed and trimmed
                    // password; the dialog closes in every case.
                    if (wifiBean.getStatus() == 0) {
                        String capabilities = wifiBean.getScanResult().capabilities;
                        WifiConfiguration wifiConfiguration = createWifiConfiguration(wifiBean, edit_text.getText().toString().trim());
                        // Logged whether or not a configuration is produced, tagged with the state
                        // of the share checkbox.
                        MobclickAgent.onEvent(WifiApplication.getApplication(), "eventId_connect_wifi", "WIFI_BY_PW_" + (check_share.isChecked() ? "SHARE" : "UN_SHARE"));
                        if (null != wifiConfiguration) {
                            WifiAdmin.getInstance(context).addNetwork(wifiConfiguration, edit_text.getText().toString().trim());
                        }
                    }
                }
                dismiss();
                break;
            case R.id.btn_ok:
                // In forget mode, the network is removed by its id instead of being connected.
                if (type == 1) {
                    WifiAdmin.getInstance(context).removeWifi(wifiBean.getNetworkId());
                    dismiss();
                    return;
                }
                WifiAdmin.getInstance(context).connect(wifiBean);
                dismiss();
                break;
        }
    }

    public void setWifiBean(WifiBean wifiBean) {
        this.wifiBean = wifiBean;
    }

    /**
     * Set only by the theme constructor, which buildDialog uses; every WifiAdmin call here reads
     * it.
     */
    private Context context;

    private void connect() {
    }
}
