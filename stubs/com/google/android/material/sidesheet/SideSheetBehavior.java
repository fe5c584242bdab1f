// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components, unserved): the
// fields sidesheet/ reads, under their minified names: h = state, k = hideFriction, l = childWidth,
// m = parentWidth, n = parentInnerEdge, o = innerMargin.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int h = 5;
    public float k = 0.1f;
    public int l;
    public int m;
    public int n;
    public int o;
}
