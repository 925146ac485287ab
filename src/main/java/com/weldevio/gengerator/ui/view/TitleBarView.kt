/*
 * A title bar view that inflates its layout into itself, with a back button, a title, and a
 * right-hand menu that can show an icon, text or both. Setters write straight to the bound views.
 * Showing or hiding the right menu, and any change in width, post a LayoutRunnable to the root
 * view. Layout changes of the right menu and back button go to LayoutChangeHandler instances.
 */
package com.weldevio.gengerator.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.LayoutChangeHandler
import unnamed.LayoutRunnable
import unnamed.TopMenuLayoutBinding
import unnamed.ViewUtils

class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout. Declared before init, so the binding exists when init runs.
     */
    val binding = TopMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The relayout this triggers is posted, so it runs after construction finishes.
        setRightMenuVisible(false) // 默认右侧菜单不可见

        binding.llTopMenuRight.addOnLayoutChangeListener(LayoutChangeHandler(this, 0))
        binding.imageBack.addOnLayoutChangeListener(LayoutChangeHandler(this, 1))
        // 默认返回键点击行为：获取Activity并finish
        binding.imageBack.setOnClickListener {
            (context as? Activity)?.finish()
        }
    }

    fun setRightMenuVisible(visible: Boolean) {
        binding.llTopMenuRight.isVisible = visible
        relayout()
    }

    fun setRightIconSize(demin: Int) {
        binding.imageRightIcon.layoutParams = binding.imageRightIcon.layoutParams.apply {
            width = demin.dpToPx()
            // Only the width is fixed; the height follows the image.
            height = LayoutParams.WRAP_CONTENT
        }
    }

    fun setRightMenuBackgroundDrawable(drawableRes: Int) {
        binding.llTopMenuRight.setBackgroundResource(drawableRes)
    }

    fun setRightMenuBackgroundColor(colorRes: Int) {
        binding.llTopMenuRight.setBackgroundColor(context.getColor(colorRes))
    }

    fun setRightMenuBackground(drawable: Drawable) {
        binding.llTopMenuRight.background = drawable
    }


    fun setTitle(title: String) {
        binding.tvMenuTitle.text = title
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        ViewUtils.setClickCallback(binding.imageBack) { listener.onClick(it) }
    }

    fun setOnRightMenuClickListener(listener: View.OnClickListener) {
        ViewUtils.setClickCallback(binding.llTopMenuRight) { listener.onClick(it) }
    }


    /**
     * 仅显示图片
     */
    fun setRightIcon(iconRes: Int) {
        binding.apply {
            imageRightIcon.setImageResource(iconRes)
            // The right text is left unchanged, so icon and text can both be visible.
            imageRightIcon.visibility = View.VISIBLE
        }
    }

    /**
     * 仅显示文本
     */
    fun setRightText(text: String) {
        binding.apply {
            tvRightText.text = text
            tvRightText.visibility = View.VISIBLE
        }
    }


    private fun Int.dpToPx(): Int {
        // Truncates the result, e.g. 24 dp at density 2.75 gives 66 px.
        return (this * context.resources.displayMetrics.density).toInt()
    }

    internal fun relayout() {
        // Each call posts its own runnable, so several calls before it runs queue several runs.
        binding.root.post(LayoutRunnable(this, 8));
    }

    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A change in height alone does not trigger a relayout.
        if (w != oldw) {
            relayout()
        }
    }

}
