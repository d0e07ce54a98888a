/*
 * Lays out the main screen: after scaling every view at rate 0.3, it stretches pnl_mainscreen and
 * pnl_settings to fill the whole width-by-height area from the top-left corner. Both panels
 * therefore share the same full-screen rectangle.
 */
package obdano.remotedogclicker.pro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        // The rate is set before scaleAll so that the scaling uses it. The placements that follow
        // then override the scaled bounds of both panels, e.g. width 720 gives left 0 and width
        // 720 - 0 = 720.
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        views.get("pnl_mainscreen").vw.setLeft((int) (0.0d * width));
        views.get("pnl_mainscreen").vw.setWidth((int) (width - (0.0d * width)));
        views.get("pnl_mainscreen").vw.setTop((int) (0.0d * height));
        views.get("pnl_mainscreen").vw.setHeight((int) (height - (0.0d * height)));
        views.get("pnl_settings").vw.setLeft((int) (0.0d * width));
        views.get("pnl_settings").vw.setWidth((int) (width - (0.0d * width)));
        views.get("pnl_settings").vw.setTop((int) (0.0d * height));
        views.get("pnl_settings").vw.setHeight((int) (height - (0.0d * height)));
    }
}
