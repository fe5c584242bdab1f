package summary

/** The summary's model under the name the note summary list gives it: [app.llm.LlmProvider]. */
typealias SummaryInfo = app.llm.LlmProvider
