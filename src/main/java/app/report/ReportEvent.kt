package app.report

/** 文档生成流事件。 */
sealed class ReportEvent {
    data class Progress(val progress: Double, val stage: String, val message: String) : ReportEvent()

    /** The document is downloaded to [path]. */
    data class Completed(val path: String, val fileName: String) : ReportEvent()

    data class Error(val message: String) : ReportEvent()

    /** Structured data the generation streams along. */
    data class Structured(val json: String) : ReportEvent()

    /** A piece of generated text. */
    data class Token(val text: String) : ReportEvent()
}
