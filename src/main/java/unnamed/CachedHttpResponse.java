package unnamed;

import okhttp3.Headers;

/**
 * A cached HTTP response, of which callers read the headers.
 */
public class CachedHttpResponse {
    public Headers headers;
}
