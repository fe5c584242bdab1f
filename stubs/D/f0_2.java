// Stand-in for D.f0_2 = com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks (play services,
// unserved): the listener type of app/core2/SessionController.setListener.
package D;

public interface f0_2 {
    void onSignOutComplete();
}
