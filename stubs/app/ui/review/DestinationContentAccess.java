// Facade helper for app.ui.review.ReviewContentLambda: the content of navigation-compose's DialogNavigator and
// ComposeNavigator destinations is internal to the library; Java sees it as the public getContent$navigation_compose().
package app.ui.review;

import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

final class DestinationContentAccess {
    private DestinationContentAccess() {
    }

    static Object content(DialogNavigator.Destination destination) {
        return destination.getContent$navigation_compose();
    }

    static Object content(ComposeNavigator.Destination destination) {
        return destination.getContent$navigation_compose();
    }
}
