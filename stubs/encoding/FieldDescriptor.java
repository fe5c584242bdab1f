// Stand-in for encoding.FieldDescriptor (firebase-encoders FieldDescriptor; unserved): a field's name.
package encoding;

public final class FieldDescriptor {
    public final String name;

    private FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }
}
