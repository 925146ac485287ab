/*
 * Wraps a MainActivity as a zero-argument function that returns the activity's default
 * ViewModelProvider.Factory.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import com.weldevio.gengerator.MainActivity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Lambda implementations for Activity delegates
class MainViewModelFactoryLambda(activity: MainActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    private val activity: ComponentActivity = activity

    /**
     * Reads the property on each call, so the factory returned is the activity's current default.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
