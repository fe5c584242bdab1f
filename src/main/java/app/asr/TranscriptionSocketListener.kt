/*
 * Forwards a live transcription's WebSocket callbacks to its session: opening sends the run-task,
 * each text frame becomes an event, and a failure reports its message or a fixed fallback text.
 */
package app.asr

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * 实时转写会话的 WebSocket 监听：连接建立后发送 run-task，收到的事件交给会话处理。
 */
class TranscriptionSocketListener(private val session: TranscribeSession) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        session.sendRunTask(webSocket)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        session.handleEvent(text)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        session.onFailure(t.message ?: "连接失败")
    }
}
