package unnamed;

/**
 * Google 登录相关的 API。
 */
public abstract class Auth {

    /**
     * 提供用于使用 Google 登录集成的 API。
     */
    public static final DispatchRunnable GOOGLE_SIGN_IN_API;

    static {
        AppContainer clientKey = new AppContainer(8);
        ApiFactory clientBuilder = new ApiFactory(8);
        // Created once, when the class loads.
        GOOGLE_SIGN_IN_API = new DispatchRunnable("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }
}
