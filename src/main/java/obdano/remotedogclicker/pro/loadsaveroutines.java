/*
 * Keeps the app settings in a shared static Map and stores them in a file in the internal
 * directory. _process_globals must run first to create the Map and set the file name. loadSettings
 * then replaces the Map with the file's contents when the file exists, initSettings resets it to
 * defaults, and saveSettings writes it back.
 */
package obdano.remotedogclicker.pro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class loadsaveroutines {
    public static Map settings = null;
    public static String settingsFileName = "";
    private static loadsaveroutines mostCurrent = new loadsaveroutines();
    public Common __c = null;
    public main mainModule = null;
    public starter starterModule = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * The map is initialised again before the two defaults are set, so phoneAlive and clickSound
     * both end up 0.
     */
    public static String initSettings(BA ba) throws Exception {
        settings.Initialize();
        settings.Put("phoneAlive", 0);
        settings.Put("clickSound", 0);
        return "";
    }

    /**
     * When the file is missing it returns false and leaves the current map as it is.
     */
    public static boolean loadSettings(BA ba) throws Exception {
        boolean _success = true;
        if (File.Exists(File.getDirInternal(), settingsFileName)) {
            settings = File.ReadMap(File.getDirInternal(), settingsFileName);
        } else {
            _success = false;
        }
        return _success;
    }

    public static String _process_globals() throws Exception {
        settings = new Map();
        settingsFileName = BA.__b(new byte[]{}, 532415);
        return "";
    }

    /**
     * Nothing is written if the map was never initialised.
     */
    public static String saveSettings(BA ba) throws Exception {
        if (settings.IsInitialized()) {
            File.WriteMap(File.getDirInternal(), settingsFileName, settings);
        }
        return "";
    }
}
