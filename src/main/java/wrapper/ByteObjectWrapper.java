/*
 * Binder stub holding a byte array, with a fixed interface descriptor passed to BinderStub.
 */
package wrapper;

import binder.BinderStub;

public final class ByteObjectWrapper extends BinderStub {
    public final byte[] bytes;

    public ByteObjectWrapper(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        // The argument must be a byte[] or null; anything else throws ClassCastException.
        this.bytes = (byte[]) obj;
    }
}
