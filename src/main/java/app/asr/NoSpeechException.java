/*
 * ApiException for audio in which no usable speech was found, with NO_SPEECH as a shared instance.
 */
package app.asr;

import app.docs.api.ApiException;

public final class NoSpeechException extends ApiException {

    public static final NoSpeechException NO_SPEECH = new NoSpeechException("未检测到有效语音，请重新录制并检查麦克风；模拟器请开启 Virtual microphone 或使用真机");

    public NoSpeechException(String str) {
        super(str);
    }
}
