// Stand-in for app/functions/FunctionDispatch.kt while that file is not yet in the build (it needs the
// recording, summary and navigation areas): only kind 12, the speaker-line formatter DashScopeResult
// uses, copied from it. Delete this file when app/functions/** joins the build.
package app.functions

import app.asr.SpeakerSegment

class FunctionDispatch(val kind: Int, val instance: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        12 -> (p1 as SpeakerSegment).let { s ->
            "【${(instance as Map<Int, String>)[s.speakerId] ?: "说话人${s.speakerId}"}】${s.text}"
        }
        else -> throw UnsupportedOperationException("FunctionDispatch kind $kind is not in the build yet")
    }
}
