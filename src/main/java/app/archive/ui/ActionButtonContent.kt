/*
 * Renders one piece of composable content chosen by an integer kind fixed at construction: kind 0
 * shows a SuccessToast, and every other kind shows a single Text. The companion holds one shared
 * instance for each kind from 0 to 10, so callers pass these ready-made objects instead of
 * building new ones. The scope argument is never read.
 */
package app.archive.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.viewparent.SuccessToast

// Kind 0 is the content of an AnimatedVisibility; all other kinds are TextButton labels.
class ActionButtonContent(
    private val kind: Int,
) {
    @Composable
operator fun invoke(scope: Any) {
    // Kinds 2, 4, 7 and 8, and any unlisted value, render the same string, and kinds 3 and 9 share
    // another, so those instances differ only by their kind number.
    when (kind) {
        0 -> {
            SuccessToast("创建成功")
        }

        1 -> {
            Text(text = "创建")
        }

        2 -> {
            Text(text = "取消")
        }

        3 -> {
            Text(text = "删除")
        }

        4 -> {
            Text(text = "取消")
        }

        5 -> {
            Text(text = "分享")
        }

        6 -> {
            Text(text = "关闭")
        }

        7 -> {
            Text(text = "取消")
        }

        8 -> {
            Text(text = "取消")
        }

        9 -> {
            Text(text = "删除")
        }

        else -> {
            Text(text = "取消")
        }
    }
}

companion object {
    @JvmField
    val ANIMATED_CONTENT = ActionButtonContent(0)

    @JvmField
    val CREATE_LABEL = ActionButtonContent(1)

    @JvmField
    val CANCEL_LABEL = ActionButtonContent(2)

    @JvmField
    val DELETE_LABEL = ActionButtonContent(3)

    @JvmField
    val CANCEL_LABEL_2 = ActionButtonContent(4)

    @JvmField
    val SHARE_LABEL = ActionButtonContent(5)

    @JvmField
    val CLOSE_LABEL = ActionButtonContent(6)

    @JvmField
    val CANCEL_LABEL_3 = ActionButtonContent(7)

    @JvmField
    val CANCEL_LABEL_4 = ActionButtonContent(8)

    @JvmField
    val DELETE_LABEL_2 = ActionButtonContent(9)

    @JvmField
    val CANCEL_LABEL_5 = ActionButtonContent(10)
}
}
