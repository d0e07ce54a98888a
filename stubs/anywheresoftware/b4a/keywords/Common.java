// B4A stand-in.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class Common {
    public static void ToastMessageShow(CharSequence text, boolean longDuration) { Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show(); }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        Class<?> c = (Class<?>) component;
        Object module = Activity.class.isAssignableFrom(c) ? c.getField("mostCurrent").get(null) : c;
        return module == null ? "" : c.getMethod("_" + sub.toLowerCase()).invoke(module);
    }
}
