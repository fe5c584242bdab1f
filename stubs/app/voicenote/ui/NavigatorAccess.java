// Facade helper for app.voicenote.ui.ScreenNavigator: ComposeNavigator.isPop is internal to
// navigation-compose; Java sees it as the public isPop$navigation_compose().
package app.voicenote.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.compose.ComposeNavigator;

final class NavigatorAccess {
    private NavigatorAccess() {
    }

    static MutableState<Boolean> isPop(ComposeNavigator navigator) {
        return navigator.isPop$navigation_compose();
    }
}
