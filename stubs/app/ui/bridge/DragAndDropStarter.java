// Stand-in for compose-ui's Android-only AndroidComposeViewStartDragAndDropN: starts a platform drag from the view
// with the transfer data's clip data, local state and flags (none here: the data's type has no instances).
package app.ui.bridge;

import android.view.View;

public final class DragAndDropStarter {
    public static final DragAndDropStarter INSTANCE = new DragAndDropStarter();

    private DragAndDropStarter() {
    }

    public boolean startDragAndDrop(View view, Object transferData, View.DragShadowBuilder shadowBuilder) {
        return view.startDragAndDrop(null, shadowBuilder, null, 0);
    }
}
