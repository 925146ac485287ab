/*
 * Derives one value from a CachedHttpResponse's headers each time it is invoked: the parsed
 * CacheControl for kind 0, or the Content-Type as a MediaType for any other kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.MediaType;

public final class CacheHeadersFunction implements Function0 {
    public final int kind;
    public final CachedHttpResponse response;

    public CacheHeadersFunction(CachedHttpResponse response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        CachedHttpResponse response = this.response;
        switch (kind) {
            case 0:
                return CacheControl.Companion.parse(response.headers);
            default:
                String contentType = response.headers.get("Content-Type");
                // A response with no Content-Type header yields null, and no parse is attempted.
                if (contentType != null) {
                    return MediaType.Companion.parse(contentType);
                }
                return null;
        }
    }
}
