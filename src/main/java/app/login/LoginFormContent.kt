/*
 * Builds composable content lambdas for the login screen: a decoration box that draws a grey
 * placeholder under a text field, a login button body that swaps to a spinner while verifying, and
 * a list item that binds an input line to the phone state. Each lambda reads its MutableState
 * values when it runs, so Compose recomposes it when those values change.
 */
package app.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import auth.AuthState
import app.screens.InputLine

/**
 * Returns a decoration wrapper for the input field. Kind 0 shows the phone placeholder; every
 * other value shows the code placeholder.
 */
fun LoginFormContent(
    kind: Int,
    input: MutableState<String>
): @Composable (@Composable () -> Unit) -> Unit {
    // The lambda receives the text field as outerBox; calling it after the placeholder Text puts
    // the field on top of the placeholder in the Box.
    return { outerBox ->
        when (kind) {
            0 -> {
                // 输入为空时在输入框下层显示占位提示
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    // The hint shows only while the text is empty and disappears on the first
                    // typed character.
                    if (input.value.isEmpty()) {
                        Text(
                            text = "请输入手机号",
                            style = TextStyle(
                                color = Color(0xFFBBBBBB),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            )
                        )
                    }
                    // 渲染输入框本体
                    outerBox()
                }
            }
            else -> {
                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    // The code-step placeholder checks the same input, so it follows whichever
                    // field's text the caller passes in.
                    if (input.value.isEmpty()) {
                        Text(
                            text = "输入验证码",
                            style = TextStyle(
                                color = Color(0xFFBBBBBB),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            )
                        )
                    }
                    outerBox()
                }
            }
        }
    }
}

fun LoginButtonContent(
    authState: MutableState<AuthState>
): @Composable RowScope.() -> Unit {
    return {
        // loading状态展示不同的ui
        if (authState.value.isVerifying) {
            // While isVerifying is true, this 24.dp spinner with a thin white stroke replaces the
            // button label.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = "登录",
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                )
            )
        }
    }
}

fun InputItemContent(
    phoneInput: MutableState<String>
): @Composable LazyItemScope.() -> Unit {
    return {
        // Reading phoneInput.value here subscribes the item to that state, and the callback writes
        // each edit straight back, so phoneInput alone holds the field's text.
        val login = phoneInput.value
        InputLine(login, { phoneInput.value = it })
    }
}
