package app.ui.home

/** The flow state under the name the dependency graph builds. */
typealias FlowState = document.FlowState
