package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a string-keyed map.
 */
class StringObjectMapToken : TypeToken<Map<String, Any?>>()
