package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldevio.gengerator.ui.WeldevioProfileActivity

/** The tracking switch (hidden on the profile) and the simulation switch, as the session store keeps them. */
fun SessionStore.isAttEnabled(): Boolean = preferences.getBoolean("key_att_enabled", false)

fun SessionStore.isSimulationOpen(): Boolean = preferences.getBoolean("key_open_simulation", false)

/** The profile's login button: red text while logged in (it logs out), white otherwise. */
fun AppContainer.Companion.bindStatusTextColor(activity: WeldevioProfileActivity, view: TextView, status: Int) {
    view.setTextColor(ContextCompat.getColor(activity, if (status == 1) com.weldevio.gengerator.R.color.pay_logout_text else android.R.color.white))
}
