/* Facade: input.DeleteCommand is androidx.compose.ui.text.input.DeleteSurroundingTextCommand. */
package input

typealias DeleteCommand = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
