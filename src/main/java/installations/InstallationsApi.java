package installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.g_2;

public interface InstallationsApi {
  /**
   * Both calls return at once; their results arrive through the returned Task.
   */
  Task<String> getId();

  Task<g_2> getAuthToken(boolean forceRefresh);
}
