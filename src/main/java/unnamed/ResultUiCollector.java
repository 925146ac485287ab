/*
 * Applies values from the result screen's flows to WeldevioGenResultActivity's views. State values
 * set the title, the media, the action layouts and the rating buttons. Events switch the status
 * panels, show toasts or the loading dialog, open the generation screen, or finish with a deletion
 * result. emit returns Unit after handling a value, and null for an event it does not recognize.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.weldevio.gengerator.R;
import com.weldevio.gengerator.net.response.AIResponsesKt;
import com.weldevio.gengerator.net.response.HistoryItem;
import com.weldevio.gengerator.net.response.TaskResultData;
import com.weldevio.gengerator.ui.template.AIGenActivity;
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects two flows for the result screen. Type 0 handles ResultUiState; any other type handles
 * ResultUiEvent events.
 */
public final class ResultUiCollector implements FlowCollector {
	/**
	 * Its binding, fragment manager and its own type field are read by both branches. The
	 * activity's type, separate from this collector's type, decides which action layouts and
	 * rating buttons show.
	 */
	public final WeldevioGenResultActivity activity;
	public final int type;

	public ResultUiCollector(WeldevioGenResultActivity weldevioGenResultActivity, int i) {
		this.type = i;
		this.activity = weldevioGenResultActivity;
	}

