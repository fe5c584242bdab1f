/*
 * Streams audio from one AudioRecord into a file until the coroutine scope stops being active, the
 * recorder switches to a different record, or a read reports an error. Each positive read is
 * appended to the file and forwarded to the AudioRecorder's onBytesRead. The file is closed
 * through FileCloser on every exit path, and any thrown error is passed along as the cause.
 */
package app.audio;

import kotlin.Unit;

import app.coroutines.CoroutineUtils;

import android.media.AudioRecord;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.voicenote.ui.FileCloser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Function2;

public final class RecordingWriterCoroutine extends SuspendLambda implements Function2 {
    public final AudioRecord audioRecord;
    public final byte[] buffer;
    public final File file;
    public final AudioRecorder recorder;
    /**
     * Set only in create, from the scope argument; invokeSuspend reads it to test isActive, so the
     * body must be started through invoke or create.
     */
    public Object scope;

    public RecordingWriterCoroutine(Continuation continuation, AudioRecord audioRecord, AudioRecorder audioRecorder, File file, byte[] buffer) {
        super(2, continuation);
        this.file = file;
        this.recorder = audioRecorder;
        this.audioRecord = audioRecord;
        this.buffer = buffer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordingWriterCoroutine recordingWriterCoroutine = new RecordingWriterCoroutine(continuation, this.audioRecord, this.recorder, this.file, this.buffer);
        recordingWriterCoroutine.scope = obj;
        return recordingWriterCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordingWriterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            CoroutineUtils.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            RandomAccessFile randomAccessFile = new RandomAccessFile(this.file, "rw");
            Throwable cause = null;
            try {
                RandomAccessFile receiver = randomAccessFile;
                AudioRecorder audioRecorder = this.recorder;
                byte[] bytes = this.buffer;
                // Seeking to the current length makes every write an append, so bytes already in
                // the file stay in place.
                receiver.seek(this.file.length());
                while (CoroutineScopeKt.isActive(coroutineScope)) {
                    // The identity comparison lets the recorder end this loop by assigning a
                    // different AudioRecord to activeRecord; the loop then returns Unit without
                    // another read.
                    if (audioRecorder.activeRecord == this.audioRecord) {
                        int read = this.audioRecord.read(bytes, 0, bytes.length);
                        if (read <= 0) {
                            // A read of 0 loops straight back without sleeping, while a negative
                            // error code is logged as a warning and ends this segment by falling
                            // through to the return.
                            if (read >= 0) {
                                continue;
                            } else {
                                Log.w("AudioRecorder", "[AudioRecorder] read 错误码=" + read + "，结束本段");
                            }
                        } else {
                            receiver.write(bytes, 0, read);
                            audioRecorder.onBytesRead(bytes, read);
                            continue;
                        }
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            } catch (Throwable th) {
                cause = th;
                throw th;
            } finally {
                FileCloser.closeFinally(randomAccessFile, cause);
            }
        } catch (Throwable undeclared) {
            // Any exception, including checked ones such as IOException, leaves invokeSuspend
            // unchanged rather than wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
