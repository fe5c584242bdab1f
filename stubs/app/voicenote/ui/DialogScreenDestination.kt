/* Facade: app.voicenote.ui.DialogScreenDestination is navigation-compose's DialogNavigator.Destination. */
package app.voicenote.ui

typealias DialogScreenDestination = androidx.navigation.compose.DialogNavigator.Destination
