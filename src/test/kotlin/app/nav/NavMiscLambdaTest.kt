package app.nav

import androidx.navigation.navOptions
import com.selrivel.deal.ui.nav.DealRoute
import config.ConfigBlock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The merged lambda class under the names the dependency graph and the navigation graph call. */
class NavMiscLambdaTest {
    @Serializable
    data class Row(val id: String, val count: Int = 3)

    @Test
    fun graphJsonIsLenientAndReportNavigationPopsSourceSelection() {
        /**
         * `ConfigBlock(8)` is the Json builder action, and the assertions below pin the
         * configuration it produces.
         */
        val json = Json(builderAction = ConfigBlock(8))
        // Unknown keys skipped, an unquoted string read, a null for a non-null field falls back to the default.
        assertEquals(Row("a"), json.decodeFromString<Row>("{id: a, extra: 1, count: null}"))
        /**
         * The default count is still written, so encoding keeps default values.
         */
        assertEquals("{\"id\":\"a\",\"count\":3}", json.encodeToString(Row.serializer(), Row("a")))

        /**
         * The options built from `Y2.j_2(20)` must pop up to SourceSelection, inclusive.
         */
        val options = navOptions(Y2.j_2(20))
        assertEquals(DealRoute.SourceSelection::class, options.popUpToRouteClass)
        assertTrue(options.isPopUpToInclusive())
    }
}
