/*
 * Room converters come in pairs: each from function writes a HistoryItem field as JSON with the
 * one shared gson, and the matching to function parses it back. HistoryDao_Impl's readItems calls
 * toParams, toResult and toTemplateParams on each row it reads.
 */
package unnamed

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weldevio.gengerator.net.response.HistoryParams
import com.weldevio.gengerator.net.response.HistoryTemplateParams
import com.weldevio.gengerator.net.response.TaskResult

/**
 * Stores HistoryItem's nested objects as JSON text.
 */
class HistoryConverters {
    @JvmField
    val gson = Gson()

    @TypeConverter
    fun fromParams(value: HistoryParams): String = gson.toJson(value)

    @TypeConverter
    fun toParams(value: String): HistoryParams = gson.fromJson(value, HistoryParams::class.java)

    /**
     * A null list is passed to toJson, so Gson writes the text null rather than SQL NULL, and
     * toResult parses that text back to null.
     */
    @TypeConverter
    fun fromResult(value: List<TaskResult>?): String = gson.toJson(value)

    /**
     * SQL NULL and blank text both give a null list.
     */
    @TypeConverter
    fun toResult(value: String?): List<TaskResult>? =
        if (value.isNullOrBlank()) null
        else gson.fromJson(value, object : TypeToken<List<TaskResult>?>() {}.type)

    @TypeConverter
    fun fromTemplateParams(value: HistoryTemplateParams): String = gson.toJson(value)

    @TypeConverter
    fun toTemplateParams(value: String): HistoryTemplateParams =
        gson.fromJson(value, HistoryTemplateParams::class.java)
}
