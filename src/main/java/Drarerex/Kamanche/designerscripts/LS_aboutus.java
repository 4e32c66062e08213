/*
 * Positions edittext1 with a 10% margin on every side of the layout, after the scaling pass has
 * run over all views.
 */
package Drarerex.Kamanche.designerscripts;

public class LS_aboutus{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("edittext1").vw.setLeft((int)(0.1d * width));
// Width is the right edge minus the left edge, so for width 1000 it is 900 - 100 = 800.
views.get("edittext1").vw.setWidth((int)(0.9d * width - (0.1d * width)));
views.get("edittext1").vw.setTop((int)(0.1d * height));
views.get("edittext1").vw.setHeight((int)(0.9d * height - (0.1d * height)));
;

}
}
