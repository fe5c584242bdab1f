/*
 * Facade: G0.h is androidx.compose.ui.semantics.Role as the decompiled code holds it, boxed (a value
 * class can't be a @JvmField); [role] is the library value (Button, Checkbox, Switch, RadioButton, Tab,
 * Image, DropdownList are 0..6).
 */
@file:Suppress("ClassName")

package G0

import androidx.compose.ui.semantics.Role

class h(val value: Int) {
    val role: Role
        get() = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
}
