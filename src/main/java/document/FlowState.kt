package document

/** The flow state under the name the dependency graph builds and casts it to. */
class FlowState : app.state.FlowState()
