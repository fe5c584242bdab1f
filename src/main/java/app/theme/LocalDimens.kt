package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The dimensions local as the summary card renderer reads it (`LocalDimens.current.cardMargin`). */
object LocalDimens {
    /**
     * Unchecked: if localDimens.local is not a ProvidableCompositionLocal of DealDimens, reading
     * current fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val current: DealCardDimens
        @Composable @ReadOnlyComposable get() =
            DealCardDimens((DealDimensDefaults.localDimens.local as ProvidableCompositionLocal<DealDimens>).current)
}

/** The card dimensions of [DealDimens] in Dp: the side margin of a card and the gap between cards. */
class DealCardDimens(private val dimens: DealDimens) {
    val cardMargin: Dp get() = dimens.cardMargin.dp
    /**
     * Exposed as cardSpacing but read from cardGap.
     */
    val cardSpacing: Dp get() = dimens.cardGap.dp
}
