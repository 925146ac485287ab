package unnamed;

import com.google.android.gms.common.api.ApiMetadata;

/**
 * The metadata sent with a Play services call.
 */
public final class ApiMetadataFactory {
    public static ApiMetadata defaultMetadata() {
        return ApiMetadata.getEmptyInstance();
    }
}
