/*
 * Stretches "panel1" to the full width and from 10 scaled units below the top down to 1 scaled
 * unit above the bottom, after the library scaling pass.
 */
package Drarerex.Kamanche.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_subpage
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int) (0.0*scale));
views.get("panel1").vw.setWidth((int) (1*width-0.0*scale-0.0*scale));
views.get("panel1").vw.setTop((int) (10.0*scale));
views.get("panel1").vw.setHeight((int) (1.0*height-1.0*scale-10.0*scale));
}
}
