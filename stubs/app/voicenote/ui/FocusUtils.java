// Stand-in for app.voicenote.ui.FocusUtils, the name the decompiled files give compose-ui Android's
// FocusInteropUtils (Android-only, unserved); transition/TransitionBase extends it and calls nothing.
// toAndroidFocusDirection maps a packed compose FocusDirection (Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6)
// to a View focus direction, null for the others; requestFocusIn is requestInteropFocus: a view takes focus in a
// direction from a rectangle, a view group hands it to the child the focus finder picks.
package app.voicenote.ui;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
    public static Integer toAndroidFocusDirection(int direction) {
        switch (direction) {
            case 1: return View.FOCUS_FORWARD;
            case 2: return View.FOCUS_BACKWARD;
            case 3: return View.FOCUS_LEFT;
            case 4: return View.FOCUS_RIGHT;
            case 5: return View.FOCUS_UP;
            case 6: return View.FOCUS_DOWN;
            default: return null;
        }
    }

    public static boolean requestFocusIn(View view, int direction, Rect rect) {
        if (!(view instanceof ViewGroup) || view instanceof app.ui.bridge.FocusHostView) {
            return view.requestFocus(direction, rect);
        }
        if (view.isFocused()) {
            return true;
        }
        if (view.isFocusable() && !view.hasFocus()) {
            return view.requestFocus(direction, rect);
        }
        ViewGroup group = (ViewGroup) view;
        View next;
        if (rect != null) {
            next = FocusFinder.getInstance().findNextFocusFromRect(group, rect, direction);
            return next != null ? next.requestFocus(direction, rect) : view.requestFocus(direction, rect);
        }
        View focused = view.hasFocus() ? view.findFocus() : null;
        next = FocusFinder.getInstance().findNextFocus(group, focused, direction);
        return next != null ? next.requestFocus(direction) : view.requestFocus(direction);
    }
}
