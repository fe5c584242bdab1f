// Stand-in for transition.PropertyCompat, androidx.transition.ViewUtils' R8-merged View properties (unserved):
// kind 5 is "translationAlpha" (View transition alpha), kind 6 "clipBounds".
package transition;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PropertyCompat extends Property<View, Object> {
    public final int kind;

    public PropertyCompat(Class type, String name, int kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        return kind == 5 ? (Object) view.getTransitionAlpha() : view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 5) view.setTransitionAlpha((Float) value);
        else view.setClipBounds((Rect) value);
    }
}
