/*
 * Pending result bound to a GoogleApiClient whose results are plain Status values.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {

	public StatusPendingResult(GoogleApiClient apiClient) {
		super(apiClient);
	}

	@Override
	public final Status createFailedResult(Status status) {
		// A failure is reported as the given status itself, with no wrapping.
		return status;
	}
}
