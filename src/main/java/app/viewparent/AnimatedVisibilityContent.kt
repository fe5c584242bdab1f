package app.viewparent

import androidx.compose.runtime.Composable

/**
 * The content of the archive screen's AnimatedVisibility after a folder is created, under the name
 * the archive button contents (ActionButtonContent kind 0) call it by: [SuccessToast] "创建成功".
 */
@Composable
fun AnimatedVisibilityContent() = SuccessToast("创建成功")
