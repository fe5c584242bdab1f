// Stand-in for the linked entry of foundation's text-field UndoManager (private Entry(next, value)), as app.core.UndoHistory builds it: Node(next, kind, value).
// app.core.SampleTable builds an empty one with only a kind: Node(kind).
package common;

public final class Node {
    public Object next;
    public Object value;
    public final int kind;

    public Node(int kind) {
        this(null, kind, null);
    }

    public Node(Object next, int kind, Object value) {
        this.next = next;
        this.kind = kind;
        this.value = value;
    }
}
