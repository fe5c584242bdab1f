// Facade: the minified name P5.I, an R8 merge of static helpers (survey/minified.md); the members the
// request bodies use: c0 ResultKt.throwOnFailure, J ResultKt.createFailure, C compareValues; the screens:
// K createHiltViewModelFactory(owner) (written (owner, composer)), and the static e, the cached
// Outlined.RadioButtonUnchecked icon (RadioButtonUncheckedKt's _radioButtonUnchecked), the static a and c, the cached
// Outlined.Edit (EditKt's _edit) and Outlined.KeyboardArrowDown (KeyboardArrowDownKt's _keyboardArrowDown); the navigation graph:
// Q navOptions(builder); the summary cards: a(card) the callout card, an app composable (report.HighlightWidgets.Callout);
// h(text, 16 defaulted options, composer, changed, default) the app's markdown text (app.stance.text.SummaryWidgets).
package P5;

public final class I {
    public static androidx.compose.ui.graphics.vector.ImageVector e;
    public static androidx.compose.ui.graphics.vector.ImageVector a;
    public static androidx.compose.ui.graphics.vector.ImageVector c;

    private I() {
    }

    public static void c0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object J(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int C(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static androidx.lifecycle.ViewModelProvider.Factory K(androidx.lifecycle.ViewModelStoreOwner owner, P.m_2 composer) {
        return androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, P.ComposerKt.unwrap(composer));
    }

    @SuppressWarnings("unchecked")
    public static androidx.navigation.NavOptions Q(kotlin.jvm.functions.Function1 optionsBuilder) {
        return androidx.navigation.NavOptionsBuilderKt.navOptions(
                (kotlin.jvm.functions.Function1<? super androidx.navigation.NavOptionsBuilder, kotlin.Unit>) optionsBuilder);
    }

    public static void a(com.selrivel.deal.data.model.SummaryCard.Callout card, P.m_2 composer, int changed) {
        report.HighlightWidgets.Callout(card, composer, changed);
    }

    @SuppressWarnings("unused")
    public static void h(String text, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8,
            Object o9, Object o10, Object o11, Object o12, Object o13, Object o14, Object o15, Object o16,
            P.m_2 composer, int changed, int defaults) {
        summary.SummaryWidgets.Markdown(text, composer);
    }
}
