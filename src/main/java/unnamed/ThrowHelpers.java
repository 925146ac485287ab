/*
 * Static helpers that build a message and throw a given exception, plus a billing handler that
 * turns a purchase update into success or failure events for the pending PurchaseManager callback.
 * As an ObjectFunction, it maps a cursor to a list of TransportContext objects. As a ListenerSet
 * event, it tells a player listener that the first frame was rendered. The billing handler clears
 * PurchaseManager.productDetails at the end, so a callback receives results for at most one
 * update.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONObject;

public final class ThrowHelpers implements ObjectFunction, ListenerSet.Event, EventHandler {
    /**
     * Success requires response code 0 and a non-empty list. Code 0 with a null or empty list
     * takes the failure branch with "Purchase failed: " plus the debug message.
     */
    public static void handlePurchaseUpdate(BillingResult billingResult, List list) {
        // Throws NullPointerException at once on a null result.
        billingResult.getClass();
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = it.next();
                // The callback is read for each purchase, so one update with three purchases sends
                // three PurchaseSuccess events to it.
                PurchaseCallback callback = PurchaseManager.productDetails;
                if (callback != null) {
                    AccountIdentifiers productParams = purchase.getAccountIdentifiers();

                    String accountId = productParams != null ? productParams.getObfuscatedAccountId() : null;
                    accountId.getClass();
                    String purchaseToken = purchase.getPurchaseToken();
                    purchaseToken.getClass();
                    String purchaseData = purchase.getOriginalJson();
                    purchaseData.getClass();
                    callback.invoke(new PurchaseSuccess(accountId, purchaseToken, purchaseData));
                }
            }
        } else {
            // Code 1 gives "Purchase cancelled"; any other code whose debug message is "x" gives
            // "Purchase failed: x".
            String message = billingResult.getResponseCode() == 1
                    ? "Purchase cancelled"
                    : "Purchase failed: " + billingResult.getDebugMessage();
            PurchaseCallback cb = PurchaseManager.productDetails;
            if (cb != null) {
                cb.invoke(new PurchaseFailure(message));
            }
        }
        // Runs after either branch, but not when an exception was thrown earlier.
        PurchaseManager.productDetails = null;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwEmptyRange(int maximum, int minimum) {
        // For example, maximum 3 and minimum 5 give "...maximum 3 is less than minimum 5."
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
    }

    public static void throwContentLengthMismatch(int streamLength, long contentLength) {
        // sneakyThrow throws the checked IOException without a throws clause; the outer throw is
        // never reached. contentLength 100 with streamLength 80 gives "Content-Length (100) and
        // stream length (80) disagree".
        throw ThrowHelpers.<RuntimeException>sneakyThrow(
                new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree"));
    }

    public static void throwIllegalStateAfterInt(int value, String prefix) {
        // The message is the prefix followed by the value, so "size: " and 3 give "size: 3".
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString().toString());
    }

    public static void throwIllegalArgumentFor(Object value) {
        // A null value throws NullPointerException from toString instead of
        // IllegalArgumentException.
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateCaused(Object first, Object second, Object third, Throwable cause) {
        // Concatenation writes any null part as "null".
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalStateWithValue(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateWithValues(Object first, String prefix, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentFloat(String prefix, float value, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append(suffix).toString());
    }

    public static void throwIndexOutOfBounds(String prefix, int index, int size, Object suffix) {
        // The suffix goes between index and size: ("Index ", 5, 3, " out of bounds for length ")
        // gives "Index 5 out of bounds for length 3".
        String message = new StringBuilder(prefix).append(index).append(suffix).append(size).toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgumentLong(String prefix, long value, Object suffix) {
        String message = new StringBuilder(prefix).append(value).append(suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateThree(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        // Keeps the cause, so the original stack trace stays attached.
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwIllegalStateWrapped(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    public static void throwIndexOutOfBoundsAppended(StringBuilder builder, int count) {
        // Appends count to the caller's builder, which changes that builder before the throw.
        builder.append(count);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateIntMessage(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalArgumentPeriod(Object value, String prefix) {
        // Always ends the message with a period.
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append('.').toString());
    }

    public static void throwNoSuchElement(Object item, String prefix, Object key) {
        // The message order is prefix, then item, then key.
        throw new NoSuchElementException(new StringBuilder(prefix).append(item).append(key).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentMulti(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwRuntimeWrapped(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwIllegalStateFor(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateMulti(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void throwFileNotFound(Object path, String message) throws FileNotFoundException {
        // Unlike the other helpers, this one throws a checked exception, so callers must declare
        // or catch FileNotFoundException.
        throw new FileNotFoundException(new StringBuilder(message).append(path).toString());
    }

    /**
     * Turns every remaining cursor row into a TransportContext. Column 1 is the required name,
     * column 2 the priority and column 3 optional Base64 extras. An exhausted cursor yields an
     * empty list.
     */
    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            String string = cursor.getString(1);
            byte[] extras = null;
            if (string == null) {
                // A row with no name throws NullPointerException, and the rows already built are
                // dropped; the return is never reached.
                throwNullPointer("Null backendName");
                return null;
            }
            // Maps the stored int back to a Priority value.
            Priority priority = PriorityMapping.valueOf(cursor.getInt(2));
            String encodedExtras = cursor.getString(3);
            if (encodedExtras != null) {
                // Flag 0 is Base64.DEFAULT; when column 3 is null, extras stay null.
                extras = Base64.decode(encodedExtras, 0);
            }
            arrayList.add(TransportContext.builder().setBackendName(string).setExtras(extras).setPriority(priority).build());
        }
        return arrayList;
    }

    /**
     * As a ListenerSet event, tells each Player.Listener that the first frame was rendered; o must
     * be a Player.Listener.
     */
    @Override
    public void invoke(Object o) {
        ((Player.Listener) o).onRenderedFirstFrame();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original exception, checked or
        // not, is thrown unchanged.
        throw (T) thrown;
    }
}
