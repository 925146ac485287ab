/*
 * Lets the user choose photos for a template, pick options, and start and follow a generation.
 * Before setupViews runs, onPreCreate reads the template and any uploaded URLs from the intent,
 * because setupViews reads item. setupViews writes the template, the required image count, the
 * cost and the first model and duration into GenerationViewModel's state, wires the clicks, and
 * starts coroutines that follow its state and events. Each dialog is built on first use, cached in
 * a field and set back to null when dismissed, so the next call builds a new one. The result
 * launchers are registered as fields, which the activity-result API needs before the activity
 * starts, and each sends its result to AIGenActivityResultCallback with a kind number.
 */
package com.weldevio.gengerator.ui.template

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.TemplateInfo
import com.weldevio.gengerator.ui.view.TitleBarView
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AIGenActivityResultCallback
import unnamed.AIGenBinding
import unnamed.AIGenCallback
import unnamed.ActionDialog
import unnamed.ActivityAction
import unnamed.SessionStore
import unnamed.Analytics
import unnamed.BaseBindingActivity
import unnamed.CheckoutViewModel
import unnamed.CollectStateLambda
import unnamed.GenerationViewModel
import unnamed.ReportDialog
import unnamed.ResultDialog
import unnamed.ReportThanksDialog
import unnamed.collectUiState
import unnamed.fetchTutorialConfig
import unnamed.getTemplateReports
import unnamed.observeEvents
import unnamed.StatusDialog
import unnamed.UploadingDialog
import unnamed.VideoPlayerFragment
import unnamed.setSafeClick

class AIGenActivity : BaseBindingActivity<AIGenBinding>() {

    /**
     * True when the intent brought a non-empty "urls" list. It hides imagePhotoAdd and triggers the
     * leave prompt.
     */
    var hasUrls = false

    private val generateViewModel: GenerationViewModel by viewModels()

    /**
     * This is assigned only in onPreCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: TemplateInfo

    // 弹窗使用
    val pickerViewModel = viewModels<CheckoutViewModel>()
    /**
     * This getter returns the same view model that viewModels() scopes to this activity. The
     * callbacks use this name.
     */
    val viewModel: GenerationViewModel get() = generateViewModel

    // 弹窗相关
    var paramDialog: ResultDialog? = null          // 参数配置弹窗
    /**
     * showGeneratingDialog resets this to null when the dialog is dismissed.
     */
    var generatingDialog: StatusDialog? = null     // 生成进度弹窗
    var warningDialog: ActionDialog? = null                 // 警告弹窗
    var promptDialog: ActionDialog? = null                  // 弹窗（离开提醒）
    var errorDialog: ActionDialog? = null
    var pickerDialog: UploadingDialog? = null      // 图片选择弹窗

    var resultDialog: ReportThanksDialog? = null        // 举报感谢弹窗
    /**
     * The order being generated, set when the generating dialog shows; "view later" hands it to
     * MainActivity.
     */
    var orderId: String? = null

    companion object {
        const val defaultCode = 0

        /**
         * Opens the screen for [templateInfo] ("template_data"); [urls] ("urls", none for a null)
         * are photos already uploaded, such as a result's images for its next step.
         */
        @JvmStatic
        fun start(context: Context, templateInfo: TemplateInfo, urls: List<String>?) {
            val intent = Intent(context, AIGenActivity::class.java)
            intent.putExtra("template_data", templateInfo)
            // A null list is stored as an empty ArrayList, so "urls" is always present in intents
            // built here, and the !! in onPreCreate holds for them.
            intent.putStringArrayListExtra("urls", ArrayList(urls.orEmpty()))
            // The template is read back with getSerializableExtra and cast, so TemplateInfo must
            // travel as Serializable.
            context.startActivity(intent)
        }

        // 封装通用的弹窗状态检查
        fun isDialogShowing(dialog: AppCompatDialog?): Boolean {
            // A dialog that was dismissed, and so set to null, counts as not showing.
            return dialog != null && dialog.isShowing
        }
    }

