/*
 * Queue contract of clear, isEmpty, offer and poll, where poll may throw JSONException.
 */
package app.queue;

import org.json.JSONException;

public interface BoundedQueue {
	void clear();

	boolean isEmpty();

	boolean offer(Object obj);

	Object poll() throws JSONException;
}
