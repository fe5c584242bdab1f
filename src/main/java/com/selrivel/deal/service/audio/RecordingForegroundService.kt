/*
 * A foreground service that shows an ongoing, low-importance notification while recording. start()
 * goes through startForegroundService, which obliges onStartCommand to call startForeground soon
 * after, and it does so on every start. stop() ends the service. The service cannot be bound, and
 * START_NOT_STICKY means the system does not recreate it after killing the process.
 */
package com.selrivel.deal.service.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

/**
 * 录音前台服务：录音期间显示常驻通知，让应用在后台时麦克风不被系统收回。
 */
class RecordingForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)!!
        // Creating a channel that already exists does not change its importance, so repeating this
        // on every start is harmless.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "录音", NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setContentTitle("正在录音")
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setOngoing(true)
            .build()
        // The platform requires the microphone type to be among the service's declared foreground
        // service types.
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "recording"
        private const val NOTIFICATION_ID = 1001

        fun start(context: Context) {
            context.startForegroundService(Intent(context, RecordingForegroundService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, RecordingForegroundService::class.java))
        }
    }
}
