// B4A stand-in.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.*;
import java.io.*;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;
        ViewWrapperAndAnchor(ViewWrapper vw) { this.vw = vw; }
    }

    public static class ViewWrapper extends AbsoluteLayout.LayoutParams {
        ViewWrapper(String[] f, float s) { super(dip(f[4], s), dip(f[5], s), dip(f[2], s), dip(f[3], s)); }
        public void setLeft(int v) { x = v; }
        public void setTop(int v) { y = v; }
        public void setWidth(int v) { width = v; }
        public void setHeight(int v) { height = v; }
        public int getWidth() { return width; }
        public int getTop() { return y; }
        public int getHeight() { return height; }
    }

    public static void setScaleRate(double r) {}
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {}

    public static void LoadLayout(String name, AbsoluteLayout parent, Object target) throws Exception {
        Context c = parent.getContext();
        DisplayMetrics d = c.getResources().getDisplayMetrics();
        boolean page = parent.getLayoutParams() instanceof ViewWrapper;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (String l : new BufferedReader(new InputStreamReader(c.getAssets().open(name))).lines().toList()) {
            String[] f = l.split(",", 7);
            View v = f[0].equals("Panel") ? new AbsoluteLayout(c) : f[0].equals("Label") ? new TextView(c) : f[0].equals("ImageView") ? new ImageView(c) : new ListView(c);
            if (v instanceof TextView t) t.setText(f[6]);
            ViewWrapper p = new ViewWrapper(f, d.density);
            parent.addView(v, p);
            views.put(f[1], new ViewWrapperAndAnchor(p));
            if (!f[1].isEmpty()) target.getClass().getField("_" + f[1]).set(target, v);
        }
        Class.forName(target.getClass().getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, page ? parent.getLayoutParams().width : d.widthPixels, page ? parent.getLayoutParams().height : d.heightPixels, d.density);
    }

    private static int dip(String v, float s) { return (int) (Integer.parseInt(v) * s); }
}
