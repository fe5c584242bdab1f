/* Facade: app.voicenote.ui.DialogScreenNavigator is navigation-compose's DialogNavigator. */
package app.voicenote.ui

typealias DialogScreenNavigator = androidx.navigation.compose.DialogNavigator
