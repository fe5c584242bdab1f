/*
 * Keeps a chain of field values starting at the head, with a running total of their text lengths.
 * A push equal to the head is ignored, and one with the same text overwrites the head without
 * changing the total. Any other push is put at the head and pending is cleared. Once the total
 * passes 100000, the last node is unlinked and its length subtracted.
 */
package app.core;

import common.Node;
import input.FieldValue;
import kotlin.jvm.internal.Intrinsics;
import text.AnnotatedString;

public final class UndoHistory {
    public Node head;
    public Long lastTimestamp;
    public int length;
    public Node pending;
    public boolean dirty;
    public final int maxLength;

    public UndoHistory() {
        maxLength = 100000;
    }

    public final void push(FieldValue state) {
        // Cleared on every push, including ignored ones.
        this.dirty = false;
        if (state.equals(head == null ? null : (FieldValue) head.value)) {
            return;
        }
        AnnotatedString text = state.text;
        if (Intrinsics.areEqual(text.text, head == null ? null : ((FieldValue) head.value).text.text)) {
            if (head != null) {
                head.value = state;
            }
            return;
        }
        head = new Node(head, 7, state);
        pending = null;
        int addedLength = text.text.length();
        length = length + addedLength;
        // Drop the oldest entry once the stored text grows past the limit.
        if (length > maxLength) {
            // Drops at most one entry per push, and only when at least two exist. The loop stops
            // at the second-to-last node.
            if (head != null && head.next != null) {
                Node node = head;
                while (node.next != null && ((Node) node.next).next != null) {
                    node = (Node) node.next;
                }
                // The dropped entry's text no longer counts towards the limit.
                length -= ((FieldValue) ((Node) node.next).value).text.text.length();
                node.next = null;
            }
        }
    }
}
