/*
 * Turns a push message into either a system notification or a quiet update of a screen that is
 * already open. showMessageNotification first lets buildIntentForMessage fill the intent and
 * decide whether to stop. That step can also start syncs, write a status to AppConfig and change
 * the message title, so it has to run before the builder reads the title. The notification id
 * comes from computeChecksum over the message type and target. postNotification then adds light,
 * sound and vibration before posting. A message whose type, or whose sub-type under "03" or "05",
 * matches no branch gets no notification, because the decision starts out as true.
 */
package zj.health.zyyy.doctor.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.util.zip.Adler32;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.AppContext.ActivityMessageLife;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.services.SyncService;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public final class NotificationHelper {

    /**
     * 生成消息通知
     *
     * @param context 上下文
     * @param message 对方消息
     */
    public static void showMessageNotification(final Context context, final PushReceiverMessage message) {
        final Intent intent = new Intent();
        // The order matters here: this call may rewrite message.title (msgType "06" does), and the
        // builder below reads the title afterwards.
        final boolean stopNotification = buildIntentForMessage(context, message, intent);
        if (stopNotification) {
            return;
        }
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same type and target always give the same id, so a newer message for one
        // conversation replaces the older notification instead of stacking; for example, type "05"
        // with target 12 checksums the text "0512".
        final int id = computeChecksum(message.msgType + "" + message.targetId);
        // The id is also the request code, so each shown notification keeps its own extras.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(message.title);
        builder.setContentText(message.content);
        builder.setSmallIcon(R.drawable.lbt_default);
        builder.setContentIntent(contentIntent);
        postNotification(context, notificationManager, builder.build(), id);
    }

    /**
     * Sets light, sound and vibration directly on the built Notification, overriding whatever the
     * builder put in those fields, then posts it under the given id.
     */
    private static void postNotification(final Context context, final NotificationManager notificationManager,
                                         final Notification notification, final int id) {
        // Fully opaque green light that blinks 300 ms on and 1000 ms off; the FLAG_SHOW_LIGHTS
        // flag set below is what turns it on.
        notification.ledARGB = 0xFF00FF00;
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS;
        // Auto-cancel removes the notification as soon as the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notificationManager.notify(id, notification);
    }

    /**
     * Derives a notification id from the Adler-32 of the string's bytes in the platform default
     * charset; null or empty text gives 0. The caller always includes the target id digits, so its
     * text is never empty.
     */
    public static int computeChecksum(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        } else {
            final Adler32 adler = new Adler32();
            adler.update(content.getBytes());
            // Adler32.getValue returns a 32-bit value in a long, and casting it to int can make it
            // negative; a negative result is flipped with Math.abs.
            int checksum = (int) adler.getValue();
            if (checksum < 0) {
                checksum = Math.abs(checksum);
            }
            if (checksum < 0) {
                checksum = Math.abs(checksum);
            }
            return checksum;
        }
    }

    /**
     * 收到消息后判断在当前聊天页面，以及当前的targetId和type是否相同
     * 在聊天页面，如果当前页面是和这条消息相同type和targetId那么就不显示通知
     *
     * @param message 对方消息
     * @return true表示不显示通知，false表示显示通知。
     */
    private static boolean buildIntentForMessage(final Context context, final PushReceiverMessage message, final Intent intent) {
        // Starts as true, so any msgType or sub-type that no branch below matches suppresses the
        // notification.
        boolean stopNotification = true;
        // If HomeActivity is already in the task, the activities above it are cleared and it
        // receives the intent through onNewIntent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // For "03" the branch depends on temp4, and each known value opens HomeActivity with its
        // own type extra: 5 gives 7, 3 gives 1, 13 gives 6, and both 1 and 2 give 5.
        if ("03".equals(message.msgType)) {
            if ("5".equals(message.temp4)) {
                final ActivityMessageLife activityLife = AppContext.getInstance().getActivityMessageLife();
                if (activityLife != null) {
                    // Only an open type 7 screen for the same target absorbs the message: it is
                    // told through onNewMessage and nothing is shown.
                    if (activityLife.getTargetId() == message.targetId && activityLife.getType() == 7) {
                        stopNotification = true;
                        activityLife.onNewMessage();
                        return stopNotification;
                    } else {
                        intent.setClass(context, HomeActivity.class);
                        intent.putExtra("type", 7);
                        intent.putExtra("target", message.targetId);
                        stopNotification = false;
                    }
                } else {
                    intent.setClass(context, HomeActivity.class);
                    intent.putExtra("type", 7);
                    intent.putExtra("target", message.targetId);
                    stopNotification = false;
                }
            } else if ("3".equals(message.temp4)) {
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 1);
                stopNotification = false;
            } else if ("13".equals(message.temp4)) {
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("target", message.targetId);
                stopNotification = false;
            } else if ("1".equals(message.temp4)) {
                // Before type 5 is opened, temp4 "1" stores status "4" and temp4 "2" stores status
                // "3" in AppConfig; the write happens whether or not the user ever taps the
                // notification.
                AppConfig.getInstance(context).put("status", "4");
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 5);
                stopNotification = false;
            } else if ("2".equals(message.temp4)) {
                AppConfig.getInstance(context).put("status", "3");
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 5);
                stopNotification = false;
            }
        } else if ("00".equals(message.msgType)) {
            // Shown with the default title and content; it opens the home screen.
            intent.setClass(context, HomeActivity.class);
            stopNotification = false;
        } else if ("05".equals(message.msgType)) {
            // For "05" the branch depends on temp3; every path except the one where the matching
            // screen is open starts a general news sync before the intent is built.
            if ("1".equals(message.temp3)) {
                final ActivityMessageLife life = AppContext.getInstance().getActivityMessageLife();
                if (life != null) {
                    // For type 8, both the screen type and the target must match to suppress the
                    // notification; a type 8 screen for another chat still lets it through.
                    if (life.getType() == 8) {
                        if (life.getTargetId() == message.targetId) {
                            life.onNewMessage();
                            stopNotification = true;
                            return stopNotification;
                        } else {
                            // A type 8 screen for a different target is open. Both the general
                            // news and that screen's target are synced, and the notification
                            // opens this message's chat.
                            SyncService.startNewsSync(context);
                            SyncService.startNewsSyncForTarget(context, life.getTargetId());
                            intent.setClass(context, HomeActivity.class);
                            intent.putExtra("type", 8);
                            intent.putExtra("target", message.targetId);
                            intent.putExtra("name", message.temp1);
                            stopNotification = false;
                        }
                    } else {
                        SyncService.startNewsSync(context);
                        intent.setClass(context, HomeActivity.class);
                        intent.putExtra("type", 8);
                        intent.putExtra("target", message.targetId);
                        intent.putExtra("name", message.temp1);
                        stopNotification = false;
                    }
                } else {
                    SyncService.startNewsSync(context);
                    intent.setClass(context, HomeActivity.class);
                    intent.putExtra("type", 8);
                    intent.putExtra("target", message.targetId);
                    intent.putExtra("name", message.temp1);
                    stopNotification = false;
                }
            } else if ("2".equals(message.temp3)) {
                final ActivityMessageLife life = AppContext.getInstance().getActivityMessageLife();
                // For temp3 "2", any open type 3 screen suppresses the notification, whatever its
                // target.
                if (life != null && life.getType() == 3) {
                    life.onNewMessage();
                    stopNotification = true;
                    return stopNotification;
                } else {
                    SyncService.startNewsSync(context);
                    intent.setClass(context, HomeActivity.class);
                    intent.putExtra("type", 3);
                    stopNotification = false;
                }
            } else if ("3".equals(message.temp3)) {
                final ActivityMessageLife life = AppContext.getInstance().getActivityMessageLife();
                if (life != null) {
                    // For temp3 "3", an open type 9 screen suppresses the notification, but the
                    // notification shown otherwise opens type 2 with the target.
                    if (life.getType() == 9) {
                        stopNotification = true;
                        life.onNewMessage();
                        return stopNotification;
                    } else {
                        SyncService.startNewsSync(context);
                        intent.setClass(context, HomeActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("target", message.targetId);
                        stopNotification = false;
                    }
                } else {
                    SyncService.startNewsSync(context);
                    intent.setClass(context, HomeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("target", message.targetId);
                    stopNotification = false;
                }
            }
        } else if ("06".equals(message.msgType)) {
            final ActivityMessageLife life = AppContext.getInstance().getActivityMessageLife();
            // An open type 4 screen absorbs the notice; otherwise the title is replaced here,
            // before showMessageNotification's builder reads it.
            if (life != null && life.getType() == 4) {
                life.onNewMessage();
                stopNotification = true;
                return stopNotification;
            } else {
                message.title = "新公告";
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 4);
                stopNotification = false;
            }
        } else if ("17".equals(message.msgType)) {
            final ActivityMessageLife life = AppContext.getInstance().getActivityMessageLife();
            if (life != null) {
                // Unlike "05", an open type 8 screen suppresses "17" whatever its target, though a
                // news sync still starts; the other cases open type 10 and pass the message text
                // along.
                if (life.getType() == 8) {
                    SyncService.startNewsSync(context);
                    stopNotification = true;
                    return stopNotification;
                } else {
                    SyncService.startNewsSync(context);
                    intent.setClass(context, HomeActivity.class);
                    intent.putExtra("type", 10);
                    intent.putExtra("content", message.content);
                    intent.putExtra("target", message.targetId);
                    stopNotification = false;
                }
            } else {
                SyncService.startNewsSync(context);
                intent.setClass(context, HomeActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("content", message.content);
                intent.putExtra("target", message.targetId);
                stopNotification = false;
            }
        }
        // Reached by "03" and "05" messages whose sub-type matched nothing, by "00", and by any
        // unknown msgType; all but "00" keep the initial true.
        return stopNotification;
    }

}
