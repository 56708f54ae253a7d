/*
 * Registration packet of type 1. The three-argument constructor prepares it for sending, and
 * buildBody sends id, device and a key. The empty constructor is used for parsing a reply, where
 * parseBody reads only the status.
 */
package com.lanrelor.push.proto.imp;

import com.lanrelor.push.utils.PushBase64;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPacket2 extends AbsLengthFieldPacket {

    /**
     * Reply status, 0 when the key is missing. The receiver treats any value other than 1 as a
     * failed login.
     */
    public int status;

    private String userId;

    private String deviceModel;

    private String deviceSerial;

    private String key;

    public RegisterPacket2() {
    }

    public RegisterPacket2(String userId, String deviceModel, String deviceSerial) {
        this.userId = userId;
        this.deviceModel = deviceModel;
        this.deviceSerial = deviceSerial;
    }

    private String getDevice() {
        // String concatenation renders null as "null", so model "X" with no serial gives "Xnull".
        return deviceModel + deviceSerial;
    }

    @Override
    public final void parseBody(JSONObject body) {
        status = body.optInt("status");
    }

    @Override
    public final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null userId, as with the empty constructor, leaves "id" out of the body, because put
        // with null removes the key.
        jsonObject.put("id", userId);
        jsonObject.put("device", getDevice());

        // The key is computed on the first build and reused afterwards. For example, userId "u1"
        // with device "M1S2" encodes "u1M1S2".
        if (key == null)
            key = PushBase64.encode(userId + getDevice());

        jsonObject.put("key", key);

        return jsonObject;
    }

    @Override
    public final int getPacketType() {
        return 1;
    }

}
