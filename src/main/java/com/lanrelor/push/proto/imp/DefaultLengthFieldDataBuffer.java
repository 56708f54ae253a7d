/*
 * Generic received packet that keeps its "msg" object unchanged. It builds no body and reports
 * type 0, so it serves only for decoding.
 */
package com.lanrelor.push.proto.imp;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultLengthFieldDataBuffer extends AbsLengthFieldPacket {

	public JSONObject body;

	@Override
	public final JSONObject buildBody() throws JSONException {
		return null;
	}

	@Override
	public final void parseBody(JSONObject body) {
		this.body = body;
	}

	@Override
	public final int getPacketType() {
		return 0;
	}

}
