/*
 * Declares asynchronous lookups of an installation id and auth token, returned as Tasks.
 */
package installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsApi {
  Task<String> getId();

  Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