    // --- 结果回传注册 ---
    // The tutorial's result: RESULT_OK opens the picker.
    val startLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        AIGenActivityResultCallback(this, 3).onActivityResult(result)
    }

    // 1. 单选图片（选单张图转视频用）
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        AIGenActivityResultCallback(this, 0).onActivityResult(uri)
    }

    // 2. 多选图片（双图/多图转视频用）
    val pickImagesLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { list: List<Uri> ->
        // Exactly two images are taken; any other count leaves the selection unchanged.
        AIGenActivityResultCallback(this, 1).onActivityResult(list)
    }

    // 3.获取第二张图片的 Launcher
    val pickSecondImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        // Replaces the slot that ActivityAction 2 or 3 marked (changeUri).
        AIGenActivityResultCallback(this, 2).onActivityResult(uri)
    }

    /**
     * Binds the views by hand. Checks each required child in a fixed order, and tvHint is verified
     * but not kept. Throws for the first missing view.
     */
    override fun createBinding(): AIGenBinding {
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
                                                // tvHint only has to exist. It is not passed to
                                                // AIGenBinding, and the chain only goes on to
                                                // tvTemplateCredit if tvHint is found.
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
        // id holds the first view that was not found. Each successful lookup moves it to the next
        // one.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onPreCreate() {
        // If the extra is missing, the null cannot be cast to the non-null TemplateInfo and this
        // throws.
        item = intent.getSerializableExtra("template_data") as TemplateInfo
        // An intent that did not come from start may lack "urls", and then this !! throws.
        val urls = intent.getStringArrayListExtra("urls")!!

        // An empty list leaves hasUrls false and selectImageToVideoUrl as it was.
        if (urls.isNotEmpty()) {
            hasUrls = true
            viewModel.stateFlow.update { it.copy(selectImageToVideoUrl = urls) }
        }
    }

    override fun setupViews() {
        Analytics.track("tp", item.templateId.toString(),)
        Analytics.trackEvent("tma")

        val views = binding

        // 1. 基础 UI 设置
        views.topMenu.setTitle(item.params.name ?: "Generating")
        views.topMenu.setOnBackClickListener { finish() }
        views.topMenu.setRightMenuVisible(true)
        views.topMenu.setRightIcon(R.drawable.weldevio_warning_icon)
        views.topMenu.setRightText("Report")
        views.topMenu.setOnRightMenuClickListener {
            // The reasons are the ones layout info stored; the chosen one goes to AIGenCallback 0.
            ReportDialog(this, SessionStore.getInstance().getTemplateReports(), AIGenCallback(this, 0)).show()
        }

        // 2. 绑定点击事件
        // 图片区域
        views.llPhoto.setSafeClick {
            // Login first, then the one-time tutorial, then the photo picker (AIGenCallback's view
            // case).
            AIGenCallback(this, 5)(it)
        }

        // “选择”属性（弹出模型/时长弹窗）
        views.conButton.setOnClickListener { showParamsDialog() }

        // 选择/预览图片 (多用于图生图)
        views.imageSelectOne.setOnClickListener { showParamsDialog() }

        // 移除/取消图片
        views.imageSelectTwo.setOnClickListener {
            // Nothing while the recharge state (isPurchase) is set; else the chosen photos and a
            // result's URLs go and the sheet opens.
            if (viewModel.state.value.isPurchase) return@setOnClickListener
            // hasUrls is not reset here, so imagePhotoAdd stays hidden, and checkDialogOrExit
            // still shows the leave prompt after the URLs are cleared.
            viewModel.setItems(emptyList())
            viewModel.stateFlow.update { it.copy(selectImageToVideoUrl = null) }
            showParamsDialog()
        }

        // The add icon shows only when no URLs came with the intent.
        views.imagePhotoAdd.visibility = if (!hasUrls) View.VISIBLE else View.GONE

        // 3. 写入模版数据与所需图片数量
        val vm = viewModel
        // Example: two promptImages entries give requiredCount 2, a null list gives 1, and an
        // empty list gives 0.
        vm.stateFlow.update {
            it.copy(
                templateInfo = item,
                requiredCount = item.params.promptImages?.size ?: 1
            )
        }
        // The base cost applies even when there is no model or duration to pick.
        vm.stateFlow.update { it.copy(cost = vm.calculateCost()) }
        // Index 0 is chosen only when options exist, so a template without models or durations
        // keeps the base cost set just above.
        if (!item.params.modelOptions.isNullOrEmpty()) {
            vm.selectModel(0)
        }
        if (!item.params.durations.isNullOrEmpty()) {
            vm.selectDuration(0)
        }

        // The page follows the state (GenUiEventCollector kind 0), the view model's events (kind 1)
        // and the purchase dialog's events (kind 2); the tutorials are fetched for the first pick.
        lifecycleScope.launch { collectUiState() }
        lifecycleScope.launch { observeEvents() }
        lifecycleScope.launch { CollectStateLambda(this@AIGenActivity)() }
        // All four coroutines run at the same time in lifecycleScope and are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { fetchTutorialConfig() }
    }

    /** 展示参数配置弹窗（含模型、时长选择） */
    fun showParamsDialog() {
        // Because the dismiss listener clears the field, a dialog that was closed is built again
        // from scratch, and its lists are filled again below.
        if (paramDialog == null) {
            // Generate (ActivityAction 1: login, then submit), the two slots' replace (2, 3), the
            // duration and model choices (AIGenCallback 2, 1).
            paramDialog = ResultDialog(
                this, ActivityAction(this, 1), ActivityAction(this, 0), ActivityAction(this, 2),
                ActivityAction(this, 3), AIGenCallback(this, 2), AIGenCallback(this, 1)
            )
            paramDialog?.setOnDismissListener { paramDialog = null }
        }

        // The steps below run on every call, so calling this while the dialog is open only
        // refreshes its content.
        if (!isDialogShowing(paramDialog)) {
            paramDialog?.show()
        }

        // This is a snapshot of the state, so later changes reach the dialog only when this method
        // is called again.
        val s = viewModel.state.value

        // 1. 刷新模型选项（至少两个才显示）
        val modelOptions = s.templateInfo?.params?.modelOptions ?: emptyList()
        val modeIndex = s.modeIndex ?: 0
        paramDialog?.apply {
            // With fewer than two models, the label and list keep whatever visibility the dialog's
            // layout gives them. Example: three models show the list, and one model leaves it
            // untouched.
            if (modelOptions.size >= 2) {
                binding.modelLabel.visibility = View.VISIBLE
                binding.modeRecycler.visibility = View.VISIBLE
                modeAdapter.submitList(modelOptions)
                // The selection is posted so it runs after the recycler has handled the submitted
                // list. Index 0 is never posted.
                if (modeIndex != 0) binding.modeRecycler.post { modeAdapter.setSelectedPosition(modeIndex) }
            }
        }

        // 2. 刷新视频时长（至少两个才显示）
        val durations = s.templateInfo?.params?.durations ?: emptyList()
        val durationSelect = s.durationSelect ?: 0
        paramDialog?.apply {
            if (durations.size >= 2) {
                binding.durationLabel.visibility = View.VISIBLE
                binding.durationRecycler.visibility = View.VISIBLE
                durationAdapter.submitList(durations)
                // For the same reason, the duration selection is posted, and only for a non-zero
                // index.
                if (durationSelect != 0) binding.durationRecycler.post { durationAdapter.setSelectedPosition(durationSelect) }
            }
        }

        // 3. 刷新积分
        paramDialog?.binding?.costText?.text = s.cost.toLong().toString()

        // 4. 同步已选图片与状态
        paramDialog?.showResult(hasUrls, s.requiredCount, s.selectUri, s.selectImageToVideoUrl)
    }

    /** 加载预览图片，加载期间显示进度条 */
    fun loadPreviewImage(url: String) {
        val views = binding
        views.progressLoading.visibility = View.VISIBLE
        // The request runs asynchronously through Coil's shared loader, and the result is drawn
        // into imageTemplatePreview.
        val imageLoader = Coil.imageLoader(this)
        val builder = ImageRequest.Builder(this)
        builder.data(url)
        builder.target(views.imageTemplatePreview)
        // Loaded or failed, AIGenCallback 3 or 4 hides the progress.
        builder.listener(
            onSuccess = { _, result -> AIGenCallback(this, 3)(result.drawable) },
            onError = { _, result -> AIGenCallback(this, 4)(result.drawable) }
        )
        imageLoader.enqueue(builder.build())
    }

    /** 在页面中循环播放视频预览 */
    fun showVideoPreview(path: String) {
        val fragment = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("uri", Uri.parse(path))
                // The player receives the URI, looping on, and type 2 under the keys it reads.
                putBoolean("isLopper", true)
                putInt("type", 2)
            } }
        fragment.onPlayerEvent = { }
        // replace swaps out any earlier player in the container, so calling this again shows only
        // the newest video. commit only schedules the transaction.
        supportFragmentManager.beginTransaction().replace(
            binding.fragmentTemplateVideo.id, fragment
        ).commit() }

    /** 展示视频生成进度条弹窗 */
    fun showGeneratingDialog() {
        // The three ActivityAction kinds are fixed when the dialog is built, and a later call
        // reuses it until it is dismissed.
        if (generatingDialog == null) {
            // Purchase (ActivityAction 7), view later (8) and close, which asks first (6).
            generatingDialog = StatusDialog(this, ActivityAction(this, 7), ActivityAction(this, 8), ActivityAction(this, 6))

            generatingDialog?.setOnDismissListener {
                generatingDialog = null // 释放引用
            }
        }

        if (!isDialogShowing(generatingDialog)) {
            generatingDialog?.show()
        }

        val isPurchase = viewModel.state.value.isPurchase
        // The loading state follows isPurchase on every call, including when the dialog was
        // already showing.
        generatingDialog?.setLoading(isPurchase)
    }

    // 处理返回键
    override fun handleBackPressed() {
        // Back goes through the same leave check as the dialog, so picked photos are not dropped
        // without a prompt.
        checkDialogOrExit()
    }

    override fun onResume() {
        super.onResume()
        // This refreshes each time the activity comes back to the front, for example after
        // returning from a purchase screen.
        viewModel.updateRechargeState()
    }

    // 已选图片或已有结果时先弹离开提醒，否则直接结束Activity
    fun checkDialogOrExit() {
        val s = viewModel.state.value

        // Example: with no picked URIs and no intent URLs, the activity finishes at once. With one
        // picked photo, the prompt appears.
        if (!s.selectUri.isNullOrEmpty() || hasUrls) {
            if (promptDialog == null) {
                // The first callback finishes the activity and the second does nothing, so that
                // choice just closes the prompt.
                promptDialog = ActionDialog(this, { finish() }, { }, 1)

                promptDialog?.setOnDismissListener {
                    promptDialog = null
                }
            }

            // A second back press while the prompt is open does not show it again.
            if (!isDialogShowing(promptDialog)) {
                promptDialog?.show()
            }
        } else {
            finish()
        }
    }
}
