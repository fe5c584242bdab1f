/* Facade: app.text.edit.TextInputEvent is compose-ui-text's CommitTextCommand(text, newCursorPosition). */
package app.text.edit

typealias TextInputEvent = androidx.compose.ui.text.input.CommitTextCommand
