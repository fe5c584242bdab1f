package app.service

/** The flow state under the name the report view model imports. */
typealias FlowState = app.state.FlowState
