package unnamed

import com.google.gson.reflect.TypeToken
import com.weldevio.gengerator.net.response.TutorialItem

/** The tutorials that getTutorialConfig last stored (key_tutorial_config), or none. */
fun SessionStore.getTutorials(): List<TutorialItem> {
    val json = preferences.getString("key_tutorial_config", null) ?: return emptyList()
    return gson.fromJson<List<TutorialItem>>(json, object : TypeToken<List<TutorialItem>>() {}.type) ?: emptyList()
}

/** The report reasons that layout info last stored (key_layout_report), or none. */
fun SessionStore.getTemplateReports(): List<String> {
    val json = preferences.getString("key_layout_report", null) ?: return emptyList()
    return gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
}
