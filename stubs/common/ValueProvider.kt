// Facade: common.ValueProvider is the value provider a SaveableStateRegistry registers (compose
// runtime-saveable: `() -> Any?`), here the Function0 facade functions.NoArgBlock.
package common

typealias ValueProvider = functions.NoArgBlock
