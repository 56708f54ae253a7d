/*
 * Heartbeat packet of type 2 with no body. Its encoded form carries only "t" and "v", and
 * parseBody ignores any reply body.
 */
package com.lanrelor.push.proto.imp;

import org.json.JSONException;
import org.json.JSONObject;

public class PingPacket extends AbsLengthFieldPacket {

	@Override
	public final JSONObject buildBody() throws JSONException {
		return null;
	}

	@Override
	public final void parseBody(JSONObject body) {}

	@Override
	public final int getPacketType() {
		return 2;
	}

}
