package com.weldevio.gengerator.ui.template

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.TemplateInfo
import com.weldevio.gengerator.ui.view.TitleBarView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AIGenBinding
import unnamed.AiStateModel
import unnamed.Analytics
import unnamed.BaseBindingActivity
import unnamed.CheckoutViewModel
import unnamed.ErrorHelper
import unnamed.GenerationViewModel
import unnamed.ImageEngines
import unnamed.ImageRequestBuilder
import unnamed.ImageViewCallbackTarget
import unnamed.MultiLayoutDialog
import unnamed.PreviewHelper
import unnamed.ResultDialog
import unnamed.StatusDialog
import unnamed.UploadingDialog
import unnamed.VideoPlayerFragment
import unnamed.setSafeClick

class AIGenActivity : BaseBindingActivity() {

    /**
     * True when the intent brought a non-empty "urls" list. It hides imagePhotoAdd, triggers the
     * leave prompt, and is reset after a successful generation.
     */
    var hasUrls = false

    private val generateViewModel: GenerationViewModel by viewModels()

    lateinit var item: TemplateInfo

    // 弹窗使用
    val pickerViewModel: CheckoutViewModel by viewModels()
    /**
     * Same instance as generateViewModel.
     */
    val viewModel: GenerationViewModel get() = generateViewModel

    // 弹窗相关
    var paramDialog: ResultDialog? = null          // 参数配置弹窗
    var generatingDialog: StatusDialog? = null     // 生成进度弹窗
    var warningDialog: MultiLayoutDialog? = null                 // 警告弹窗
    var promptDialog: MultiLayoutDialog? = null                  // 弹窗（离开提醒）
    var errorDialog: MultiLayoutDialog? = null
    var pickerDialog: UploadingDialog? = null      // 图片选择弹窗

    var resultDialog: PreviewHelper? = null        // 结果展示弹窗
    /**
     * Set by the result dialog's share callback and consumed in startLauncher.
     */
    var pendingPath: String? = null // 存储当前正在搬运的任务路径

    companion object {
        const val defaultCode = 0

        // 封装通用的弹窗状态检查
        fun isDialogShowing(dialog: AppCompatDialog?): Boolean {
            // Null-safe check: a null dialog counts as not showing.
            return dialog != null && dialog.isShowing
        }
    }

