/*
 * No-argument callback that applies a stored one-argument action to a stored File.
 */
package app.report;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FileActionFunction implements Function0 {

    public final int kind;
    public final Function1 action;
    public final File file;

    public FileActionFunction(Function1 action, File file, int kind) {
        this.kind = kind;
        this.action = action;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so every kind value behaves the same: the action
        // receives the file and Unit is returned.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.file);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.file);
                return Unit.INSTANCE;
        }
    }
}
