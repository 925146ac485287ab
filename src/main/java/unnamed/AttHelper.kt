/*
 * toggleState reads isAttEnabled from SessionStore and saves its negation under key_att_enabled;
 * edit applies asynchronously.
 */
package unnamed

import androidx.core.content.edit
import com.weldevio.gengerator.ui.WeldevioProfileActivity

/** Flips the tracking switch's stored value. */
class AttHelper(private val activity: WeldevioProfileActivity) {
    fun toggleState() {
        val store = SessionStore.instance
        store.preferences.edit { putBoolean("key_att_enabled", !store.isAttEnabled()) }
    }
}
