/*
 * Hosts a subclass's ViewBinding inside a shared parent layout and sets the window up for
 * edge-to-edge drawing behind transparent bars. onCreate runs a fixed order: onPreCreate, then
 * window and bar setup, inflation of the parent layout, createBinding, attaching the binding root
 * to childContentView, the insets listener, setupViews and finally the back callback. The binding
 * exists only from onCreate until onDestroy.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.weldevio.gengerator.R

/**
 * 所有带 ViewBinding 的 Activity 的基类
 * 统一处理边到边显示（WindowCompat.setDecorFitsSystemWindows）
 *
 * 子类只需实现 createBinding() 返回具体的 Binding 对象
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AuthBaseActivity() {

    /**
     * Null before createBinding runs and again after onDestroy; the binding getter turns both
     * cases into an IllegalStateException.
     */
    private var bindingOrNull: VB? = null

    lateinit var parentView: FrameLayout
    lateinit var childContentView: FrameLayout
    var statusBarColor = Color.TRANSPARENT
    var navigationBarColor = Color.TRANSPARENT

    /**
     * 获取 ViewBinding 对象
     * @return 具体的 Binding 类（继承自 ViewBinding）
     */
    val binding: VB
        get() = bindingOrNull ?: error("Binding accessed before onCreate or after onDestroy")

    /**
     * 创建 ViewBinding 对象
     * @return 具体的 Binding 实例
     */
    abstract fun createBinding(): VB

    /**
     * 初始化视图和事件
     */
    abstract fun setupViews()

    open fun onPreCreate() {}

    open fun onStatusChanged(color: Int) {
    }

    /** Back closes the screen unless a subclass handles it. */
    open fun handleBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        this.onPreCreate()
        // With decor fitting off, content draws under the status and navigation bars, so insets
        // are handled by the listener set on parentView.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
//        初始化window的statusBarColor与navigationBarColor
        this.window.statusBarColor = Color.TRANSPARENT
        this.window.navigationBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StatusBarHelper.configureStatusBar(this.window)
            StatusBarHelper.configureNavigationBar(this.window)
        }
        val statusBarWindowInsetsControllerCompat =
            WindowCompat.getInsetsController(this.window, this.window.decorView)
        statusBarWindowInsetsControllerCompat.isAppearanceLightStatusBars = false
        statusBarWindowInsetsControllerCompat.isAppearanceLightNavigationBars = false

        val layoutInflater = LayoutInflater.from(this)
        val view =
            layoutInflater.inflate(R.layout.base_activity_parent_layout, null, false)
        this.parentView = view.findViewById<FrameLayout>(R.id.parentViewContainer)!!
        this.childContentView = view.findViewById<FrameLayout>(R.id.childContentContainer)!!
        // Calls the superclass setContentView with the shared layout, so the binding root goes
        // into childContentView rather than replacing the window content.
        super.setContentView(view)

        this.bindingOrNull = this.createBinding()

        val parent = this.binding.root.parent
        // A view can have only one parent, and addView would throw IllegalStateException if the
        // root were still attached elsewhere.
        if (parent != null) {
            (parent as ViewGroup).removeView(this.binding.root)
        }
        this.childContentView.removeAllViews()
        this.childContentView.addView(this.binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        ViewCompat.setOnApplyWindowInsetsListener(
            this.parentView, WindowInsetsListenerFixed(this, 1)
        )
        this.setupViews()
        val onBackPressedDispatcher = this.onBackPressedDispatcher
        val backCallback = BackPressedCallback(this)
        onBackPressedDispatcher.addCallback(this, backCallback)
    }


    override fun onDestroy() {

        // Cleared before super.onDestroy so any later binding access fails fast instead of
        // reaching stale views.
        this.bindingOrNull = null
        super.onDestroy()
    }

    fun addChildView(view: View) {
        // Later children of a FrameLayout draw on top, so views added here cover the binding root.
        this.childContentView.addView(view)
    }

    fun removeChildView(view: View) {
        this.childContentView.removeView(view)
    }
}
