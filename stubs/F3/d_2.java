// Stand-in for F3.d_2 = com.google.android.gms.common.internal.IAccountAccessor (play services, unserved): the
// argument type of app/core2/SessionController.attach; no member is called.
package F3;

public interface d_2 {
}
