// Facade: the name the merged flow collector gives foundation's internal
// androidx.compose.foundation.text.selection.MagnifierSpringSpec (same value).
package selection

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

val MagnifierSpringSpec = SpringSpec(visibilityThreshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold))
