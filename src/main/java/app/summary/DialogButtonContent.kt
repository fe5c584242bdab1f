package app.summary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalDealColors
import facade.composeContent

/**
 * Content of the dialogs' text buttons; [kind] selects the label shown.
 */
internal class DialogButtonContent(val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The label in the decompiled calling form, (RowScope, composer facade, changed): the block of the
     * ComposableLambdaCache entries (X.b_2) that are a text button's content.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeContent(composer) { (scope as RowScope).invoke() }
        return Unit
    }

    /**
     * Each kind maps to one label; kinds 3, 6, 8, 10 and anything outside 0..10 all render the
     * same cancel label, so distinct instances share identical content.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Only kinds 0, 2 and 4 set a text color; the rest use the surrounding button's default
        // content color.
        when (kind) {
            0 -> Text("删除", color = Color(0xFFA8453B))  // DELETE
            1 -> Text("返回")                               // BACK
            // The color is read from the composition local, so this label follows the active
            // palette instead of a fixed value.
            2 -> Text("添加自定义类型", color = LocalDealColors.current.textPrimary)  // ADD_CUSTOM_TYPE
            3 -> Text("取消")                               // CANCEL
            4 -> Text("恢复默认配置", color = Color(0xFF999999))  // RESTORE_DEFAULT
            5 -> Text("添加")                               // ADD
            6 -> Text("取消")                               // CANCEL_ALT
            7 -> Text("保存")                               // SAVE
            8 -> Text("取消")                               // CANCEL_B
            9 -> Text("确定")                               // CONFIRM
            10 -> Text("取消")                              // CANCEL_C
            else -> Text("取消")                            // CANCEL_D
        }
    }

    /**
     * Shared instances; each constant's number must match its branch in the when above, or the
     * label shown will not match the constant's name.
     */
    companion object {
        // Delete button
        @JvmField val DELETE = DialogButtonContent(0)
        // Return button
        @JvmField val BACK = DialogButtonContent(1)
        // Add custom type
        @JvmField val ADD_CUSTOM_TYPE = DialogButtonContent(2)
        // Cancel
        @JvmField val CANCEL = DialogButtonContent(3)
        // Restore default config
        @JvmField val RESTORE_DEFAULT = DialogButtonContent(4)
        // Add
        @JvmField val ADD = DialogButtonContent(5)
        // Cancel (alternative)
        @JvmField val CANCEL_ALT = DialogButtonContent(6)
        // Save
        @JvmField val SAVE = DialogButtonContent(7)
        // Cancel (B)
        @JvmField val CANCEL_B = DialogButtonContent(8)
        // Confirm
        @JvmField val CONFIRM = DialogButtonContent(9)
        // Cancel (C)
        @JvmField val CANCEL_C = DialogButtonContent(10)
        // Cancel (D)
        @JvmField val CANCEL_D = DialogButtonContent(11)
    }
}
