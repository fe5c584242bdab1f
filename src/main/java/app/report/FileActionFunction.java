package app.report;

import java.io.File;

public final class FileActionFunction implements c6.a_2 {

    public final int kind;
    public final c6.c_2 action;
    public final File file;

    public FileActionFunction(c6.c_2 action, File file, int i) {
        this.kind = i;
        this.action = action;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the file to the action, so kind does not alter behaviour.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.file);
                return O5.G_2.a;
            default:
                this.action.invoke(this.file);
                return O5.G_2.a;
        }
    }
}
