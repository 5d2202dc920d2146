package events;

/**
 * The number of unread personal messages, sent to FenmeNiaInteractor's subscribers each time the
 * messages are loaded into storage.
 */
public class MessageCountUpdateEvent {
    private final long count;

    public MessageCountUpdateEvent(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
