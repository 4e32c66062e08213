/*
 * Lays out the instrument screen. After the library scaling pass it sizes eight buttons from
 * "setar16" and places them in a two-column, four-row grid. It sets a caption into the bottom of
 * seven of them, then stacks an address bar over a web view and centres an "accunt" bar at the
 * top. Later steps read sizes and positions set by earlier ones, so statement order matters.
 */
package Drarerex.Kamanche.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_model
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
// Scaling runs first for every view, and each explicit set below then replaces the scaled value of
// that property.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// all instrument buttons share the size of "setar16"
views.get("setar16").vw.setWidth((int) (Math.min(0.45*width,(1d*height-0.25*width)/2)));
// Height is half the width, so four rows total twice the width; the formula above caps that at the
// height minus a quarter of the width, which is left for the five gaps. Example: 1000 by 2000
// gives a width of min(450, 875) = 450 and a height of 225.
views.get("setar16").vw.setHeight((int) (views.get("setar16").vw.getWidth()/2));
// The other buttons copy setar16's size, so setar16 must be sized first.
views.get("setar20").vw.setWidth((int) (views.get("setar16").vw.getWidth()));
views.get("setar20").vw.setHeight((int) (views.get("setar16").vw.getHeight()));
views.get("kamanche16").vw.setWidth((int) (views.get("setar16").vw.getWidth()));
views.get("kamanche16").vw.setHeight((int) (views.get("setar16").vw.getHeight()));
views.get("kamanche24").vw.setWidth((int) (views.get("setar16").vw.getWidth()));
views.get("kamanche24").vw.setHeight((int) (views.get("setar16").vw.getHeight()));
views.get("ood16").vw.setWidth((int) (views.get("setar16").vw.getWidth()));
views.get("ood16").vw.setHeight((int) (views.get("setar16").vw.getHeight()));
views.get("ood24").vw.setWidth((int) (views.get("setar16").vw.getWidth()));
views.get("ood24").vw.setHeight((int) (views.get("setar16").vw.getHeight()));
views.get("imag2cad").vw.setWidth((int) (views.get("setar16").vw.getWidth()));
views.get("imag2cad").vw.setHeight((int) (views.get("setar16").vw.getHeight()));
views.get("guide").vw.setWidth((int) (views.get("setar16").vw.getWidth()));
views.get("guide").vw.setHeight((int) (views.get("setar16").vw.getHeight()));
// two columns: "setar20" on the left, "setar16" mirrored on the right
views.get("setar20").vw.setLeft((int) ((1*width-2*views.get("setar20").vw.getWidth())/3));
// The left margin is a third of the spare width, and setar16 mirrors it on the right. At width
// 1000 that gives a left of (1000-900)/3 = 33 and a right-column left of 1000-33-450 = 517.
views.get("setar16").vw.setLeft((int) (1*width-views.get("setar20").vw.getLeft()-views.get("setar16").vw.getWidth()));
// Lower buttons are centred on their column's head, and with equal widths this matches the head's
// left edge.
views.get("kamanche16").vw.setLeft((int) (views.get("setar16").vw.getLeft()+views.get("setar16").vw.getWidth()/2-views.get("kamanche16").vw.getWidth()/2));
views.get("kamanche24").vw.setLeft((int) (views.get("setar20").vw.getLeft()+views.get("setar20").vw.getWidth()/2-views.get("kamanche24").vw.getWidth()/2));
views.get("ood16").vw.setLeft((int) (views.get("setar16").vw.getLeft()+views.get("setar16").vw.getWidth()/2-views.get("ood16").vw.getWidth()/2));
views.get("ood24").vw.setLeft((int) (views.get("setar20").vw.getLeft()+views.get("setar20").vw.getWidth()/2-views.get("ood24").vw.getWidth()/2));
views.get("imag2cad").vw.setLeft((int) (views.get("setar16").vw.getLeft()+views.get("setar16").vw.getWidth()/2-views.get("imag2cad").vw.getWidth()/2));
views.get("guide").vw.setLeft((int) (views.get("setar20").vw.getLeft()+views.get("setar20").vw.getWidth()/2-views.get("guide").vw.getWidth()/2));
// four rows, each separated by the top margin of the first row
views.get("setar16").vw.setTop((int) ((1*height-4*views.get("setar16").vw.getHeight())/5));
// The gap is a fifth of the height left after four rows, and each row starts one gap below the
// previous row's bottom, so rows must be set in order. Height 2000 with rows of 225 gives tops of
// 220, 665, 1110 and 1555.
views.get("setar20").vw.setTop((int) (views.get("setar16").vw.getTop()));
views.get("kamanche16").vw.setTop((int) (views.get("setar16").vw.getTop()+(views.get("setar16").vw.getTop()+views.get("setar16").vw.getHeight())));
views.get("kamanche24").vw.setTop((int) (views.get("setar16").vw.getTop()+(views.get("setar16").vw.getTop()+views.get("setar16").vw.getHeight())));
views.get("ood16").vw.setTop((int) (views.get("setar16").vw.getTop()+(views.get("kamanche16").vw.getTop()+views.get("kamanche16").vw.getHeight())));
views.get("ood24").vw.setTop((int) (views.get("setar16").vw.getTop()+(views.get("kamanche16").vw.getTop()+views.get("kamanche16").vw.getHeight())));
views.get("imag2cad").vw.setTop((int) (views.get("setar16").vw.getTop()+(views.get("ood16").vw.getTop()+views.get("ood16").vw.getHeight())));
views.get("guide").vw.setTop((int) (views.get("setar16").vw.getTop()+(views.get("ood16").vw.getTop()+views.get("ood16").vw.getHeight())));
// captions sit centred at the bottom of their buttons
views.get("setar16l").vw.setHeight((int) (views.get("setar16").vw.getHeight()*(0.3d)));
// Captions are 30% of their button's height and 70% of its width, centred horizontally and
// bottom-aligned. A 450 by 225 button at top 220 gets a 315 by 67 caption at top 220+225-67 = 378.
views.get("setar20l").vw.setHeight((int) (views.get("setar20").vw.getHeight()*(0.3d)));
views.get("kamanche16l").vw.setHeight((int) (views.get("kamanche16").vw.getHeight()*(0.3d)));
views.get("kamanche24l").vw.setHeight((int) (views.get("kamanche24").vw.getHeight()*(0.3d)));
views.get("ood16l").vw.setHeight((int) (views.get("ood16").vw.getHeight()*(0.3d)));
views.get("ood24l").vw.setHeight((int) (views.get("ood24").vw.getHeight()*(0.3d)));
views.get("image2cadl").vw.setHeight((int) (views.get("imag2cad").vw.getHeight()*(0.3d)));
views.get("setar16l").vw.setWidth((int) (views.get("setar16").vw.getWidth()*(0.7d)));
views.get("setar20l").vw.setWidth((int) (views.get("setar20").vw.getWidth()*(0.7d)));
views.get("kamanche16l").vw.setWidth((int) (views.get("kamanche16").vw.getWidth()*(0.7d)));
views.get("kamanche24l").vw.setWidth((int) (views.get("kamanche24").vw.getWidth()*(0.7d)));
views.get("ood16l").vw.setWidth((int) (views.get("ood16").vw.getWidth()*(0.7d)));
views.get("ood24l").vw.setWidth((int) (views.get("ood24").vw.getWidth()*(0.7d)));
views.get("image2cadl").vw.setWidth((int) (views.get("imag2cad").vw.getWidth()*(0.7d)));
views.get("setar16l").vw.setLeft((int) (views.get("setar16").vw.getLeft()+views.get("setar16").vw.getWidth()/2-views.get("setar16l").vw.getWidth()/2));
views.get("setar20l").vw.setLeft((int) (views.get("setar20").vw.getLeft()+views.get("setar20").vw.getWidth()/2-views.get("setar20l").vw.getWidth()/2));
views.get("kamanche16l").vw.setLeft((int) (views.get("kamanche16").vw.getLeft()+views.get("kamanche16").vw.getWidth()/2-views.get("kamanche16l").vw.getWidth()/2));
views.get("kamanche24l").vw.setLeft((int) (views.get("kamanche24").vw.getLeft()+views.get("kamanche24").vw.getWidth()/2-views.get("kamanche24l").vw.getWidth()/2));
views.get("ood16l").vw.setLeft((int) (views.get("ood16").vw.getLeft()+views.get("ood16").vw.getWidth()/2-views.get("ood16l").vw.getWidth()/2));
views.get("ood24l").vw.setLeft((int) (views.get("ood24").vw.getLeft()+views.get("ood24").vw.getWidth()/2-views.get("ood24l").vw.getWidth()/2));
views.get("image2cadl").vw.setLeft((int) (views.get("imag2cad").vw.getLeft()+views.get("imag2cad").vw.getWidth()/2-views.get("image2cadl").vw.getWidth()/2));
views.get("setar16l").vw.setTop((int) (views.get("setar16").vw.getTop()+views.get("setar16").vw.getHeight()-views.get("setar16l").vw.getHeight()));
views.get("setar20l").vw.setTop((int) (views.get("setar20").vw.getTop()+views.get("setar20").vw.getHeight()-views.get("setar20l").vw.getHeight()));
views.get("kamanche16l").vw.setTop((int) (views.get("kamanche16").vw.getTop()+views.get("kamanche16").vw.getHeight()-views.get("kamanche16l").vw.getHeight()));
views.get("kamanche24l").vw.setTop((int) (views.get("kamanche24").vw.getTop()+views.get("kamanche24").vw.getHeight()-views.get("kamanche24l").vw.getHeight()));
views.get("ood16l").vw.setTop((int) (views.get("ood16").vw.getTop()+views.get("ood16").vw.getHeight()-views.get("ood16l").vw.getHeight()));
views.get("ood24l").vw.setTop((int) (views.get("ood24").vw.getTop()+views.get("ood24").vw.getHeight()-views.get("ood24l").vw.getHeight()));
views.get("image2cadl").vw.setTop((int) (views.get("imag2cad").vw.getTop()+views.get("imag2cad").vw.getHeight()-views.get("image2cadl").vw.getHeight()));
// address bar on top, web view filling the rest
views.get("adress").vw.setHeight((int) (Math.min(70.0*scale,0.1*height)));
// The bar height above is min(70 scaled units, a tenth of the height), so height 2000 at scale 2
// gives 140.
views.get("adress").vw.setWidth((int) (1*width));
views.get("adress").vw.setTop((int) (0));
views.get("adress").vw.setLeft((int) (0));
// The web view fills the height below the bar, so the bar's height must be set first; in that
// example it is 1860 tall from top 140.
views.get("webview1").vw.setHeight((int) (1*height-views.get("adress").vw.getHeight()));
views.get("webview1").vw.setWidth((int) (1*width));
views.get("webview1").vw.setTop((int) (views.get("adress").vw.getTop()+views.get("adress").vw.getHeight()));
views.get("webview1").vw.setLeft((int) (0));
// The height is capped at 60 scaled units and at the grid's top minus 2% of the width. With its
// top at 1% of the width, this leaves at least 1% of the width between its bottom and the grid's
// top. Width 1000, grid top 220 and scale 2 give min(200, 120) = 120.
views.get("accunt").vw.setHeight((int) (Math.min(views.get("setar16").vw.getTop()-0.02*width,60.0*scale)));
views.get("accunt").vw.setWidth((int) (0.8*width));
views.get("accunt").vw.setTop((int) (0.01*width));
// The bar is 80% wide and centred, leaving 10% margins: left is 100 at width 1000.
views.get("accunt").vw.setLeft((int) (0.5*width-views.get("accunt").vw.getWidth()/2));
}
}
