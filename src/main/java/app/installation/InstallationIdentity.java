package app.installation;

import com.google.firebase.installations.InstallationTokenResult;

import tasks.AsyncResult;

public interface InstallationIdentity {
    AsyncResult<String> getId();

    /**
     * forceRefresh true asks for a fresh token instead of a cached one.
     */
    AsyncResult<InstallationTokenResult> getToken(boolean forceRefresh);
}
