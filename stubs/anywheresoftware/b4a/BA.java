// B4A stand-in.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.*;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

public class BA {
    public static Context applicationContext;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public HashMap<String, Method> htSubs;
    private final Object target;

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) { this.target = target; this.htSubs = htSubs; }
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public static CharSequence ObjectToCharSequence(Object o) { return String.valueOf(o); }
    public static String __b(byte[] b, int i) { return "s" + i; }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getMethods()) if (m.getName().startsWith("_")) htSubs.put(m.getName().toLowerCase(), m);
    }

    public Object raiseEvent2(Object sender, boolean b, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs.get("_" + event.toLowerCase());
        try { return m == null ? null : m.invoke(target, params); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }

    public void raiseEventFromDifferentThread(BooleanSupplier valid, String event, Object... params) {
        new Handler(Looper.getMainLooper()).post(() -> { if (valid.getAsBoolean()) raiseEvent2(null, false, event, false, params); });
    }
}
