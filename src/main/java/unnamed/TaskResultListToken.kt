/*
 * A Gson TypeToken subclass that keeps the full List of TaskResult type for deserialising JSON
 * arrays.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.weldevio.gengerator.net.response.TaskResult

class TaskResultListToken : TypeToken<List<TaskResult>>()
