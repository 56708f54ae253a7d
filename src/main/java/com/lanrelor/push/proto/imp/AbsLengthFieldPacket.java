/*
 * Base for push packets sent as a length-prefixed JSON object {"t": type, "v": 2, "msg": body}.
 * Subclasses supply the type and the body: buildBody when sending, and parseBody when a receiver
 * fills in a decoded packet.
 */
package com.lanrelor.push.proto.imp;

import com.lanrelor.push.proto.DataBuffer;
import com.lanrelor.push.proto.Packet;
import com.lanrelor.push.utils.BufferUtils;
import com.lanrelor.push.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsLengthFieldPacket implements Packet {

	/**
	 * Raw JSON text of a received packet, filled in by the receiver. toString returns it, so it is
	 * null for packets that were only built for sending.
	 */
	public String json;

	public String messageId;

	public int type;

	public int version;

	@Override
	public final DataBuffer encode() {
		final AbsDataBuffer ret = new LengthFieldDataBuffer();

		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("t", getPacketType());
			jsonObject.put("v", 2);
			// A null body, as PingPacket returns, leaves no "msg" key, because org.json's put with
			// a null value removes the key.
			jsonObject.put("msg", buildBody());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonData = jsonObject.toString();
		L.debug("push", "send msg: " + jsonData);
		final byte[] bytes = BufferUtils.stringToBytes(jsonData);

		// 设置长度
		final long length = bytes.length;
		// The byte count goes first as a long, then the payload. For example, 20 bytes of JSON
		// give the length 20 followed by those 20 bytes.
		ret.buffer.writeLong(length);

		// 设置具体的消息数据
		ret.buffer.writeBytes(bytes);

		return ret;
	}

	public abstract JSONObject buildBody() throws JSONException;

	public abstract void parseBody(JSONObject jsonObject);

	public abstract int getPacketType();

	@Override
	public String toString() {
		return json;
	}

}
