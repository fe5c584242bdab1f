/*
 * Facade: PressIndication and PressIndicationFactory, the names SurfaceContent gives
 * androidx.compose.foundation.Indication and IndicationNodeFactory.
 */
package app.screens

typealias PressIndication = androidx.compose.foundation.Indication

typealias PressIndicationFactory = androidx.compose.foundation.IndicationNodeFactory
