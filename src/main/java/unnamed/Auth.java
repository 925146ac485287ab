package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

/**
 * Google 登录相关的 API。
 */
public abstract class Auth {

    /**
     * 提供用于使用 Google 登录集成的 API。
     */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API;

    static {
        // The library's own API object, so both names share its client key.
        GOOGLE_SIGN_IN_API = com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API;
    }
}
