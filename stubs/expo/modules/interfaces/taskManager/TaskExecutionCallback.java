// Stand-in for Expo's task manager interface TaskExecutionCallback: the member this app calls.
package expo.modules.interfaces.taskManager;

import java.util.Map;

public interface TaskExecutionCallback {
    void onFinished(Map<String, Object> response);
}
