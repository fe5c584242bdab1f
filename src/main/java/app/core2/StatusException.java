/*
 * Checked exception whose message comes either from a Status or from a plain string.
 */
package app.core2;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public StatusException(Status status) {
        // The message is q, a colon, then r, or an empty string when r is null.
        super(status.q + ": " + (status.r == null ? "" : status.r));
    }

    public StatusException(String str) {
        super(str);
    }
}
