/*
 * Carries the BaseInfoData type so Gson can deserialize into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.weldevio.gengerator.net.response.BaseInfoData

class BaseInfoTypeToken : TypeToken<BaseInfoData>()
