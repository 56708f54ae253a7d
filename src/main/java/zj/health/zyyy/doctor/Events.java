/*
 * Holds the bus events as nested classes; Otto picks subscribers by event class, so each class
 * acts as its own channel, and only the error and letter events carry data.
 */
package zj.health.zyyy.doctor;

/**
 * The events posted on BusProvider.
 */
public final class Events {

    private Events() {
    }

    public static class NewsChangeEvent {
    }

    public static class NewsChangeErrorEvent {
        public final String message;

        public NewsChangeErrorEvent(String message) {
            this.message = message;
        }
    }

    public static class ContactChangeEvent {
    }

    public static class ContactLetterChangerEvent {
        /**
         * Set by ListItemContactAdapter's filter to true while the typed constraint is not empty.
         */
        public final boolean gone;

        public ContactLetterChangerEvent(boolean gone) {
            this.gone = gone;
        }
    }

    public static class HeaderSuccessEvent {
    }
}
