/*
 * Streams Java values as JSON through Android's JsonWriter, acting as both the object and the
 * value context handed to registered encoders. encodeValue picks the JSON shape from the runtime
 * type, recursing for arrays, collections and maps, while encodeField writes a name and then a
 * value. Encoders call back into add, addLong, writeString and writeBoolean, so all output goes to
 * the single writer in call order.
 */
package json;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Set to true in the constructor and never changed here; checkActive tests it before names and
     * some values are written.
     */
    public final boolean active;
    public final JsonWriter writer;
    /**
     * Both maps are keyed by exact runtime class, so a subclass of a registered type finds no
     * encoder.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * Used only when no object encoder, value encoder or enum branch applies; it runs after an
     * object has been opened on the writer.
     */
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, encodeField drops fields whose value is null, name included.
     */
    public final boolean skipNulls;

    public JsonValueWriter(BufferedWriter bufferedWriter, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean skipNulls) {
        this.active = true;
        this.writer = new JsonWriter(bufferedWriter);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
        // Uses only the descriptor's name; the value may be null, and skipNulls decides whether
        // the field appears.
        return encodeField(obj, descriptor.name);
    }

    @Override
    public final ValueEncoderContext writeString(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
        checkActive();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long j) throws IOException {
        String name = descriptor.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        // The name must come before the value, since JsonWriter needs a name before each value
        // inside an object.
        jsonWriter.name(name);
        checkActive();
        jsonWriter.value(j);
        return this;
    }

    public final JsonValueWriter encodeValue(Object obj) {
        try {
            JsonWriter jsonWriter = this.writer;
            // The order of tests matters: Number is checked before arrays, byte[] before other
            // arrays, and registered encoders only after Map, so a registered encoder for a
            // Collection or Map class is never consulted.
            if (obj == null) {
                jsonWriter.nullValue();
            } else if (obj instanceof Number) {
                jsonWriter.value((Number) obj);
            } else if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    checkActive();
                    // Base64 flag 2 is NO_WRAP, so the whole byte array becomes one JSON string
                    // with no line breaks; other arrays become JSON arrays.
                    jsonWriter.value(Base64.encodeToString(bytes, 2));
                } else {
                    jsonWriter.beginArray();
                    int i = 0;
                    if (obj instanceof int[]) {
                        int[] ints = (int[]) obj;
                        int length = ints.length;
                        while (i < length) {
                            jsonWriter.value(ints[i]);
                            i++;
                        }
                    } else if (obj instanceof long[]) {
                        long[] longs = (long[]) obj;
                        int length2 = longs.length;
                        while (i < length2) {
                            long j = longs[i];
                            checkActive();
                            jsonWriter.value(j);
                            i++;
                        }
                    } else if (obj instanceof double[]) {
                        double[] doubles = (double[]) obj;
                        int length3 = doubles.length;
                        while (i < length3) {
                            jsonWriter.value(doubles[i]);
                            i++;
                        }
                    } else if (obj instanceof boolean[]) {
                        boolean[] booleans = (boolean[]) obj;
                        int length4 = booleans.length;
                        while (i < length4) {
                            jsonWriter.value(booleans[i]);
                            i++;
                        }
                    } else if (obj instanceof Number[]) {
                        Number[] numbers = (Number[]) obj;
                        int length5 = numbers.length;
                        while (i < length5) {
                            // Boxed and object arrays recurse per element, so nested arrays, nulls
                            // and registered types inside them are handled like top-level values.
                            encodeValue(numbers[i]);
                            i++;
                        }
                    } else {
                        Object[] objects = (Object[]) obj;
                        int length6 = objects.length;
                        while (i < length6) {
                            encodeValue(objects[i]);
                            i++;
                        }
                    }
                    jsonWriter.endArray();
                }
            } else if (obj instanceof Collection) {
                Collection collection = (Collection) obj;
                jsonWriter.beginArray();
                for (Object element : collection) {
                    encodeValue(element);
                }
                jsonWriter.endArray();
            } else if (obj instanceof Map) {
                Map map = (Map) obj;
                jsonWriter.beginObject();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Object key = entry.getKey();
                    try {
                        // The cast fails for non-String keys; the ClassCastException is rewrapped
                        // as EncodingException naming the key and its class, so a key 7 of type
                        // Integer is reported as got 7 of type class java.lang.Integer.
                        encodeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                jsonWriter.endObject();
            } else {
                Class<?> cls = obj.getClass();
                // Object encoders write fields into an object opened and closed around the encode
                // call; value encoders write a bare value, and Strings and Booleans reach that
                // lookup because no earlier branch matches them.
                Encoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    jsonWriter.endObject();
                } else {
                    Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                    if (valueEncoder != null) {
                        valueEncoder.encode(obj, this);
                    } else if (obj instanceof Enum) {
                        // Enums with no registered encoder are written as their constant name.
                        String name = ((Enum) obj).name();
                        checkActive();
                        jsonWriter.value(name);
                    } else {
                        jsonWriter.beginObject();
                        this.fallbackEncoder.encode(obj, this);
                        throw null;
                    }
                }
            }
            return this;
        } catch (Throwable thrown) {
            // Any throwable, IOException included, leaves unchanged; sneakyThrow only hides it
            // from the compiler so this method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final JsonValueWriter encodeField(Object obj, String str) throws IOException {
        boolean skip = this.skipNulls;
        JsonWriter jsonWriter = this.writer;
        // With skipNulls false a null value still emits the name followed by null, as in
        // {"note":null}; with it true the field is omitted entirely.
        if (!skip) {
            checkActive();
            jsonWriter.name(str);
            if (obj == null) {
                jsonWriter.nullValue();
            } else {
                encodeValue(obj);
            }
        } else if (obj != null) {
            checkActive();
            jsonWriter.name(str);
            encodeValue(obj);
        }
        return this;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
