/*
 * Carries one push payload, read from a JSON object with opt getters so that missing keys never
 * throw.
 */
package zj.health.zyyy.doctor.push;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 推送消息
 */
public final class PushReceiverMessage implements Serializable {
    public int type;

    public long targetId;

    /**
     * Not read from JSON; it keeps this default unless NotificationHelper replaces it.
     */
    public String title = "新消息";

    public String content;

    public String msgType;

    public String temp1;

    public String temp2;

    public String temp3;

    public String temp4;

    public PushReceiverMessage() {
    }

    /**
     * Missing keys become 0 for the numbers and an empty string for the text fields, so
     * comparisons on msgType, temp3 or temp4 simply match nothing.
     */
    public PushReceiverMessage(final JSONObject jsonObject) {
        targetId = jsonObject.optLong("target_id");
        type = jsonObject.optInt("type");
        content = jsonObject.optString("alert");
        msgType = jsonObject.optString("msg_type");
        temp1 = jsonObject.optString("tmp1");
        temp2 = jsonObject.optString("tmp2");
        temp3 = jsonObject.optString("tmp3");
        temp4 = jsonObject.optString("tmp4");
    }

    // temp1：目标用户名称

    @Override
    public String toString() {
        // Leaves out title and msgType.
        return "DoctorOnlineMessage [type=" + type + ", target_id="
                + targetId + ", content=" + content + ", temp1="
                + temp1 + ", temp2=" + temp2 + ", temp3=" + temp3 + ", temp4="
                + temp4 + "]";
    }
}