    // --- 结果回传注册 ---
    val startLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // RESULT_OK 说明设置成功
        if (result.resultCode == RESULT_OK) {
            Toast.makeText(this, "Successfully", Toast.LENGTH_SHORT).show()
            // pendingPath comes from the share callback. It is passed back only on RESULT_OK and
            // is cleared whatever the result.
            viewModel.setSelectedUrl("", pendingPath)
        } else {
            viewModel.setError("Restore abnormality")
        }
        pendingPath = null
    }

    // 1. 单选图片（选单张图转视频用）
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            // A cancelled pick (null uri) leaves the selection as it is and does not reopen the
            // dialog.
            viewModel.setFirstImageSelected(it)
            viewModel.setSelectedUrl("") // 清除视频预览
            showParamsDialog()           // 回到弹窗，此时就是有图片的状态了
        }
    }

    // 2. 多选图片（双图/多图转视频用）
    val pickImagesLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { list: List<Uri>? ->
        list?.let {
            // A null result leaves the selection unchanged. An empty list is still applied and the
            // dialog reopens.
            viewModel.setImagesSelected(ArrayList(it))
            showParamsDialog() // 回到弹窗
        }
    }

    // 3.获取第二张图片的 Launcher
    val pickSecondImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            viewModel.selectSecondImage(it)

            // 操作完成后，重新打开参数配置弹窗
            showParamsDialog()
        }
    }

    /**
     * Binds the views by hand. Checks each required child in a fixed order, and tvHint is verified
     * but not kept. Returns null after reporting the first missing view.
     */
    override fun createBinding(): ViewBinding? {
        val view = layoutInflater.inflate(R.layout.activity_ai_gen_layout, null, false)
        // 记录当前查找的 ID，缺失时用于报错
        var id = R.id.conButton
        val conButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.conButton)
        if (conButton != null) {
            id = R.id.fragmentTemplateVideo
            val fragmentTemplateVideo = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentTemplateVideo)
            if (fragmentTemplateVideo != null) {
                id = R.id.imagePhotoAdd
                val imagePhotoAdd = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imagePhotoAdd)
                if (imagePhotoAdd != null) {
                    id = R.id.imageSelectOne
                    val imageSelectOne = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageSelectOne)
                    if (imageSelectOne != null) {
                        id = R.id.imageSelectTwo
                        val imageSelectTwo = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageSelectTwo)
                        if (imageSelectTwo != null) {
                            id = R.id.imageTemplatePreview
                            val imageTemplatePreview = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageTemplatePreview)
                            if (imageTemplatePreview != null) {
                                id = R.id.llPhoto
                                val llPhoto = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llPhoto)
                                if (llPhoto != null) {
                                    id = R.id.progressLoading
                                    val progressLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressLoading)
                                    if (progressLoading != null) {
                                        id = R.id.topMenu
                                        val topMenu = ViewBindings.findChildViewById<TitleBarView>(view, R.id.topMenu)
                                        if (topMenu != null) {
                                            id = R.id.tvButton
                                            val tvButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvButton)
                                            if (tvButton != null) {
                                                id = R.id.tvHint
                                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvHint) != null) {
                                                    id = R.id.tvTemplateCredit
                                                    val tvTemplateCredit = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTemplateCredit)
                                                    if (tvTemplateCredit != null) {
                                                        return AIGenBinding(
                                                            view as ConstraintLayout, conButton, fragmentTemplateVideo, imagePhotoAdd,
                                                            imageSelectOne, imageSelectTwo, imageTemplatePreview, llPhoto, progressLoading,
                                                            topMenu, tvButton, tvTemplateCredit
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onPreCreate() {
        // Must run before setupViews, which reads the lateinit item. A missing "template_data"
        // extra makes the cast throw. A missing "urls" extra makes the !! throw.
        item = intent.getSerializableExtra("template_data") as TemplateInfo
        val urls = intent.getStringArrayListExtra("urls")!!

        if (urls.isNotEmpty()) {
            hasUrls = true
            // Pre-supplied URLs go into selectImageToVideoUrl. An empty list leaves the state
            // untouched and hasUrls false.
            viewModel.mutableState.update { it.copy(selectImageToVideoUrl = urls) }
        }
    }

    override fun setupViews() {
        Analytics.track("tp", item.templateId.toString(),)
        Analytics.trackEvent("tma")

        val views = binding as AIGenBinding

        // 1. 基础 UI 设置
        views.topMenu.setTitle(item.params.name ?: "Generating")
        views.topMenu.setOnBackClickListener { finish() }
        views.topMenu.setRightMenuVisible(true)
        views.topMenu.setRightIcon(R.drawable.weldevio_warning_icon)
        views.topMenu.setRightText("Report")
        views.topMenu.setOnRightMenuClickListener {
            if (warningDialog == null) {
                // Built once and cleared on dismiss. The second callback closes the dialog.
                warningDialog = MultiLayoutDialog(this, { }, { warningDialog?.dismiss() }, 0)

                warningDialog?.setOnDismissListener {
                    warningDialog = null
                }
            }

            if (!isDialogShowing(warningDialog)) {
                warningDialog?.show()
            }
        }

        // 2. 绑定点击事件
        // 图片区域
        views.llPhoto.setSafeClick {
            // While getRechargeState() is true, the photo area opens no dialog. The value is
            // refreshed in onResume.
            if (viewModel.getRechargeState()) return@setSafeClick
            // 先弹参数弹窗，不显示 loading！
            showParamsDialog()
        }

        // “选择”属性（弹出模型/时长弹窗）
        views.conButton.setOnClickListener { showParamsDialog() }

        // 选择/预览图片 (多用于图生图)
        views.imageSelectOne.setOnClickListener { showParamsDialog() }

        // 移除/取消图片
        views.imageSelectTwo.setOnClickListener {
            if (viewModel.getRechargeState()) return@setOnClickListener
            viewModel.setFirstImageSelected(null)
            viewModel.setSelectedUrl("")
            showParamsDialog()
        }

        views.imagePhotoAdd.visibility = if (!hasUrls) View.VISIBLE else View.GONE

        // 3. 写入模版数据与所需图片数量
        val vm = viewModel
        Gson().toJson(item) // 结果未使用
        vm.mutableState.update {
            it.copy(
                templateInfo = item,
                requiredCount = item.params.promptImages?.size ?: 1
            )
        }
        // The first model or duration is preselected only when its list is non-empty, so index 0
        // is always valid.
        if (!item.params.modelOptions.isNullOrEmpty()) {
            vm.selectModel(0)
        }
        if (!item.params.durations.isNullOrEmpty()) {
            vm.selectDuration(0)
        }

        // 收集状态，刷新页面
        lifecycleScope.launch {
            // Nothing on the page is updated until templateInfo is set in the state.
            viewModel.state.collect { s ->
                s.templateInfo?.let {
                    // cost is shown via toLong(), so any fractional part is dropped.
                    views.tvButton.text = s.cost.toLong().toString()

                    val selected = s.selectUri
                    if (selected.isNullOrEmpty()) {
                        views.imageSelectOne.visibility = View.GONE
                        views.imageTemplatePreview.visibility = View.VISIBLE
                    } else {
                        views.imageSelectOne.visibility = View.VISIBLE
                        views.imageTemplatePreview.visibility = View.GONE
                        // Only the first selected URI is previewed.
                        loadPreviewImage(selected.first().toString())
                    }

                    views.imageSelectTwo.visibility = if (selected.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        // 生成状态收集
        lifecycleScope.launch {
            // Only changes in status pass through. Without distinctUntilChanged, every unrelated
            // state update (cost, selection, mute) would show the generating dialog or the result
            // dialog again.
            viewModel.state
                // 只在生成状态变化时处理
                .map { it.status }
                .distinctUntilChanged()
                .collect { state ->
                when (state) {
                    is AiStateModel.Loading -> {
                        views.progressLoading.visibility = View.VISIBLE
                        showGeneratingDialog()
                    }
                    is AiStateModel.Success -> {
                        views.progressLoading.visibility = View.GONE
                        generatingDialog?.dismiss()

                        // After a success, the intent URLs no longer trigger the leave prompt, and
                        // showResult receives false.
                        hasUrls = false
                        loadPreviewImage(state.finalUrl)
                        // Reused while it is open. onDismissed clears the reference.
                        if (resultDialog == null) {
                            resultDialog = PreviewHelper(
                                context = this@AIGenActivity,
                                scope = lifecycleScope,
                                // 点击“重绘”按钮
                                onRetry = {
                                    resultDialog?.dismiss()
                                    showParamsDialog()
                                },
                                onSave = { },
                                onShare = { task ->
                                    resultDialog?.dismiss()
                                    pendingPath = task.localPath
                                },
                                // 弹窗被销毁时清空引用
                                onDismissed = { resultDialog = null }
                            )
                        }

                        resultDialog?.show(state.urls)
                    }
                    is AiStateModel.Failed -> {
                        views.progressLoading.visibility = View.GONE
                        generatingDialog?.dismiss()
                        Toast.makeText(this@AIGenActivity, state.message, Toast.LENGTH_SHORT).show()
                    }
                    else -> { views.progressLoading.visibility = View.GONE }
                }
            }
        }

        // 错误提示收集
        lifecycleScope.launch {
            viewModel.uiState.collect { ui ->
                ui.errorMsg?.let { msg ->
                    Toast.makeText(this@AIGenActivity, msg, Toast.LENGTH_SHORT).show() // 显示服务端返回的错误
                    // Clearing the message stops the same toast from appearing on the next
                    // emission.
                    viewModel.clearError()
                }
            }
        }
    }

    /** 展示参数配置弹窗（含模型、时长选择） */
    fun showParamsDialog() {
        // The dialog is built once and then reused until it is dismissed. Its content is synced
        // again on every call, so returning from an image picker shows the new selection.
        if (paramDialog == null) {
            paramDialog = ResultDialog(
                context = this@AIGenActivity,
                onClickDurationItem = { selectedIndex -> viewModel.selectDuration(selectedIndex) },
                onClickModelItem = { selectedIndex -> viewModel.selectModel(selectedIndex) },
                onGenerate = {
                    paramDialog?.dismiss()
                    viewModel.generate(item)
                },
                onClearImage = { viewModel.setFirstImageSelected(null) },
                onSelectSecondImage = { },
                onMuteToggle = { enable -> viewModel.mutableState.update { it.copy(isMuted = enable) } }
            )
            paramDialog?.setOnDismissListener { paramDialog = null }
        }

        if (!isDialogShowing(paramDialog)) {
            paramDialog?.show()
        }

        val s = viewModel.state.value

        // 1. 刷新模型选项（至少两个才显示）
        val modelOptions = s.templateInfo?.params?.modelOptions ?: emptyList()
        val modeIndex = s.modeIndex ?: 0
        paramDialog?.apply {
            // Model and duration lists appear only with two or more options. A single option is
            // already selected in setupViews and stays hidden.
            if (modelOptions.size >= 2) {
                binding.modelLabel.visibility = View.VISIBLE
                binding.modelList.visibility = View.VISIBLE
                modelAdapter.submitList(modelOptions)
                // Index 0 is not re-applied. Other indices are set in a post, so they run after
                // this call rather than straight after submitList.
                if (modeIndex != 0) binding.modelList.post { modelAdapter.selectPosition(modeIndex) }
            }
        }

        // 2. 刷新视频时长（至少两个才显示）
        val durations = s.templateInfo?.params?.durations ?: emptyList()
        val durationSelect = s.durationSelect ?: 0
        paramDialog?.apply {
            if (durations.size >= 2) {
                binding.durationLabel.visibility = View.VISIBLE
                binding.durationList.visibility = View.VISIBLE
                durationAdapter.submitList(durations)
                if (durationSelect != 0) binding.durationList.post { durationAdapter.selectPosition(durationSelect) }
            }
        }

        // 3. 刷新积分
        paramDialog?.binding?.creditText?.text = s.cost.toLong().toString()

        // 4. 同步已选图片与状态
        paramDialog?.showResult(hasUrls, s.requiredCount, s.selectUri, s.selectImageToVideoUrl)
    }

    /** 加载预览图片，加载期间显示进度条 */
    fun loadPreviewImage(url: String) {
        val views = binding as AIGenBinding
        views.progressLoading.visibility = View.VISIBLE
        val target = ImageViewCallbackTarget(
            { },
            views.imageTemplatePreview,
            { views.progressLoading.visibility = View.GONE },
            { views.progressLoading.visibility = View.GONE }
        )
        val imageLoader = ImageEngines.get(this)
        val builder = ImageRequestBuilder(this)
        builder.data = url
        builder.target(target)
        imageLoader.enqueue(builder.build())
    }

    /** 在页面中循环播放视频预览 */
    fun showVideoPreview(path: String) {
        // The argument keys must match the ones VideoPlayerFragment reads. Using replace keeps a
        // single preview in the container.
        val fragment = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("uri", Uri.parse(path))
                putBoolean("isLopper", true)
                putInt("type", 2)
            } }
        fragment.onPlayerEvent = { }
        supportFragmentManager.beginTransaction().replace(
            (binding as AIGenBinding).fragmentTemplateVideo.id, fragment
        ).commit() }

    /** 展示视频生成进度条弹窗 */
    fun showGeneratingDialog() {
        // The dialog is created once and reused. The dismiss listener drops the reference so the
        // next call builds a new one. onCancel dismisses first and then cancels generation.
        if (generatingDialog == null) {
            // 传入 3 个 Lambda：取消、重绘、保存
            generatingDialog = StatusDialog(
                context = this,
                onCancel = { generatingDialog?.dismiss(); viewModel.cancelGeneration() },
                onRedraw = {  },
                onSave = { }
            )

            generatingDialog?.setOnDismissListener {
                generatingDialog = null // 释放引用
            }
        }

        if (!isDialogShowing(generatingDialog)) {
            generatingDialog?.show()
        }

        val isPurchase = viewModel.state.value.isPurchase
        // Applied on every call, including when the dialog was already showing.
        generatingDialog?.setLoading(isPurchase)
    }

    // 处理返回键
    override fun handleBack() {
        // Back presses go through the same leave check as the confirmation prompt.
        checkDialogOrExit()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the recharge state each time the screen resumes, so the click checks see a
        // current value.
        viewModel.updateRechargeState()
    }

    // 已选图片或已有结果时先弹离开提醒，否则直接结束Activity
    fun checkDialogOrExit() {
        val s = viewModel.state.value

        // The leave prompt appears only when images are selected or URLs came in. Its second
        // callback finishes the activity.
        if (!s.selectUri.isNullOrEmpty() || hasUrls) {
            if (promptDialog == null) {
                promptDialog = MultiLayoutDialog(this, { }, { finish() }, 1)

                promptDialog?.setOnDismissListener {
                    promptDialog = null
                }
            }

            if (!isDialogShowing(promptDialog)) {
                promptDialog?.show()
            }
        } else {
            finish()
        }
    }
}
