// lambdas.RestartLambda: an R8-merged restart lambda class (changed flags, selector, the composable's
// arguments). Selector 1 recomposes app.core.ItemListKt.Items(text, ranges) with the saved flags.
package lambdas;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2<Object, Object, Object> {
    private final int changed;
    private final int selector;
    private final Object first;
    private final Object second;

    public RestartLambda(int changed, int selector, Object first, Object second) {
        this.changed = changed;
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        if (selector == 1) {
            app.core.ItemListKt.Items((text.AnnotatedString) first, (List) second, (runtime.Composer) composer,
                    P.d_2.X(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
