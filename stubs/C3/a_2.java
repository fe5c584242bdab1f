// Stand-in for C3.a_2 = com.google.android.gms.common.ConnectionResult (play services, unserved): the type
// app/core2/ResultCallback.onResult receives; no member is called.
package C3;

public final class a_2 {
}
