package com.lanrelor.push;

import android.app.Service;

import com.lanrelor.push.proto.Packet;

/**
 * What the connection handler and the alarms need from the push service.
 */
public interface IPushService {

    /** The Android service itself, for alarms and system services. */
    Service getService();

    /** The push settings of this app. */
    PushConfig getPushConfig();

    /** Null once connected (send the register packet), otherwise the server's register reply. */
    void onPacket(Packet packet);

    /** A pushed message: the msg JSON and the package code of the app it is for. */
    void onMessage(String message, String packCode);

    /** Drops the connection and schedules the next connect. */
    void reconnect();

    /** A ping reply arrived: clears the missed-heartbeat count. */
    void resetHeartbeatCount();
}
