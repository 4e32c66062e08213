/*
 * Arranges a menu screen. panel1 covers the whole layout, the main picture is centered, and six
 * square icons sit centered on fixed fractional points around it. Each icon has a label placed
 * directly beneath it with the icon's width and left edge. The labels read their icon's bounds
 * back, so they must be set after the icons.
 */
package Drarerex.Kamanche.designerscripts;

public class LS_menu{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
		int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int)(1.0d * width - (0)));
views.get("panel1").vw.setTop(0);
views.get("panel1").vw.setHeight((int)(1.0d * height - (0)));
// The icon side is the smaller of a third of the width and a third of the height, which keeps
// icons square. At 720x1280 that is min(237.6, 422.4), truncated to 237.
views.get("iv_fehrest").vw.setWidth((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("iv_fehrest").vw.setHeight((int)(Math.min(0.33d * width, 0.33d * height)));
// Left is the center x minus half the width just set, so width must be assigned before left. With
// width 720 and side 237: 360 - 237/2 (integer 118) = 242.
views.get("iv_fehrest").vw.setLeft((int)(0.5d * width - views.get("iv_fehrest").vw.getWidth() / 2));
// Top uses the same centering; 0.16 * 1280 - 118 = 86.8, truncated to 86.
views.get("iv_fehrest").vw.setTop((int)(0.16d * height - views.get("iv_fehrest").vw.getHeight() / 2));
views.get("contactus").vw.setWidth((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("contactus").vw.setHeight((int)(Math.min(0.33d * width, 0.33d * height)));
// contactus takes the right column at one third of the height.
views.get("contactus").vw.setLeft((int)(0.8332999999999999d * width - views.get("contactus").vw.getWidth() / 2));
views.get("contactus").vw.setTop((int)(0.3333d * height - views.get("contactus").vw.getHeight() / 2));
// The main picture is square, half the smaller dimension, and centered on the screen.
views.get("iv_mainpic").vw.setWidth((int)(Math.min(0.5d * width, 0.5d * height)));
views.get("iv_mainpic").vw.setHeight((int)(Math.min(0.5d * width, 0.5d * height)));
views.get("iv_mainpic").vw.setLeft((int)(0.5d * width - views.get("iv_mainpic").vw.getWidth() / 2));
views.get("iv_mainpic").vw.setTop((int)(0.5d * height - views.get("iv_mainpic").vw.getHeight() / 2));
views.get("share").vw.setWidth((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("share").vw.setHeight((int)(Math.min(0.33d * width, 0.33d * height)));
// share and about share the left column at 16.667% of the width, at one and two thirds of the
// height; iv_quit mirrors about on the right.
views.get("share").vw.setLeft((int)(0.16667d * width - views.get("share").vw.getWidth() / 2));
views.get("share").vw.setTop((int)(0.3333d * height - views.get("share").vw.getHeight() / 2));
views.get("about").vw.setWidth((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("about").vw.setHeight((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("about").vw.setLeft((int)(0.16667d * width - views.get("about").vw.getWidth() / 2));
views.get("about").vw.setTop((int)(0.66667d * height - views.get("about").vw.getHeight() / 2));
views.get("iv_favorite").vw.setWidth((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("iv_favorite").vw.setHeight((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("iv_favorite").vw.setLeft((int)(0.5d * width - views.get("iv_favorite").vw.getWidth() / 2));
// iv_favorite is centered at 83.33% of the height, the bottom counterpart of iv_fehrest at 16%.
views.get("iv_favorite").vw.setTop((int)(0.8332999999999999d * height - views.get("iv_favorite").vw.getHeight() / 2));
views.get("iv_quit").vw.setWidth((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("iv_quit").vw.setHeight((int)(Math.min(0.33d * width, 0.33d * height)));
views.get("iv_quit").vw.setLeft((int)(0.8332999999999999d * width - views.get("iv_quit").vw.getWidth() / 2));
views.get("iv_quit").vw.setTop((int)(0.66667d * height - views.get("iv_quit").vw.getHeight() / 2));
// Each label starts at its icon's bottom edge; label heights are not set here and keep their
// scaled values.
views.get("lbl_contactus").vw.setWidth((views.get("contactus").vw.getWidth()));
views.get("lbl_contactus").vw.setTop((views.get("contactus").vw.getTop() + views.get("contactus").vw.getHeight()));
views.get("lbl_contactus").vw.setLeft((views.get("contactus").vw.getLeft()));
views.get("lbl_fehrest").vw.setWidth((views.get("iv_fehrest").vw.getWidth()));
views.get("lbl_fehrest").vw.setTop((views.get("iv_fehrest").vw.getTop() + views.get("iv_fehrest").vw.getHeight()));
views.get("lbl_fehrest").vw.setLeft((views.get("iv_fehrest").vw.getLeft()));
views.get("lbl_about").vw.setWidth((views.get("about").vw.getWidth()));
views.get("lbl_about").vw.setTop((views.get("about").vw.getTop() + views.get("about").vw.getHeight()));
views.get("lbl_about").vw.setLeft((views.get("about").vw.getLeft()));
views.get("lbl_exit").vw.setWidth((views.get("iv_quit").vw.getWidth()));
views.get("lbl_exit").vw.setTop((views.get("iv_quit").vw.getTop() + views.get("iv_quit").vw.getHeight()));
views.get("lbl_exit").vw.setLeft((views.get("iv_quit").vw.getLeft()));
views.get("lbl_favorite").vw.setWidth((views.get("iv_favorite").vw.getWidth()));
views.get("lbl_favorite").vw.setTop((views.get("iv_favorite").vw.getTop() + views.get("iv_favorite").vw.getHeight()));
views.get("lbl_favorite").vw.setLeft((views.get("iv_favorite").vw.getLeft()));
views.get("lbl_share").vw.setWidth((views.get("share").vw.getWidth()));
views.get("lbl_share").vw.setTop((views.get("share").vw.getTop() + views.get("share").vw.getHeight()));
views.get("lbl_share").vw.setLeft((views.get("share").vw.getLeft()));
;

}
}
