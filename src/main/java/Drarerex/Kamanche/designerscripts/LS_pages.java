/*
 * Lays out a page with a header band over the top 15% of the height and a full-width scroll view
 * from 15% to 98% of it, centring "subjectlabel" in the header at its existing width.
 */
package Drarerex.Kamanche.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pages
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("scrollview1").vw.setLeft((int) (0*width));
views.get("scrollview1").vw.setWidth((int) (1*width-0*width));
views.get("scrollview1").vw.setTop((int) (0.15*height));
views.get("scrollview1").vw.setHeight((int) (0.98*height-0.15*height));
views.get("panel5").vw.setLeft((int) (0*width));
views.get("panel5").vw.setWidth((int) (1*width-0*width));
views.get("panel5").vw.setTop((int) (0*height));
views.get("panel5").vw.setHeight((int) (0.15*height-0*height));
views.get("subjectlabel").vw.setLeft((int) (0.5*width-views.get("subjectlabel").vw.getWidth()/2));
views.get("subjectlabel").vw.setTop((int) (0*height));
views.get("subjectlabel").vw.setHeight((int) (0.15*height-0*height));
// square settings button at the left of the header
views.get("seting").vw.setLeft((int) (0*width));
// The settings button copies the label's height and is made square from it, so the label's height
// must be set first; at height 2000 both are 300.
views.get("seting").vw.setHeight((int) (views.get("subjectlabel").vw.getHeight()));
views.get("seting").vw.setWidth((int) (views.get("seting").vw.getHeight()));
}
}
