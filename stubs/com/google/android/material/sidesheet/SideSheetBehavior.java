// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components, unserved): the
// fields sidesheet/ reads.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int state = 5;
    public float hideFriction = 0.1f;
    public int childWidth;
    public int parentWidth;
    public int parentInnerEdge;
    public int innerMargin;
}