	@Override // kotlinx.coroutines.flow.FlowCollector
	public final Object emit(Object obj, Continuation continuation) {
		int i = type;
		WeldevioGenResultActivity activity = this.activity;
		// Type 0 handles state; every other value falls to default and handles events.
		switch (i) {
			case 0: {
				ResultUiState uiState = (ResultUiState) obj;

				HistoryItem historyItem = uiState.historyItem;
				// A state with no history item leaves every view untouched but still returns Unit.
				if (historyItem != null) {
					ActivityBinding binding = activity.getBinding();
					String templateName = historyItem.getTemplateParams().getName();
					// A missing template name shows an empty title.
					if (templateName == null) {
						templateName = "";
					}
					binding.titleBar.setTitle(templateName);

					Collection nexts = historyItem.getTemplateParams().getNextStepListTypes();
					boolean showNextStep;
					// The next step shows only when the template lists next-step types and the
					// first result has no videos. For example, with next types present and no
					// first result data, firstVideos is null, so it shows.
					if (nexts != null && !nexts.isEmpty()) {
						TaskResultData firstData = AIResponsesKt.firstTaskResultData(historyItem);
						Collection firstVideos = firstData != null ? firstData.getResultVideos() : null;
						showNextStep = firstVideos == null || firstVideos.isEmpty();
					} else {
						showNextStep = false;
					}
					activity.getBinding().nextStepLayout.setVisibility(showNextStep ? View.VISIBLE : View.GONE);
					// Activity type 1 shows the action row and toggles primary and next-step
					// actions opposite each other. Any other type hides the row, shows primary and
					// hides next step.
					if (activity.type == 1) {
						activity.getBinding().primaryActionLayout.setVisibility(!showNextStep ? View.VISIBLE : View.GONE);
						activity.getBinding().nextStepActionLayout.setVisibility(showNextStep ? View.VISIBLE : View.GONE);
						activity.getBinding().actionLayout.setVisibility(View.VISIBLE);
					} else {
						activity.getBinding().actionLayout.setVisibility(View.GONE);
						activity.getBinding().primaryActionLayout.setVisibility(View.VISIBLE);
						activity.getBinding().nextStepActionLayout.setVisibility(View.GONE);
					}

					TaskResultData data = AIResponsesKt.firstTaskResultData(historyItem);
					List<String> videos = data != null ? data.getResultVideos() : null;
					List<String> images = data != null ? data.getResultImages() : null;

					// Videos take priority: an image loads only when there are no videos, and with
					// neither, no media view changes.
					if (videos == null || videos.isEmpty()) {
						if (images != null && !images.isEmpty()) {
							// Only the first image URL is loaded, through Coil, into a target
							// built around resultImage and the activity's action handlers.
							String imageUrl = CollectionsKt.first(images);
							Context context = activity;
							activity.getBinding().imageContainer.setVisibility(View.VISIBLE);

							// Create image loader component
							ActivityItemBinding callback = new ActivityItemBinding(5, new ResultActionRunner(activity, 3),
									activity.getBinding().resultImage, new ResultActionHandler(activity, 1),
									new ResultActionHandler(activity, 2));
							ImageLoader imageLoader = Coil.imageLoader(context);
							ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
							imageRequestBuilder.data(imageUrl);
							imageRequestBuilder.target(callback);
							// enqueue loads in the background, so the image arrives after emit has
							// returned.
							imageLoader.enqueue(imageRequestBuilder.build());
						}
					} else {
						// Only the first video plays. Each state with videos builds a new looping
						// player fragment that replaces whatever videoContainer holds.
						String someVideoUrl = CollectionsKt.first(videos);
						VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
						Bundle bundle = new Bundle();
						bundle.putParcelable("uri", Uri.parse(someVideoUrl));
						bundle.putBoolean("isLopper", true);
						bundle.putInt("type", 2);
						videoPlayerFragment.setArguments(bundle);
						videoPlayerFragment.setOnPlayerEvent(new ResultActionHandler(activity, 0));
						// commit schedules the transaction, so the fragment attaches after emit
						// returns.
						activity.getSupportFragmentManager().beginTransaction()
								.replace(activity.getBinding().videoContainer.getId(), videoPlayerFragment)
								.commit();
					}

					boolean feedbackEnabled = uiState.feedbackEnabled;
					boolean firstHighlight = uiState.firstHighlight;
					boolean secondHighlight = uiState.secondHighlight;
					boolean enabled = feedbackEnabled;
					// The title's right action reads Feedback while feedback is enabled, and
					// Completed with its own icon once it is not.
					if (enabled) {
						activity.getBinding().titleBar.setRightIcon(R.drawable.weldevio_feedback_ordinay_icon);
						activity.getBinding().titleBar.setRightText("Feedback");
					} else {
						activity.getBinding().titleBar.setRightIcon(R.drawable.weldevio_feedback_completed_icon);
						activity.getBinding().titleBar.setRightText("Completed");
					}
					// Each rating button is styled on its own flag: highlighted uses the
					// ea3d41-named border and color, otherwise the 717070-named ones.
					if (firstHighlight) {
						activity.getBinding().firstRatingButton.setBackgroundResource(R.drawable.shape_common_bg_14_radius_border_ea3d41);
						activity.getBinding().firstRatingIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_default_1_ea3d41)));
						activity.getBinding().firstRatingText.setTextColor(ContextCompat.getColor(activity, R.color.color_default_1_ea3d41));
					} else {
						activity.getBinding().firstRatingButton.setBackgroundResource(R.drawable.shape_common_bg_14_radius_border_717070);
						activity.getBinding().firstRatingIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_default_11_717070)));
						activity.getBinding().firstRatingText.setTextColor(ContextCompat.getColor(activity, R.color.color_default_11_717070));
					}
					if (secondHighlight) {
						activity.getBinding().secondRatingButton.setBackgroundResource(R.drawable.shape_common_bg_14_radius_border_ea3d41);
						activity.getBinding().secondRatingIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_default_1_ea3d41)));
						activity.getBinding().secondRatingText.setTextColor(ContextCompat.getColor(activity, R.color.color_default_1_ea3d41));
					} else {
						activity.getBinding().secondRatingButton.setBackgroundResource(R.drawable.shape_common_bg_14_radius_border_717070);
						activity.getBinding().secondRatingIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_default_11_717070)));
						activity.getBinding().secondRatingText.setTextColor(ContextCompat.getColor(activity, R.color.color_default_11_717070));
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				ResultUiEvent event = (ResultUiEvent) obj;
				if (event instanceof ButtonStateEvent) {
					// Status 0 shows processing. Status 1 shows completed and the right menu, plus
					// the rating buttons only when activity type is 0. Status 2 or 3 shows failed.
					// Any other status hides all three panels and the menu.
					int status = ((ButtonStateEvent) event).status;

					ActivityBinding binding = activity.getBinding();
					binding.completedLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
					activity.getBinding().firstRatingButton.setVisibility((activity.type == 0 && status == 1) ? View.VISIBLE : View.GONE);
					activity.getBinding().secondRatingButton.setVisibility((activity.type == 0 && status == 1) ? View.VISIBLE : View.GONE);
					activity.getBinding().failedLayout.setVisibility((status == 2 || status == 3) ? View.VISIBLE : View.GONE);
					activity.getBinding().processingLayout.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
					activity.getBinding().titleBar.setRightMenuVisible(status == 1);
				} else if (event instanceof ShowErrorMessageEvent) {
					Toast.makeText(activity, ((ShowErrorMessageEvent) event).message, Toast.LENGTH_SHORT).show();
				} else if (event instanceof ResultLoadingEvent) {
					// show true opens the loading dialog and false dismisses it.
					if (((ResultLoadingEvent) event).show) {
						activity.showLoadingDialog();
					} else {
						activity.dismissLoadingDialog();
					}
				} else if (event instanceof ImageToVideo) {
					ImageToVideo value = (ImageToVideo) event;
					// Opens AIGenActivity with the event's template info and list; this screen is
					// not finished.
					AIGenActivity.start(activity, value.templateInfo, value.list);
				} else {
					// Unrecognized event types return null instead of Unit.
					if (!(event instanceof DeleteGeneration)) {
						return null;
					}
					Toast.makeText(activity, "Delete Successful!!", Toast.LENGTH_SHORT).show();
					Intent dataIntent = new Intent();
					// The deleted order id goes back to the caller as the orderId extra with
					// RESULT_OK. setResult comes before finish so the result is attached when the
					// screen closes.
					dataIntent.putExtra("orderId", ((DeleteGeneration) event).orderId);
					activity.setResult(Activity.RESULT_OK, dataIntent);
					activity.finish();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
