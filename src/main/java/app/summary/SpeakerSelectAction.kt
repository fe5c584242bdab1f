/*
 * Handles a click on a transcript segment in one of two ways, picked by constructor argument
 * order: (viewModel, segment) selects the segment's speaker, while (segment, viewModel) seeks the
 * audio to its start.
 */
package app.summary

internal class SpeakerSelectAction private constructor(
    private val kind: Int,
    private val segment: DisplaySegment,
    private val viewModel: NoteSummaryViewModel
) {

    /** Seeks the audio to the segment's start. */
    constructor(segment: DisplaySegment, viewModel: NoteSummaryViewModel) : this(1, segment, viewModel)

    /** Selects the segment's speaker. */
    constructor(viewModel: NoteSummaryViewModel, segment: DisplaySegment) : this(0, segment, viewModel)

    operator fun invoke() {
        // Every kind other than 0 seeks; a segment with a null startTime makes the click do
        // nothing.
        when (kind) {
            0 -> viewModel.selectedSpeakerState.value = segment.speaker
            else -> segment.startTime?.let { ts ->
                viewModel.audioPlayer.seekTo(ts)
            }
        }
    }
}
