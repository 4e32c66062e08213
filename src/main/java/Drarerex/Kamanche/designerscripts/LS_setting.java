/*
 * Places the settings screen's views at fixed fractions of the screen. Each view keeps the size
 * left by the scaling pass and is centred on its anchor point. Five views sit on the vertical
 * midline, at 12%, 24%, 36%, 50% and 70% of the height.
 */
package Drarerex.Kamanche.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_setting
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int) (0.5*width-views.get("label1").vw.getWidth()/2));
views.get("volumepanel").vw.setLeft((int) (0.5*width-views.get("volumepanel").vw.getWidth()/2));
views.get("label2").vw.setLeft((int) (0.5*width-views.get("label2").vw.getWidth()/2));
views.get("fontlist").vw.setLeft((int) (0.5*width-views.get("fontlist").vw.getWidth()/2));
views.get("edittext1").vw.setLeft((int) (0.5*width-views.get("edittext1").vw.getWidth()/2));
// The two buttons share a row at 90% of the height, centred at 30% and 70% of the width; a
// 200-wide button at width 1000 gets lefts of 200 and 600.
views.get("change").vw.setLeft((int) (0.3*width-views.get("change").vw.getWidth()/2));
views.get("default").vw.setLeft((int) (0.7*width-views.get("default").vw.getWidth()/2));
views.get("fontlist").vw.setTop((int) (0.5*height-views.get("fontlist").vw.getHeight()/2));
views.get("label1").vw.setTop((int) (0.12*height-views.get("label1").vw.getHeight()/2));
views.get("volumepanel").vw.setTop((int) (0.24*height-views.get("volumepanel").vw.getHeight()/2));
views.get("label2").vw.setTop((int) (0.36*height-views.get("label2").vw.getHeight()/2));
views.get("edittext1").vw.setTop((int) (0.7*height-views.get("edittext1").vw.getHeight()/2));
views.get("change").vw.setTop((int) (0.9*height-views.get("change").vw.getHeight()/2));
views.get("default").vw.setTop((int) (0.9*height-views.get("default").vw.getHeight()/2));
}
}
