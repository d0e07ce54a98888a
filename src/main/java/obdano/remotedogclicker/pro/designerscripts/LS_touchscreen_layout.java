/*
 * Scales every view at rate 0.3, then makes pnl_touchscreen full-screen, puts imgvw_connected at
 * the left edge with lbl_btstatus beside it, centres one view horizontally with its bottom at 60%
 * of the height, and places lbl_click just below that view.
 */
package obdano.remotedogclicker.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_touchscreen_layout {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("pnl_touchscreen").vw.setWidth((int) (1.0d * width));
        views.get("pnl_touchscreen").vw.setHeight((int) (1.0d * height));
        views.get("pnl_touchscreen").vw.setTop((int) (0.0d * height));
        views.get("pnl_touchscreen").vw.setLeft((int) (0.0d * width));
        views.get("imgvw_connected").vw.setLeft((int) (0.0d * width));
        // lbl_btstatus starts where imgvw_connected ends, because that image's left was just set
        // to 0.
        views.get("lbl_btstatus").vw.setLeft(views.get("imgvw_connected").vw.getWidth());
        views.get("lbl_btstatus").vw.setWidth((int) ((1.0d * width) - views.get("").vw.getWidth() - views.get("imgvw_connected").vw.getWidth()));
        views.get("").vw.setLeft((int) (0.0d * width));
        views.get("").vw.setTop((int) ((0.6d * height) - views.get("").vw.getHeight()));
        // This replaces the left of 0 set two lines up, e.g. width 720 and a 200-wide view give
        // 360 - 100 = 260.
        views.get("").vw.setLeft((int) ((0.5d * width) - (views.get("").vw.getWidth() / 2.0d)));
        // This reads the centred view's final top and height, so it must run after that view is
        // placed.
        views.get("lbl_click").vw.setTop(views.get("").vw.getTop() + views.get("").vw.getHeight());
        views.get("lbl_click").vw.setLeft((int) (0.05d * width));
        views.get("lbl_click").vw.setWidth((int) ((0.95d * width) - (0.05d * width)));
    }
}
