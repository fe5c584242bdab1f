/*
 * StatusException subtype that is built only from a Play services Status.
 */
package app.core2;

import com.google.android.gms.common.api.Status;

public final class ResultException extends StatusException {

    public ResultException(Status status) {
        super(status);
    }
}
