// Stand-in for com.google.android.gms.common.api.Status (play services, unserved): a status code with its
// optional message. app/core2/StatusException reads them under their minified field names q (statusCode) and
// r (statusMessage).
package com.google.android.gms.common.api;

public final class Status {
    public final int q;
    public final String r;

    public Status(int statusCode, String statusMessage) {
        this.q = statusCode;
        this.r = statusMessage;
    }

    public int getStatusCode() {
        return q;
    }

    public String getStatusMessage() {
        return r;
    }
}
