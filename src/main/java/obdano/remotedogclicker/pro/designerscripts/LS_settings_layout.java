/*
 * Scales every view at rate 0.3, then makes settingslist fill the whole screen from the top-left
 * corner, e.g. 720x1280 gives a 720x1280 list at (0,0).
 */
package obdano.remotedogclicker.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_settings_layout {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("settingslist").vw.setWidth((int) (1.0d * width));
        views.get("settingslist").vw.setHeight((int) (1.0d * height));
        views.get("settingslist").vw.setTop((int) (0.0d * height));
        views.get("settingslist").vw.setLeft((int) (0.0d * width));
    }
}
