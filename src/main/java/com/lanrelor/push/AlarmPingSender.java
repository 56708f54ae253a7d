/*
 * Holds the alarm state behind the push heartbeat and reconnect. CoreService reads and writes
 * these fields directly, setting pingIntent, lastPingTime, missedHeartbeats and pingPending in its
 * sendPing. This class sets the wake-up alarm for a RE_CONNECT broadcast and cancels the ping
 * alarm.
 */
package com.lanrelor.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;

import com.lanrelor.push.utils.L;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 心跳与重连定时
 */
public class AlarmPingSender {

	IPushService pushService;
	Service service;
	PendingIntent pingIntent = null;
	PendingIntent reconnectIntent = null;
	volatile boolean pingPending = false;
	volatile long lastPingTime = 0;
	AtomicInteger missedHeartbeats;

	public AlarmPingSender(IPushService service) {
		this.service = service.getService();
		this.pushService = service;
		this.missedHeartbeats = new AtomicInteger();
	}

	/**
	 * 下一次重连设置, 时间与重试次数有关
	 */
	public final void scheduleReconnect(int retryCount) {
		// The broadcast is built once and reused, so each call replaces the pending reconnect
		// alarm rather than adding another.
		if (reconnectIntent == null) {
			Intent intent = new Intent("com.lanrelor.push.action.RE_CONNECT");
			reconnectIntent = PendingIntent.getBroadcast(service, 0, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		// The delay grows linearly with the argument. CoreService passes the square of its retry
		// count, so a count of 2 arrives as 4, gives 80000 ms and logs 80.
		long delay = retryCount * 20000;
		long nextAlarmInMilliseconds = System.currentTimeMillis() + delay;

		L.debug("push", (new StringBuilder("next reConnect time: "))
				.append(delay / 1000).toString());
		L.debug("push",
				"Schedule next alarm connect at "
						+ nextAlarmInMilliseconds);

		AlarmManager alarmManager = (AlarmManager) service
				.getSystemService("alarm");
		alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmInMilliseconds,
				reconnectIntent);
	}

	/**
	 * 取消心跳定时
	 */
	public final void cancelPing() {
		// With no ping alarm ever set there is nothing to cancel, and pingPending is left as it
		// is.
		if (pingIntent != null) {
			((AlarmManager) service.getSystemService("alarm"))
					.cancel(pingIntent);
			if (pingPending)
				pingPending = false;
		}
	}

}
