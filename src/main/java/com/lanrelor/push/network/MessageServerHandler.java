/*
 * Receives JSON frames from the push server over a Netty channel, turns each one into a packet and
 * drives a registration state machine through the push service. On connect in state 0 or 3, it
 * asks the service to start registering and moves to state 1. A type 1 reply moves the state to 2,
 * or to 3 when its status is not 1. Type 2 resets the heartbeat count, type 3 passes the body to
 * onMessage, and onReset returns to state 0 and asks the service to reconnect.
 */
package com.lanrelor.push.network;

import android.util.Log;

import com.lanrelor.push.IPushService;
import com.lanrelor.push.proto.imp.DefaultLengthFieldDataBuffer;
import com.lanrelor.push.proto.imp.LengthFieldDataBuffer;
import com.lanrelor.push.proto.imp.RegisterPacket2;
import com.lanrelor.push.utils.BufferUtils;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.MessageEvent;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端数据接收处理
 */
public class MessageServerHandler extends  BaseServerHandler {

    /**
     * 当前状态
     * 0: 初始状态，或连接已重置
     * 1: 已通知服务开始注册，但还未收到注册响应
     * 2: 已收到注册响应
     * 3: 已得到注册的失败响应，处于未登录状态
     */
    private volatile  int state = 0;

    /**
     * Service that receives every callback from this handler; channelConnected skips its call when
     * this is null.
     */
    private IPushService pushService;

    public MessageServerHandler(IPushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public final void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
        super.channelConnected(ctx, e);

        // Only state 0 or 3 starts registration, so further connect events while a registration is
        // pending (1) or answered (2) do not start another one.
        if ((state == 0 || state == 3) && pushService != null) {
            // A null packet is the signal to the service to begin registering, as described for
            // state 1.
            pushService.onPacket(null);
            state = 1;
        }
    }

    @Override
    public final void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        super.messageReceived(ctx, e);

        final ChannelBuffer buffer = (ChannelBuffer) e.getMessage();
        // The wrapped buffer's backing array is decoded as text and parsed as one JSON object.
        final LengthFieldDataBuffer lengthFieldMessageBuffer = new LengthFieldDataBuffer(buffer);

        DefaultLengthFieldDataBuffer packet = new DefaultLengthFieldDataBuffer();
        // If parsing fails, the packet keeps its defaults (type 0, body null), so none of the
        // branches below run. A missing "t" also gives type 0 through optInt.
        try {
            String json = BufferUtils.bytesToString(lengthFieldMessageBuffer.buffer.array());
            JSONObject jsonObject = new JSONObject(json);
            packet.json = jsonObject.toString();
            packet.type = jsonObject.optInt("t");
            packet.version = jsonObject.optInt("v");
            packet.messageId = jsonObject.optString("i");
            // The body is the "msg" object, or null when that key is absent or is not an object.
            packet.parseBody(jsonObject.optJSONObject("msg"));
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

        Log.d("push", "receive msg: " + packet.toString());

        // The state is set to 2 before the status is checked and then lowered to 3 on failure. For
        // example, status 0 gives state 3, and the next channelConnected calls onPacket(null)
        // again.
        if (packet.type == 1) {
            // 登录操作
            state = 2;

            RegisterPacket2 regPacket = new RegisterPacket2();
            regPacket.parseBody(packet.body);

            // 登录失败
            if (regPacket.status != 1)
                state = 3;

            // The service gets the parsed reply for both success and failure and can read its
            // status.
            pushService.onPacket(regPacket);
        } else if (packet.type == 2) {
            // 收到ping命令
            pushService.resetHeartbeatCount();
        } else if (packet.type == 3) {
            pushService.onMessage(packet.body.toString(), packet.messageId);
        }

    }

    @Override
    protected final void onReset() {
        // State 0 lets the next channelConnected start registration again.
        state = 0;
        pushService.reconnect();
    }

}
