package obdano.remotedogclicker.pro;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.Map;

public class main extends Activity {
    public static main mostCurrent;
    public static boolean isFirst = true;
    public BA activityBA = new BA(null, this, null, null);
    public AbsoluteLayout _pnl_mainscreen, _pnl_settings, _pnl_touchscreen;
    public TextView _lbl_btstatus, _lbl_click;
    public ImageView _imgvw_connected;
    public ListView _settingslist;

    public static Object getObject() { return main.class; }
    void raise(String event, Object... params) { activityBA.raiseEvent2(null, false, event, false, params); }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBA.loadHtSubs(main.class);
        raise("activity_create", isFirst);
        isFirst = false;
    }

    protected void onResume() { super.onResume(); mostCurrent = this; raise("updateconnecteddevicelabel"); }

    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Connect");
        menu.add("Disconnect");
        menu.add("Settings");
        return true;
    }

    public void onBackPressed() {
        if (_pnl_settings.isShown()) _pnl_settings.setVisibility(View.GONE); else super.onBackPressed();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        raise("mnu" + item.getTitle() + "_click");
        return true;
    }

    public String _activity_create(boolean FirstTime) throws Exception {
        if (FirstTime) {
            BA.applicationContext = getApplicationContext();
            loadsaveroutines._process_globals();
            startService(new Intent(this, starter.class));
        }
        AbsoluteLayout root = new AbsoluteLayout(this);
        setContentView(root);
        LayoutBuilder.LoadLayout("main", root, this);
        LayoutBuilder.LoadLayout("touchscreen_layout", _pnl_mainscreen, this);
        LayoutBuilder.LoadLayout("settings_layout", _pnl_settings, this);
        _pnl_settings.setVisibility(View.GONE);
        _pnl_touchscreen.setOnClickListener(v -> raise("pnl_touchscreen_click"));
        _settingslist.setOnItemClickListener((p, v, i, id) -> raise("settingslist_itemclick", i));
        return "";
    }

    public String _updateconnecteddevicelabel() {
        if (starter.btManager == null) return "";
        _lbl_btstatus.setText(starter.btManager.statusText);
        _imgvw_connected.setVisibility(starter.btManager.connected ? View.VISIBLE : View.INVISIBLE);
        return "";
    }

    public String _pnl_touchscreen_click() throws Exception { return starter.btManager.sendClick(); }

    public String _mnuconnect_click() throws Exception {
        Map devices = starter.btManager.getPairedDevices();
        new AlertDialog.Builder(this).setItems(items(devices, false), (d, i) -> raise("devicelist_click", devices.GetKeyAt(i), devices.GetValueAt(i))).show();
        return "";
    }

    String[] items(Map m, boolean values) {
        String[] s = new String[m.getSize()];
        for (int i = 0; i < s.length; i++) s[i] = m.GetKeyAt(i) + (values ? ": " + m.GetValueAt(i) : "");
        return s;
    }

    public String _mnusettings_click() {
        _pnl_settings.setVisibility(View.VISIBLE);
        _settingslist.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items(loadsaveroutines.settings, true)));
        return "";
    }

    public String _settingslist_itemclick(int Position) throws Exception {
        Map s = loadsaveroutines.settings;
        s.Put(s.GetKeyAt(Position), "1".equals(s.GetValueAt(Position) + "") ? 0 : 1);
        loadsaveroutines.saveSettings(activityBA);
        return _mnusettings_click();
    }

    public String _devicelist_click(String Name, String Address) throws Exception { return starter.btManager.connectDevice(Name, Address); }
    public String _mnudisconnect_click() throws Exception { return starter.btManager.disconnectDevice(); }
}
