/*
 * Keeps one static Otto bus for the whole process; the other methods pass straight through to it,
 * so every subscriber and poster in the app shares the same instance.
 */
package zj.health.zyyy.doctor;

import com.squareup.otto.Bus;

/**
 * The app's one event bus (main thread).
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }

    public static void register(Object object) {
        BUS.register(object);
    }

    public static void unregister(Object object) {
        BUS.unregister(object);
    }

    public static void post(Object event) {
        BUS.post(event);
    }

    public static void postId(String id) {
        BUS.post(id);
    }

    /**
     * The long is boxed to a Long, so only subscribers taking Long or a supertype receive it.
     */
    public static void postId(long id) {
        BUS.post(id);
    }
}
