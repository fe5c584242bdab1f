/*
 * Holds a finished transcription: the full text, the speaker segments and a duration in seconds.
 * toSpeakerText returns the plain text unless at least two distinct speaker ids appear; in that
 * case it numbers the speakers by first appearance and joins the segments with newlines.
 * getSegments turns the same segments into TranscriptSegment records. equals and hashCode compare
 * all three fields.
 */
package app.asr;

import format.BlockUtils;

import app.functions.FunctionDispatch;

import stdlib.CollectionUtils;
import stdlib.ListUtils;

import com.selrivel.deal.data.model.TranscriptSegment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DashScopeResult {

    public final String text;

    public final ArrayList<SpeakerSegment> speakerSegments;

    public final int durationSeconds;

    public DashScopeResult(String text, ArrayList<SpeakerSegment> arrayList, int i) {
        this.text = text;
        this.speakerSegments = arrayList;
        this.durationSeconds = i;
    }

    public final String toSpeakerText() {
        if (this.speakerSegments.isEmpty()) {
            return this.text;
        }
        ArrayList<Integer> speakerIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(this.speakerSegments, 10));
        for (SpeakerSegment segment : this.speakerSegments) {
            speakerIds.add(Integer.valueOf(segment.speakerId));
        }
        // The ids are boxed into a set to count distinct speakers, so ids 3, 3, 3 count as 1 and
        // the plain text comes back unchanged.
        int distinctSpeakers = ListUtils.toSet(speakerIds).size();
        if (distinctSpeakers <= 1) {
            return this.text;
        }
        // Number the speakers in order of their first appearance.
        LinkedHashMap labels = new LinkedHashMap();
        int count = 1;
        for (SpeakerSegment segment : this.speakerSegments) {
            // labels.get autoboxes the int id, so each id is labelled only once: ids 7, 2, 7 map
            // to 说话人1 and 说话人2, and count ends at 3.
            if (labels.get(segment.speakerId) == null) {
                labels.put(segment.speakerId, "说话人" + count);
                count++;
            }
        }
        // Segments are separated by newlines with no prefix or postfix, and FunctionDispatch(12,
        // labels) formats each segment with access to the label map.
        return ListUtils.joinToString(
                this.speakerSegments, "\n", null, null, new FunctionDispatch(12, labels), 30
        );
    }

    /**
     * The segments as a note keeps them: speakers labelled 说话人1, 说话人2… in order of first
     * appearance (as toSpeakerText labels them), start in seconds.
     */
    public final List<TranscriptSegment> getSegments() {
        LinkedHashMap<Integer, String> labels = new LinkedHashMap<>();
        ArrayList<TranscriptSegment> segments = new ArrayList<>(this.speakerSegments.size());
        for (SpeakerSegment segment : this.speakerSegments) {
            // labels.size() is read before the new entry is stored, so the first new id gets 1.
            // Unlike toSpeakerText there is no single-speaker shortcut, so a lone speaker still
            // gets 说话人1.
            String label = labels.computeIfAbsent(segment.speakerId, id -> "说话人" + (labels.size() + 1));
            // For example, a begin time of 2500 becomes 2.5.
            segments.add(new TranscriptSegment(label, segment.getText(), segment.getBeginTime() / 1000.0));
        }
        return segments;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DashScopeResult)) {
            return false;
        }
        DashScopeResult other = (DashScopeResult) o;
        if (!this.text.equals(other.text)) {
            return false;
        }
        return this.speakerSegments.equals(other.speakerSegments)
                && this.durationSeconds == other.durationSeconds;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((text * 31) + segments) * 31 + duration, which matches equals field
        // for field.
        int result = this.text.hashCode() * 31;
        return Integer.hashCode(this.durationSeconds)
                + ((this.speakerSegments.hashCode() + result) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DashScopeResult(text=");
        sb.append(this.text);
        sb.append(", speakerSegments=");
        sb.append(this.speakerSegments);
        sb.append(", durationSeconds=");
        return BlockUtils.appendAndToString(sb, this.durationSeconds, ")");
    }
}
