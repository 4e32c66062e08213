/*
 * Lays out label1 as a full-width strip across the top and listview1 below it with 5% side
 * margins, after all views are scaled. Heights and offsets mix fractions of the screen with fixed
 * dip amounts multiplied by scale.
 */
package Drarerex.Kamanche.designerscripts;

public class LS_fehrest{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int)(1.0d * width - (0)));
views.get("label1").vw.setTop((int)(7d * scale));
views.get("label1").vw.setHeight((int)(0.14d * height - (7d * scale)));
views.get("listview1").vw.setLeft((int)(0.05d * width));
views.get("listview1").vw.setWidth((int)(0.95d * width - (0.05d * width)));
views.get("listview1").vw.setTop((int)(0.15d * height));
// The list runs from 15% of the height down to 5 dips above the bottom. For height 1000 and scale
// 2 the top is 150 and the height is 1000 - 10 - 150 = 840.
views.get("listview1").vw.setHeight((int)(1.0d * height - (5d * scale) - (0.15d * height)));
;

}
}
