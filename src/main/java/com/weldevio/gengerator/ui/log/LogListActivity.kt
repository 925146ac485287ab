/*
 * Shows log entries in a list with a message keyword filter plus refresh, clear and export
 * actions. logs holds the full list and the adapter shows the filtered view. LoadLogsLambda runs
 * at start and on Refresh, and applyFilter rebuilds the shown list from logs after each text
 * change. The companion also renders a whole list as one plain-text report. dispatchTouchEvent
 * drops focus and hides the keyboard when a tap lands outside the filter box.
 */
package com.weldevio.gengerator.ui.log

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevio.gengerator.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.BaseBindingActivity
import unnamed.LogListAdapter
import unnamed.LoadLogsLambda
import unnamed.LogEntry
import unnamed.LogListBinding
import unnamed.onViewClick
import unnamed.saveAndShare

/**
 * 日志列表页Activity
 * 负责展示日志列表，支持清除和导出
 */
class LogListActivity : BaseBindingActivity<LogListBinding>() {

    /**
     * The adapter is lazy, so it is created on first access, which is in setupViews when it is
     * attached to the RecyclerView.
     */
    internal val adapter by lazy { LogListAdapter(this) }
    /**
     * This is the unfiltered source for applyFilter, and it starts empty, so filtering before the
     * first load shows nothing.
     */
    internal var logs: List<LogEntry> = listOf()

    /**
     * 拦截事件，解决输入框失去焦点问题
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the press-down that starts a gesture is checked, so a drag that leaves the field
        // does not clear focus.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = binding.edtFilter
            if (v.isFocused) {
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                val x = ev.rawX
                val y = ev.rawY

                // The bounds are in screen pixels, matching rawX and rawY, which are also screen
                // coordinates; because the comparisons are strict, a tap exactly on an edge counts
                // as inside.
                val left = location[0]
                val top = location[1]
                val right = left + v.width
                val bottom = top + v.height

                if (x < left || x > right || y < top || y > bottom) {
                    // 点击在输入框外，清除焦点
                    v.clearFocus()
                    // 隐藏键盘
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 创建视图绑定对象
     */
    override fun createBinding(): LogListBinding {
        return LogListBinding.inflate(layoutInflater)
    }

    /**
     * 初始化页面及事件
     */
    override fun setupViews() {
        binding.topMenuLogList.apply {
            // 设置返回按钮事件
            setOnBackClickListener {
                finish()
            }
            // 设置标题
            setTitle("logs")
            // 显示右侧菜单
            setRightMenuVisible(true)
            // 设置右侧菜单文本
            setRightText("Refresh")
            // 设置右侧菜单图标
            setRightIcon(R.drawable.weldevio_refresh_icon)
            // 设置右侧菜单点击事件
            setOnRightMenuClickListener {
                // 右侧菜单被点击
                lifecycleScope.launch {
                    LoadLogsLambda(this@LogListActivity)()
                }
            }
        }

        // 筛选数据
        binding.edtFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyFilter(this@LogListActivity)
            }
        })
        // 设置列表
        binding.recyclerLog.apply {
            layoutManager = LinearLayoutManager(this@LogListActivity)
            adapter = this@LogListActivity.adapter
        }
        // 设置点击事件
        binding.imageClear.onViewClick {
            // Clearing the text fires afterTextChanged, which reapplies the filter with an empty
            // query and so shows the full list.
            binding.edtFilter.setText("")
        }
        binding.imageDownload.onViewClick {
            saveAndShare(this@LogListActivity)
        }
        lifecycleScope.launch {
            LoadLogsLambda(this@LogListActivity)()
        }
    }

    companion object {
        /**
         * 创建日志列表内容
         */
        fun buildLogText(list: List<LogEntry>): String {
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
            return buildString {
                appendLine("=== App Logs (${list.size} entries) ===")
                appendLine()
                // A 40-dash separator framed by blank lines goes between entries but not before
                // the first, so three entries get two separators.
                list.forEachIndexed { index, g ->
                    if (index > 0) {
                        appendLine()
                        appendLine("-".repeat(40))
                        appendLine()
                    }
                    val timeStr = fmt.format(Date(g.timestamp))
                    appendLine("=== Log Entry ===")
                    appendLine("ID:      ${g.id}")
                    appendLine("Time:    $timeStr")
                    appendLine("Level:   ${g.level}")
                    appendLine("Tag:     ${g.tag}")
                    appendLine("\n--- Message ---")
                    appendLine(g.message)
                    if (!g.extra.isNullOrBlank()) {
                        appendLine("\n--- Detail ---")
                        appendLine(g.extra)
                    }
                }
            }
        }

        /**
         * 应用关键词筛选
         */
        fun applyFilter(ctx: LogListActivity) {
            // The query is trimmed, and null text or text of only spaces counts as empty, which
            // shows every log.
            val query = ctx.binding.edtFilter.text?.toString()?.trim() ?: ""
            val filtered = if (query.isEmpty()) {
                ctx.logs
            } else {
                // The match is case-sensitive and checks only message, so tag, level and extra are
                // not searched.
                ctx.logs.filter { it.message.contains(query) }
            }
            ctx.adapter.submitList(filtered)
        }
    }
}
