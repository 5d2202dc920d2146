/*
 * A Handler that holds back messages while paused: those the subclass's shouldQueue accepts are
 * copied into a queue and the rest are dropped, and resume re-sends the queue in arrival order.
 */
package gb.cydatra.pro.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

public abstract class PausableHandler extends Handler {
    final Vector pendingMessages = new Vector();
    private boolean paused;

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
        // Takes from the front to keep order; each message goes back through handleMessage, so a
        // pause before delivery queues it again.
        while (pendingMessages.size() > 0) {
            Message message = (Message) pendingMessages.elementAt(0);
            pendingMessages.removeElementAt(0);
            sendMessage(message);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        if (paused) {
            if (shouldQueue(msg)) {
                // A copy is kept because the looper recycles the original message once
                // handleMessage returns.
                Message copy = new Message();
                copy.copyFrom(msg);
                pendingMessages.add(copy);
            }
        } else {
            processMessage(msg);
        }
    }

    protected abstract void processMessage(Message msg);

    protected abstract boolean shouldQueue(Message msg);
}
