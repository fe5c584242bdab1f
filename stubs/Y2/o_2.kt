/* Facade: Y2.o_2 is NavController's navigation delegate; l(route, options) is NavController.navigate(route, options). */
@file:Suppress("ClassName")

package Y2

import androidx.navigation.NavController
import androidx.navigation.NavOptions

class o_2(private val controller: NavController) {
    fun l(route: Any, options: NavOptions?) = controller.navigate(route, options)
}
