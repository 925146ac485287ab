/*
 * Shows one feedback attachment full screen, reading "isVideo" and "url" from the launching intent
 * before the views are set up. A video goes to a looping player fragment placed in the preview
 * container. An image is loaded with Coil into a target that wraps imagePreview, with a spinner
 * shown while the request is pending.
 */
package com.weldevio.gengerator.ui.feedback

import android.view.View
import coil.Coil
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import unnamed.ActivityItemBinding
import unnamed.BaseBindingActivity
import unnamed.FeedbackHistoryFilePreviewBinding
import unnamed.VideoPlayerFragment

class WeldevioFeedbackHistoryFilePreviewActivity : BaseBindingActivity<FeedbackHistoryFilePreviewBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private var isVideo: Boolean = false
    private lateinit var url: String

    override fun createBinding() = FeedbackHistoryFilePreviewBinding.inflate(layoutInflater)

    override fun onPreCreate() {
        isVideo = intent.getBooleanExtra("isVideo", false)
        // A missing "url" extra throws here, so the screen cannot open without one.
        url = intent.getStringExtra("url")!!
    }

    override fun setupViews() {
        binding.topMenuFilePreview.setOnBackClickListener {
            finish()
        }

        if(isVideo) {
            supportFragmentManager.beginTransaction().replace(binding.fragmentPreview.id, VideoPlayerFragment.newInstanceLoop(url, 2)).commit()
        }
        else {
            with(binding) {
                // The spinner is shown before the request starts and is hidden by either of the
                // last two callbacks given to the target.
                progressLoading.visibility = View.VISIBLE

                val view = ActivityItemBinding(5, {

                }, imagePreview, {
                    progressLoading.visibility = View.GONE
                }, {
                    progressLoading.visibility = View.GONE
                })

                // Enqueueing loads the image asynchronously, so setup returns at once and the
                // callbacks update the views when loading ends.
                val imageLoader = Coil.imageLoader(this@WeldevioFeedbackHistoryFilePreviewActivity)

                //Build the image request
                val imageRequest = ImageRequestBuilder(this@WeldevioFeedbackHistoryFilePreviewActivity).data(url).target(view).build()

                //Enqueue Image Request
                imageLoader.enqueue(imageRequest)
            }
        }
    }
}
