// Stand-in for binder.BinderStub = com.google.android.gms.dynamic.IObjectWrapper.Stub (play services, unserved):
// a Binder that attaches itself as the local interface under the given descriptor.
package binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }
}
