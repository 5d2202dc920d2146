/*
 * Declares one suspending call that resumes with a list of URL strings.
 */
package repository;

import kotlin.coroutines.Continuation;

public interface ConsentApi {
    Object getUrlsForBrowser(boolean forceLoad, Continuation<? super java.util.List<String>> continuation);
}
