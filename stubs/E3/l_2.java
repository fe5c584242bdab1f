// Stand-in for E3.l_2 = com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks
// (play services, unserved): the argument type of app/core2/SessionController.setConfig.
package E3;

public interface l_2 {
    void onReportServiceBinding(C3.a_2 result);
}
