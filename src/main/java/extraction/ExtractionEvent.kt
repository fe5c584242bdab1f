package extraction

import app.document.DocTemplate
import app.docs.api.FieldStats

/** 事实抽取事件，按报告页的说法：进度、完成（带抽取结果）、失败。 */
sealed class ExtractionEvent

/**
 * @param progress Progress from 0 to 1.
 * @param stage The server's step name, e.g. `extracting_facts`.
 * @param message The progress text shown to the user.
 * @param templateId The template id the server works on, when the event names one.
 */
data class ExtractionProgress(val progress: Double, val stage: String, val message: String, val templateId: String?) : ExtractionEvent()

/**
 * @param template The template the facts were extracted for.
 * @param templateId The server's template id.
 * @param specJson The extracted facts: sections of fields, plus main fields at the top level.
 * @param fieldStats Counts of total, filled, missing and low-confidence fields.
 */
data class ExtractionCompleted(val template: DocTemplate?, val templateId: String, val specJson: String, val fieldStats: FieldStats) : ExtractionEvent()

/**
 * The failure end of an extraction: it carries only a message and, unlike ExtractionCompleted,
 * names no template or template id.
 */
data class ExtractionFailed(val message: String) : ExtractionEvent()
