/*
 * Declares asynchronous access to an installation ID and its token, each delivered as a Play
 * services Task.
 */
package app.installation;

import com.google.firebase.installations.InstallationTokenResult;

import com.google.android.gms.tasks.Task;

public interface InstallationIdentity {
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
