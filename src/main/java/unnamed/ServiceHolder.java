/*
 * Wraps a single untyped target behind many callback and provider interfaces, so one class can
 * serve as several small adapters. Each constructor sets kind and target, and each interface
 * method casts target to the one type it needs. A holder therefore works only through the methods
 * that match how it was built, and a wrong pairing ends in a ClassCastException. accept() is the
 * only method that switches on kind; it sends one Binder transaction to a Play services interface.
 * getInstance keeps one shared Context-built holder over the sign-in storage.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import org.json.JSONException;

public final class ServiceHolder implements ValueMapper, WindowInsetsListener, RemoteCall, ConnectionCallback, InstanceProvider, ContextSource, SerializerCollector, TypefaceCallback, MessageFactoryLookup {

    // Selects the branch taken in accept().
    public final int kind;

    /**
     * Untyped payload whose real type is fixed by the constructor used. Methods expect different
     * types, for example SignInStorage for the Context constructor, BaseGmsClient for kind 1, or a
     * MessageFactoryLookup array for isSupported and getFactory.
     */
    public Object target;

    /**
     * Builds the kind 0 holder around the SignInStorage for this context, loads it, and reads the
     * default account entry. When that entry is non-empty, the options stored under a key built
     * from "googleSignInOptions" and the account string are parsed with GoogleSignInOptions.zaa. A
     * JSONException is swallowed, so malformed stored JSON never stops construction.
     */
    public ServiceHolder(Context context) {
        kind = 0;
        target = SignInStorage.getInstance(context);
        final var prefs = (SignInStorage) target;
        prefs.ensureLoaded();
        final var googleSignInAccountJsonString = prefs.getString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(googleSignInAccountJsonString)) {
            final var optionJsonString = prefs.getString(SignInStorage.buildKey("googleSignInOptions", googleSignInAccountJsonString));
            if (optionJsonString != null) {
                try {
                    GoogleSignInOptions.zaa(optionJsonString);
                } catch (final JSONException exception) {
                }
            }
        }
    }

    /**
     * Clears every stored sign-in preference while holding the storage's own ReentrantLock, so the
     * edit does not interleave with other code that takes that lock. The method also synchronizes
     * on this holder. apply() updates memory at once and writes to disk in the background.
     */
    public synchronized void clearPreferences() {
        final var prefs = (SignInStorage) target;
        ReentrantLock lock = prefs.lock;
        lock.lock();
        try {
            final var sharedPreferences = prefs.preferences;
            sharedPreferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Kind 1 holder for a BaseGmsClient, used by onConnectionFailed. A null client fails here with
     * NullPointerException rather than at first use.
     */
    public ServiceHolder(BaseGmsClient client) {
        kind = 1;
        Objects.requireNonNull(client);
        target = client;
    }

    /**
     * Ignores first and returns the target ApplyFunction applied to second.
     */
    @Override
    public Object applyFunction(Object first, Object second) {
        return ((ApplyFunction) target).apply(second);
    }

    /**
     * Issues one Binder call chosen by kind. Kinds 7, 15 and 16 have their own branches, and every
     * other kind takes the default branch. Each branch wraps taskSource in a callback object that
     * is written as a strong binder, and takes the service proxy from the client's q(). It then
     * writes the arguments in the exact order the remote interface reads them and transacts with a
     * code that selects the remote method.
     */
    @Override
    public void accept(Object apiClient, Object taskSource) {
        switch (kind) {
            case 7: {
                RestoreCredentialClient client = (RestoreCredentialClient) apiClient;
                TaskResultSource callback = (TaskResultSource) taskSource;
                RestoreCredentialCallback resultCallback = new RestoreCredentialCallback(callback, 0);

                ClearRestoreCredentialRequest request = (ClearRestoreCredentialRequest) target;
                final var service = (RestoreCredentialServiceProxy) ((RestoreCredentialService) client.q());
                final var parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
                int i = RestoreCredentialParcels.NO_FLAGS;
                // Writes 1 before the request to mark it as present, following the Binder
                // convention for a nullable Parcelable argument.
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
                // Here the callback binder follows the request, while the other branches write the
                // binder first. The order must match the remote interface.
                parcel.writeStrongBinder(resultCallback);
                service.transact(parcel, 4);

                break;
            }
            case 15: {
                CredentialSavingClient client = (CredentialSavingClient) apiClient;
                TaskResultSource callback = (TaskResultSource) taskSource;
                CredentialCallback resultCallback = new CredentialCallback(callback, 0);

                final var service = (BaseServiceProxy) ((CredentialSavingServiceProxy) client.q());
                final var request = (SavePasswordRequest) target;
                // Unlike case 7 and the default branch, the parcel comes from the proxy's
                // obtainParcel() instead of Parcel.obtain(), and no interface token is written in
                // this branch.
                final var parcel = service.obtainParcel();
                int i = CredentialParcels.NO_FLAGS;
                parcel.writeStrongBinder(resultCallback);
                CredentialParcels.writeTyped(parcel, request);
                service.transact(parcel, 2);

                break;
            }
            case 16: {
                SignInClient client = (SignInClient) apiClient;
                TaskResultSource callback = (TaskResultSource) taskSource;
                // Same shape as case 15, but with a GetSignInIntentRequest, a callback built with
                // 2, and transaction code 3.
                CredentialCallback resultCallback = new CredentialCallback(callback, 2);

                final var service = (BaseServiceProxy) ((SignInServiceProxy) client.q());
                final var request = ((GetSignInIntentRequest) target);
                final var parcel = service.obtainParcel();
                int i = CredentialParcels.NO_FLAGS;
                parcel.writeStrongBinder(resultCallback);
                CredentialParcels.writeTyped(parcel, request);
                service.transact(parcel, 3);
                break;
            }
            // Reached by any kind other than 7, 15 or 16. target must be a
            // SignalCredentialStateRequest and apiClient an IdentityCredentialClient.
            default: {
                TaskResultSource callback = (TaskResultSource) taskSource;
                SignalCredentialStateRequest request = (SignalCredentialStateRequest) target;

                final var client = (IdentityCredentialClient) apiClient;

                IdentityCredentialCallback resultCallback = new IdentityCredentialCallback(callback, 3);
                IdentityCredentialService serviceInterface = (IdentityCredentialService) client.q();
                ApiMetadata metadata = ApiMetadataFactory.defaultMetadata();
                IdentityCredentialServiceProxy service = (IdentityCredentialServiceProxy) serviceInterface;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                final var i = IdentityParcels.NO_FLAGS;
                parcel.writeStrongBinder(resultCallback);

                // After the callback binder, the request and then the default ApiMetadata are
                // written as typed parcelables, and code 10 is transacted.
                IdentityParcels.writeTyped(parcel, request);
                IdentityParcels.writeTyped(parcel, metadata);

                service.transact(parcel, 10);
                break;
            }
        }
    }

    /**
     * Treats target as an array of MessageFactoryLookup and checks only its first two entries, in
     * order. The array must hold at least two entries, or index 1 throws
     * ArrayIndexOutOfBoundsException when entry 0 does not match.
     */
    @Override
    public boolean isSupported(Class messageType) {
        for (int i = 0; i < 2; i++) {
            if (((MessageFactoryLookup[]) target)[i].isSupported(messageType)) return true;
        }
        return false;
    }

    /**
     * Returns the factory from the first of the two lookups that supports the type, so entry 0
     * wins when both do. When neither does, Errors.fail is called with the type name, and null is
     * returned if that call comes back.
     */
    @Override
    public MessageSchemaInfo getFactory(Class messageType) {
        for (int i = 0; i < 2; i++) {
            MessageFactoryLookup factory = ((MessageFactoryLookup[]) target)[i];
            if (factory.isSupported(messageType)) return factory.getFactory(messageType);
        }
        Errors.fail("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // When the error code is 0, the client asks for its remote service with its scopes instead
        // of notifying the failure listener.
        final var isResolutionRequiredConnectionError = result.getErrorCode() == 0;
        final var client = (BaseGmsClient) target;
        if (isResolutionRequiredConnectionError) {
            client.getRemoteService(null, (Set) LibraryLambdasKt.libraryMethod("getScopes", client));
            return;
        }
        // For any other error code, the failure goes to the listener that libraryMethod returns
        // for "zzl". A null listener means the result is dropped.
        final var listenerHolder = (BaseGmsClient.BaseOnConnectionFailedListener) LibraryLambdasKt.libraryMethod("zzl", client);
        if (listenerHolder != null) {
            listenerHolder.onConnectionFailed(result);
        }
    }

    /**
     * Copies system window insets into the bar's inset state, only for the sides whose padding
     * flag is set. A changed left or right inset cancels any running menu or mode animation, then
     * repositions the FAB cutout and action menu. A bottom-only change, for example 0 to 48, just
     * records the new value. The insets are returned unchanged, so nothing is consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, PaddingState padding) {
        final var barInsets = new BottomAppBarInsets((BottomAppBar) target);
        if (barInsets.paddingBottomSystemWindowInsets) barInsets.bottomInset = windowInsets.getSystemWindowInsetBottom();
        boolean leftInsetChange = false;
        boolean rightInsetChanged = false;
        if (barInsets.paddingLeftSystemWindowInsets) {
            leftInsetChange = barInsets.leftInset != windowInsets.getSystemWindowInsetLeft();
            barInsets.leftInset = windowInsets.getSystemWindowInsetLeft();
        }
        if (barInsets.paddingRightSystemWindowInsets) {
            rightInsetChanged = barInsets.rightInset != windowInsets.getSystemWindowInsetRight();
            barInsets.rightInset = windowInsets.getSystemWindowInsetRight();
        }
        if (leftInsetChange || rightInsetChanged) {
            if (barInsets.menuAnimator != null) barInsets.menuAnimator.cancel();
            if (barInsets.modeAnimator != null) barInsets.modeAnimator.cancel();
            barInsets.setCutoutStateAndTranslateFab();
            barInsets.setActionMenuViewPosition();
        }
        // Runs on every pass, whether or not an inset changed.
        barInsets.store();
        return windowInsets;
    }

    @Override
    public Object getContext() {
        return (Context) target;
    }

    /**
     * Each getClass() call is a null check: a null argument throws NullPointerException before
     * anything is registered. The method adds a default serializer for the class to the module
     * builder.
     */
    @Override
    public void registerListener(KClass handler, Function1 listener) {
        handler.getClass();
        listener.getClass();
        ((SerializerModuleBuilder) target).addDefaultSerializer(handler, listener, true);
    }

    @Override
    public Object get() {
        // A new CreationContextFactory is built on every call; nothing is cached.
        return CreationContextFactory_Factory.newInstance((Context) ((ContextHolder) target).value, new WallTimeClock(), new UptimeClock());
    }

    /**
     * Same null checks as registerListener. This adds a default deserializer for the class;
     * nothing is removed.
     */
    @Override
    public void unregisterListener(KClass handler, Function1 listener) {
        handler.getClass();
        listener.getClass();
        ((SerializerModuleBuilder) target).addDefaultDeserializer(handler, listener, true);
    }

    /**
     * Registers handler, wrapped in a TypeArgumentsProvider, as the contextual provider for the
     * class. Only handlerClass is null-checked.
     */
    @Override
    public void registerCallback(KClass handlerClass, Function1 handler) {
        handlerClass.getClass();
        ((SerializerModuleBuilder) target).registerContextual(handlerClass, new TypeArgumentsProvider(handler), true);
    }

    /**
     * Registers the fixed serializer, wrapped in an ArglessProvider, as the contextual provider
     * for the class.
     */
    @Override
    public void registerHandler(KClass handlerClass, KSerializer serializer) {
        handlerClass.getClass();
        serializer.getClass();
        ((SerializerModuleBuilder) target).registerContextual(handlerClass, new ArglessProvider(serializer), true);
    }

    /**
     * Null-checks all three arguments, then passes them to registerPolymorphic.
     */
    @Override
    public void registerBinding(KClass handlerClass, KClass rawType, KSerializer serializer) {
        handlerClass.getClass();
        rawType.getClass();
        serializer.getClass();
        ((SerializerModuleBuilder) target).registerPolymorphic(handlerClass, rawType, serializer, true);
    }

    /**
     * Calls recalculate(false) only when updateTypeface returns true.
     */
    @Override
    public void applyTypeface(Typeface typeface) {
        final var helper = (TextLayoutHelper) target;
        if (!helper.updateTypeface(typeface)) return;
        helper.recalculate(false);
    }

    /**
     * Appends entries as key=value pairs joined by the target EntryJoiner's separator, with no
     * separator before the first pair or after the last. Keys and values go through
     * EntryJoiner.toText. For example, entries a→1 and b→2 with separator ", " give "a=1, b=2". An
     * empty iterator appends nothing.
     */
    public void appendTo(StringBuilder builder, Iterator iterator) throws IOException {
        EntryJoiner joiner = (EntryJoiner) target;
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((Appendable) builder).append(EntryJoiner.toText(entry.getKey()));
            ((Appendable) builder).append((CharSequence) "=");
            ((Appendable) builder).append(EntryJoiner.toText(entry.getValue()));
            while (iterator.hasNext()) {
                ((Appendable) builder).append((CharSequence) joiner.separator);
                Map.Entry nextEntry = (Map.Entry) iterator.next();
                ((Appendable) builder).append(EntryJoiner.toText(nextEntry.getKey()));
                ((Appendable) builder).append((CharSequence) "=");
                ((Appendable) builder).append(EntryJoiner.toText(nextEntry.getValue()));
            }
        }
    }

    /**
     * General constructor: the caller supplies both the kind for accept() and the matching target.
     */
    public ServiceHolder(Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    /**
     * Stores the parcelable as the request that accept() sends; owner is not stored.
     */
    public ServiceHolder(RequestOwner owner, AbstractSafeParcelable parcelable, int kind) {
        this.kind = kind;
        this.target = parcelable;
    }

    /**
     * Kind 7 holder with no target; target stays null until it is assigned.
     */
    public ServiceHolder() {
        this.kind = 7;
    }

    /**
     * Kind 11 holder over a mutable copy of the parameter entries, so changes to the copy do not
     * reach parameters.
     */
    public ServiceHolder(Parameters parameters) {
        this.kind = 11;
        this.target = MapsKt.toMutableMap(parameters.getEntries());
    }

    /**
     * Lazily creates the shared Context holder from the application context on the first call.
     * Later calls return that holder and ignore their context. Both the method and the inner block
     * lock ServiceHolder.class, so only one holder is ever created through this path.
     */
    public static synchronized ServiceHolder getInstance(Context context) {
        final var appContext = context.getApplicationContext();
        synchronized (ServiceHolder.class) {
            var holder = instance;
            if (holder == null) {
                holder = new ServiceHolder(appContext);
                instance = holder;
            }
            return holder;
        }
    }

    /**
     * Set by getInstance on its first call; null before that.
     */
    public static ServiceHolder instance;
}
