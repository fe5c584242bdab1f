// Facade: the minified name W2.u (R8-merged helpers); s is kotlin.io.ByteStreamsKt.copyTo, g Compose's
// Modifier.border(width, color, shape) (raw values), i Guava's Preconditions.checkArgument(b, template, long),
// q navigation-compose's composable<Route> { content } (defaults dropped); t, v and y are markdown's
// MarkdownConstraintsKt.eatItselfFromString, extendsPrev and getCharsEaten (text/table).
package W2;

import java.io.InputStream;
import java.io.OutputStream;

public final class u {
    private u() {
    }

    public static long s(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }

    public static androidx.compose.ui.Modifier g(androidx.compose.ui.Modifier modifier, float width, long color,
            androidx.compose.ui.graphics.Shape shape) {
        return facade.Modifiers.border(modifier, width, color, shape);
    }

    public static void i(boolean expression, String errorMessageTemplate, long p1) {
        com.google.common.base.Preconditions.checkArgument(expression, errorMessageTemplate, p1);
    }

    public static void q(androidx.navigation.NavGraphBuilder builder, kotlin.reflect.KClass<?> route, X.b_2 content) {
        facade.NavigationKt.composable(builder, route, content);
    }

    public static CharSequence t(org.intellij.markdown.parser.constraints.MarkdownConstraints constraints, CharSequence line) {
        return org.intellij.markdown.parser.constraints.MarkdownConstraintsKt.eatItselfFromString(constraints, line);
    }

    public static boolean v(org.intellij.markdown.parser.constraints.MarkdownConstraints next,
            org.intellij.markdown.parser.constraints.MarkdownConstraints current) {
        return org.intellij.markdown.parser.constraints.MarkdownConstraintsKt.extendsPrev(next, current);
    }

    public static int y(org.intellij.markdown.parser.constraints.MarkdownConstraints constraints, CharSequence line) {
        return org.intellij.markdown.parser.constraints.MarkdownConstraintsKt.getCharsEaten(constraints, line);
    }
}
