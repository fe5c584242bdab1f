package app.docs.api

/** One event of the fact-extraction SSE stream: [ProgressEvent], [ResultEvent] or [ErrorEvent]. */
public sealed class ExtractEvent
