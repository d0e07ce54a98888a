package obdano.remotedogclicker.pro;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

public class starter extends Service {
    public static BA processBA;
    public static MediaPlayerWrapper soundPlayer;
    public static masterbtmanager btManager;

    public static Object getObject() { return starter.class; }
    public IBinder onBind(Intent intent) { return null; }
    public static String _btreconnect() throws Exception { return btManager.startListening(); }

    public void onCreate() {
        processBA = new BA(null, this, null, null);
        processBA.loadHtSubs(starter.class);
        processBA.raiseEvent2(null, false, "service_create", false);
    }

    public static String _service_create() throws Exception {
        soundPlayer = new MediaPlayerWrapper();
        soundPlayer.Initialize();
        soundPlayer.Load("click.wav");
        if (!loadsaveroutines.loadSettings(processBA)) {
            loadsaveroutines.initSettings(processBA);
            loadsaveroutines.saveSettings(processBA);
        }
        btManager = new masterbtmanager();
        btManager._initialize(processBA);
        btManager.startListening();
        return (String) Common.CallSubNew(processBA, main.getObject(), "UpdateConnectedDeviceLabel");
    }
}
