/*
 * Runs template collection only while the activity is at least STARTED; it is cancelled on stop
 * and relaunched on the next start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.template.MoreTemplateActivity

internal suspend fun MoreTemplateActivity.collectTemplates() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { CollectTemplatesLambda(this@collectTemplates)() }
}
