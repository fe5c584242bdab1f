// Facade helper for dialogcontent.DialogContentLambda: DialogNavigator.Destination's content is internal to
// navigation-compose; Java sees it as getContent$navigation_compose() and calls it as DialogHost does,
// (entry, composer, 0), which a Kotlin cast to a three-argument function can't (ComposableLambdaImpl reads
// as arity 2 there).
package dialogcontent;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;

final class DestinationContent {
    private DestinationContent() {
    }

    static void show(DialogNavigator.Destination destination, NavBackStackEntry entry, Composer composer) {
        destination.getContent$navigation_compose().invoke(entry, composer, 0);
    }
}
