/*
 * Part of the stand-in of the hospital server, on loopback only.
 */
package zj.health.zyyy.doctor.server;

/** A refused call: answered with this code (never 200) and the message as msg. */
public class ApiError extends Exception {

    /** The text of a missing or unknown session. */
    public static final String SESSION_EXPIRED = "登录已过期，请重新登录";

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
