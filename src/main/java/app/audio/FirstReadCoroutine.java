/*
 * Waits up to 600 ms for the first non-empty read from an AudioRecord, writes that one chunk into
 * the file starting at byte offset 44, hands it to the AudioRecorder through onBytesRead, and
 * reports whether anything was written. It runs as a two-argument coroutine body: invoke builds a
 * fresh copy through create and runs invokeSuspend at once, which does all of its work without
 * suspending.
 */
package app.audio;

import kotlin.Unit;

import app.coroutines.CoroutineUtils;

import app.voicenote.ui.FileCloser;

import android.media.AudioRecord;
import android.os.SystemClock;

import java.io.File;
import java.io.RandomAccessFile;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Function2;

public final class FirstReadCoroutine extends SuspendLambda implements Function2 {
    public final AudioRecord audioRecord;
    public final byte[] buffer;
    public final File file;
    public final AudioRecorder recorder;

    /**
     * Arity 2 matches the scope and continuation arguments that invoke receives; the other four
     * values are captured for the body.
     */
    public FirstReadCoroutine(Continuation continuation, AudioRecord audioRecord, AudioRecorder audioRecorder, File file, byte[] buffer) {
        super(2, continuation);
        this.audioRecord = audioRecord;
        this.buffer = buffer;
        this.file = file;
        this.recorder = audioRecorder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstReadCoroutine(continuation, this.audioRecord, this.recorder, this.file, this.buffer);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstReadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtils.throwOnFailure(obj);
            AudioRecorder audioRecorder = this.recorder;
            // The window is measured with the monotonic elapsedRealtime clock; if reads keep
            // returning 0, the 10 ms sleeps allow no more than about 60 retries before the loop
            // gives up and returns false.
            long deadline = SystemClock.elapsedRealtime() + 600L;
            while (true) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                boolean written = false;
                if (elapsedRealtime < deadline) {
                    byte[] bytes = this.buffer;
                    int read = this.audioRecord.read(bytes, 0, bytes.length);
                    if (read > 0) {
                        // The file is opened and closed around this single write, and seeking to
                        // 44 leaves the first 44 bytes as they are while overwriting whatever
                        // follows them.
                        RandomAccessFile randomAccessFile = new RandomAccessFile(this.file, "rw");
                        Throwable cause = null;
                        try {
                            RandomAccessFile receiver = randomAccessFile;
                            receiver.seek(44L);
                            receiver.write(bytes, 0, read);
                        } catch (Throwable th) {
                            cause = th;
                            throw th;
                        } finally {
                            FileCloser.closeFinally(randomAccessFile, cause);
                        }
                        audioRecorder.onBytesRead(bytes, read);
                        written = true;
                    } else if (read >= 0) {
                        Thread.sleep(10L);
                        continue;
                    }
                }
                return written;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
