package com.lanrelor.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.lanrelor.push.network.MessageServerHandler;
import com.lanrelor.push.proto.Packet;
import com.lanrelor.push.proto.imp.PingPacket;
import com.lanrelor.push.proto.imp.RegisterPacket2;
import com.lanrelor.push.utils.L;
import com.lanrelor.push.utils.Utils;

/**
 * 消息推送服务 <br>
 * onCreate:初始化,核心服务 <br>
 * onStartCommand:接受各种消息类型 <br>
 * onDestroy:释放资源 <br>
 */
public class CoreService extends Service implements IPushService {

	public static final boolean DEBUG = PushConstants.DEBUG;
	private String packageName;

	PushConnection connection;
	private RegisterPacket2 registerPacket;
	private AlarmPingSender alarmSender;
	private DatabaseMessageStore messageStore;

	/** 0:初始化, 1:连接中, 2:已登录, 3:服务端已验证失败, 不进行重连 */
	private int connectState = 0;
	private volatile int retryCount = 0;
	private Handler handler = new Handler();
	private String url;
	private int port;

	private ConnectReceiver connectReceiver;
	private MessageServerHandler serverHandler;
	private Intent messageIntent;

	@Override
	public void onCreate() {
		super.onCreate();
		if (DEBUG) {
			L.debug("push", "service start");
		}
		packageName = getPackageName();
		alarmSender = new AlarmPingSender(this);

		SharedPreferences preferences = getSharedPreferences("push_config",
				Context.MODE_PRIVATE);

		String driver = preferences.getString("push_driver_id", null);
		String id = preferences.getString("id", null);
		preferences.getString("host", null);
		String url = preferences.getString("url", null);
		String pre = preferences.getString("pre", null);
		// Falls back to port 9999 when no port was stored.
		int port = preferences.getInt("port", 9999);
		registerPacket = new RegisterPacket2(id, pre, driver);

		serverHandler = new MessageServerHandler(this);
		this.url = url;
		this.port = port;

		logDebug("push id:      %s", id);
		logDebug("push url:     %s", url);
		logDebug("push driver:  %s", driver);
		logDebug("push pre:     %s", pre);
		logDebug("push port:    %s", Integer.valueOf(port));

		messageIntent = new Intent();
		messageIntent.setAction("com.lanrelor.push.action.MESSAGE_RECVIER");

		logDebug("this packge name is : %s", packageName);

		// Receives the RE_CONNECT broadcasts fired by the alarms from scheduleReconnect.
		connectReceiver = new ConnectReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("com.lanrelor.push.action.RE_CONNECT");
		intentfilter.addAction("com.lanrelor.push.action.CHECK_HEART");
		intentfilter.addAction("com.lanrelor.push.action.CHECK_REGISTER");
		// From Android 13 on an app's own receiver says it takes no broadcasts from other apps.
		if (android.os.Build.VERSION.SDK_INT >= 33)
			registerReceiver(connectReceiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(connectReceiver, intentfilter);

		ensureMessageStore();
	}

	private void ensureMessageStore() {
		if (messageStore == null)
			messageStore = new DatabaseMessageStore(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String action = intent.getAction();
			L.debug("push", "action: " + action);
			if ("com.lanrelor.push.action.PUSH_START".equals(action)) {
				// 建立连接
				if (Utils.isNetworkAvailable(this)) {
					startConnection();
				}
			} else if ("com.lanrelor.push.action.PUSH_KEEP".equals(action)) {
				// 保持心跳
				if (Utils.isNetworkAvailable(this)) {
					// The ping packet is sent only once logged in (state 2), but the alarm is
					// re-armed in any state so the missed-heartbeat count keeps advancing.
					if (connection != null && connectState == 2) {
						connection.sendPacket(new PingPacket());
					}
					sendPing();
				}
			} else if (!"com.lanrelor.push.action.SHUTDOWN_PUSH".equals(action)) {
				if ("com.lanrelor.push.action.CONNECTIVITY_CHANGE".equals(action)) {
					// 网络状态改变
					if (Utils.isNetworkAvailable(this)) {
						startConnection();
					}
				}
			}
		}

		// 3 is START_REDELIVER_INTENT: if the process is killed, the system restarts the service
		// and redelivers the last intent.
		return START_REDELIVER_INTENT;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * A connect thread starts only from state 0. Repeated start or connectivity actions during
	 * state 1 or 2 never open a second socket, and state 3 stays put until reconnect resets it.
	 */
	private void startConnection() {
		if (connection == null)
			connection = new PushConnection(url, port, serverHandler);

		if (connectState == 0) {
			connectState = 1;
			new Thread(connection).start();
		}
		// 取消已安排的重连定时
		// Cancels any scheduled RE_CONNECT so it cannot fire on top of this attempt.
		if (alarmSender.reconnectIntent != null) {
			((AlarmManager) alarmSender.service.getSystemService("alarm"))
					.cancel(alarmSender.reconnectIntent);
		}
	}

	/**
	 * Runs at most once per 60 s of lastPingTime; earlier calls only log. Each full pass counts
	 * one missed heartbeat until resetHeartbeatCount clears it. Counts 0, 1 and 2 re-arm the
	 * alarm, so the fourth pass in a row reconnects.
	 */
	private void sendPing() {
		L.debug("push", "start ping");
		if (alarmSender != null) {
			if (alarmSender.pingIntent == null) {
				Intent intent = new Intent("com.lanrelor.push.action.PUSH_KEEP");
				// Tags the intent with this app's package name as a category.
				intent.addCategory(alarmSender.pushService.getPushConfig().packageName);
				// Sent to this app only, so its manifest receiver gets it (Android 8 drops implicit ones).
				intent.setPackage(alarmSender.pushService.getPushConfig().packageName);
				alarmSender.pingIntent = PendingIntent.getBroadcast(
						alarmSender.service, 0, intent,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			}
			alarmSender.pushService.getPushConfig();
			long currentTimeMillis = System.currentTimeMillis();
			// 心跳间隔 60 秒, 多次未收到回应则重连
			if (currentTimeMillis - alarmSender.lastPingTime < 60000L) {
				L.debug("push", "send ping time ago: "
						+ (currentTimeMillis - alarmSender.lastPingTime));
			} else {
				alarmSender.lastPingTime = currentTimeMillis;
				if (alarmSender.missedHeartbeats.get() > 2) {
					alarmSender.missedHeartbeats.set(0);
					L.debug("push", "not receive heart packet two times");
					alarmSender.pushService.reconnect();
				} else {
					L.debug("push", "next heart time: 60");
					alarmSender.missedHeartbeats.getAndIncrement();
					long nextAlarmInMilliseconds = System.currentTimeMillis() + 60000L;
					L.debug("push", "Schedule next alarm at "
							+ nextAlarmInMilliseconds);
					((AlarmManager) alarmSender.service.getSystemService("alarm"))
							.set(AlarmManager.RTC_WAKEUP, nextAlarmInMilliseconds,
									alarmSender.pingIntent);
				}
			}
			alarmSender.pingPending = true;
		}
	}

	private static void logDebug(String format, Object... args) {
		if (DEBUG) {
			L.debug("push", String.format(format, args));
		}
	}

	@Override
	public final Service getService() {
		return this;
	}

	@Override
	public final PushConfig getPushConfig() {
		return new PushConfig(this, packageName);
	}

	@Override
	public final void onPacket(Packet packet) {
		// A null packet while connecting (state 1) sends the register packet; at any other time it
		// is ignored. Any other packet is read as a RegisterPacket2 reply: status 1 logs in and
		// starts the heartbeat, and anything else sets state 3. Either reply resets retryCount.
		if (packet == null && connectState == 1 && connection != null) {
			connection.sendPacket(registerPacket);
		} else if (packet != null) {
			if (((RegisterPacket2) packet).status == 1) {
				connectState = 2;
				sendPing();
			} else {
				connectState = 3;
				L.debug("push", "server valid fail");
			}
			retryCount = 0;
		}
	}

	@Override
	public final void onMessage(String message, String pack_code) {
		L.debug("push", "message: " + message);

		ensureMessageStore();

		// A true result means the id was already seen, so each id is broadcast once. Invalid JSON
		// or a missing "t" returns false, so those messages are always broadcast.
		if (!messageStore.markArrived(message, pack_code)) {
			messageIntent.putExtra("push_message", message);
			// messageIntent is shared, so package and extras are overwritten on every message.
			messageIntent.setPackage(pack_code);
			messageIntent.putExtra("packcode", pack_code);
			sendBroadcast(messageIntent);
		}
	}

	@Override
	public final void reconnect() {
		// The old connection is let go at once, so a start before the teardown below runs opens
		// a new one; the teardown only closes the old one.
		final PushConnection oldConnection = connection;
		connection = null;
		try {
			// Teardown is posted to the handler and runs later.
			handler.post(new Runnable() {
				@Override
				public void run() {
					if (oldConnection != null) {
						if (oldConnection.connectFuture != null) {
							if (oldConnection.connectFuture.getChannel() != null)
								oldConnection.connectFuture.getChannel().close().awaitUninterruptibly();
							oldConnection.connectFuture = null;
						}
					}
				}
			});
		} finally {
			// Post-increment means only calls made with retryCount 0 to 3 schedule a reconnect.
			// The delays are 1, 4, 9 and 16 units of 20 s: 20, 80, 180 and 320 s. From the fifth
			// call on, nothing is scheduled until a register reply resets the count, but
			// connectState still returns to 0.
			if (retryCount++ <= 3) {
				// After a server rejection (state 3) no alarm is set. The state still returns to
				// 0, so a later start or connectivity change can connect again.
				if (connectState != 3) {
					alarmSender.cancelPing();
					alarmSender
							.scheduleReconnect(retryCount * retryCount);
				}
				connectState = 0;
			} else {
				// 超过重试次数时不再安排重连
				connectState = 0;
				return;
			}
		}
	}

	@Override
	public final void resetHeartbeatCount() {
		if (alarmSender != null)
			alarmSender.missedHeartbeats.set(0);
	}

	class ConnectReceiver extends BroadcastReceiver {

		private String wakeLockTag;
		private PowerManager.WakeLock wakeLock;

		@Override
		public void onReceive(Context context, Intent intent) {
			if (wakeLock == null) {
				PowerManager powerManager = (PowerManager) context
						.getSystemService("power");
				wakeLockTag = ConnectReceiver.class.getName();
				// Flag 1 is PowerManager.PARTIAL_WAKE_LOCK; it is created once per receiver.
				wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
			}
			String action = intent.getAction();
			if ("com.lanrelor.push.action.RE_CONNECT".equals(action)) {
				if (Utils.isNetworkAvailable(context)) {
					startConnection();
				}
			} else if ("com.lanrelor.push.action.CHECK_HEART".equals(action)) {
			} else if ("com.lanrelor.push.action.CHECK_REGISTER"
					.equals(action)) {
			}

			if (wakeLock != null && wakeLock.isHeld()) {
				wakeLock.release();
			}
		}
	}

	@Override
	public void onDestroy() {
		// Pairs with registerReceiver in onCreate.
		unregisterReceiver(connectReceiver);
		// Stopping the service (sign-out) closes its connection too.
		if (connection != null && connection.connectFuture != null)
			connection.connectFuture.getChannel().close();
		if (messageStore != null) {
			if (messageStore.dbHelper != null)
				messageStore.dbHelper.close();
		}
		super.onDestroy();
	}

}
