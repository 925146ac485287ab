/*
 * Shows one LogEntry passed in the intent under "item" and lets the user export it, while the
 * companion renders an entry as plain text. onPreCreate must run before setupViews, because
 * setupViews reads the lateinit item.
 */
package com.weldevio.gengerator.ui.log

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.weldevio.gengerator.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ActivityLogDetailLayoutBinding
import unnamed.BaseBindingActivity
import unnamed.LogEntry
import unnamed.ViewUtils
import unnamed.saveAndShare

/**
 * 日志详情页Activity
 * 负责展示日志详情，支持导出文件
 */
class LogDetailActivity : BaseBindingActivity<ActivityLogDetailLayoutBinding>() {

    /**
     * This is set only in onPreCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: LogEntry

    /**
     * 创建视图绑定对象
     */
    override fun createBinding(): ActivityLogDetailLayoutBinding {
        return ActivityLogDetailLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 页面初始化前回调
     * 初始化数据
     */
    override fun onPreCreate() {
        // The cast throws if the extra is missing (null) or is not a LogEntry.
        item = intent.getSerializableExtra("item") as LogEntry
    }

    /**
     * 初始化页面及事件
     */
    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        binding.topMenuLogDetail.apply {
            // 设置返回按钮事件
            setOnBackClickListener {
                finish()
            }
            // 显示右侧菜单
            setRightMenuVisible(true)
            // 设置右侧菜单文本
            setRightText("Download")
            // 设置右侧菜单图标
            setRightIcon(R.drawable.weldevio_download_icon)
            // 设置右侧菜单点击事件
            setOnRightMenuClickListener {
                // 右侧菜单被点击
                saveAndShare(this@LogDetailActivity)
            }
        }

        // 展示日志内容
        binding.tvTime.apply {
            text = ViewUtils.formatTime(1, item.timestamp)
        }
        binding.tvLevel.apply {
            // Only the first three letters are shown, so "ERROR" becomes "ERR" and "NETWORK"
            // becomes "NET", while shorter levels show in full.
            text = item.level.take(3)
            setTextColor(
                ContextCompat.getColor(
                    binding.root.context, when (item.level) {
                        "ERROR" -> R.color.color_default_1_ea3d41
                        "VERBOSE" -> R.color.color_default_15_a1a1a1
                        "NETWORK" -> R.color.color_default_13_f2772c
                        else -> R.color.white
                    }
                )
            )
        }
        binding.tvTag.text = item.tag
        binding.tvMessage.text = item.message
        // A null or blank extra leaves tvExt with the text the layout already gives it.
        if (!item.extra.isNullOrBlank()) {
            binding.tvExt.text = item.extra
        }
    }

    companion object {
        /**
         * 格式化日志内容
         */
        fun formatLogEntry(entry: LogEntry): String {
            // A new formatter is made on each call, and Locale.US keeps the digits and layout the
            // same on every device; the timestamp is read as epoch milliseconds.
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
            val timeStr = fmt.format(Date(entry.timestamp))
            return buildString {
                appendLine("=== Log Entry ===")
                appendLine("ID:      ${entry.id}")
                appendLine("Time:    $timeStr")
                appendLine("Level:   ${entry.level}")
                appendLine("Tag:     ${entry.tag}")
                appendLine("\n--- Message ---")
                appendLine(entry.message)
                // The Detail section appears only when extra has non-whitespace text.
                if (!entry.extra.isNullOrBlank()) {
                    appendLine("\n--- Detail ---")
                    appendLine(entry.extra)
                }
            }
        }
    }
}
