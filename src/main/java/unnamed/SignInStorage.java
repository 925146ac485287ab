package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.internal.Storage;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Play services' sign-in store (the library's Storage singleton, "com.google.android.gms.signin"
 * preferences): its values are read, and cleared, under its own lock.
 */
public final class SignInStorage {
    public final Storage storage;
    public final ReentrantLock lock;
    public final SharedPreferences preferences;

    private SignInStorage(Storage storage) {
        this.storage = storage;
        this.lock = (ReentrantLock) LibraryLambdasKt.libraryField(storage, "zac", Storage.class);
        this.preferences = (SharedPreferences) LibraryLambdasKt.libraryField(storage, "zad", Storage.class);
    }

    public static SignInStorage getInstance(Context context) {
        return new SignInStorage(Storage.getInstance(context));
    }

    /**
     * Reads the saved default account, as the store does before its options are looked up.
     */
    public void ensureLoaded() {
        storage.getSavedDefaultGoogleSignInAccount();
    }

    /**
     * The stored value under key, or null.
     */
    public String getString(String key) {
        return (String) LibraryLambdasKt.libraryMethod("zab", storage, key);
    }

    /**
     * The key under which a value of the given kind is stored for an account: "kind:account".
     */
    public static String buildKey(String kind, String account) {
        return (String) LibraryLambdasKt.libraryLambda(Storage.class, "zae", kind, account);
    }
}
