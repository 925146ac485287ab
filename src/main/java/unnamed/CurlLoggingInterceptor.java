/*
 * OkHttp interceptor that captures an outgoing request as curl-style text pieces, forwards it down
 * the chain and inspects the outcome. The request body is copied into a side buffer and cut to
 * 4096 characters, and the headers are copied in order into a map. The proceed call is wrapped as
 * a Kotlin Result, so a thrown error is held while the success or failure branch runs. At the end
 * the held result is unwrapped, which either returns the response or rethrows the original error.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

public final class CurlLoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Object bodyResult;
        Object responseResult;
        chain.getClass();
        Request request = chain.request();
        String urlText = request.url().toString();
        String method = request.method();
        RequestBody body = chain.request().body();
        if (body == null) {
            bodyResult = null;
        } else {
            // The body is written into its own Buffer for reading. Any error while reading leaves
            // the body text null instead of failing the call.
            try {
                Result.Companion companion = Result.Companion;
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // take keeps at most the first 4096 characters.
                bodyResult = StringsKt.take(buffer.readUtf8(), 4096);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                bodyResult = ResultKt.createFailure(th);
            }
            if (KotlinResults.isFailure(bodyResult)) {
                bodyResult = null;
            }
        }
        String bodyText = (String) bodyResult;
        // LinkedHashMap keeps header order. A repeated header name keeps only its last value,
        // because put overwrites.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = request.headers().iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put((String) pair.component1(), (String) pair.component2());
        }
        StringBuilder sb = new StringBuilder("curl -X ");
        String method2 = request.method();
        sb.append(method2);
        Iterator entryIterator = linkedHashMap.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            String headerName = (String) entry.getKey();
            // This is shell single-quote escaping: each ' becomes '\'', which closes the quote,
            // adds an escaped quote and reopens it, so it's turns into it'\''s.
            String escapedValue = ((String) entry.getValue()).replace("'", "'\\''");
            StringBuilder headerPart = new StringBuilder(" \\\n  -H '");
            headerPart.append(headerName);
            headerPart.append(": ");
            headerPart.append(escapedValue);
            headerPart.append("'");
        }
        // A missing or blank body produces no -d part.
        if (bodyText != null && !StringsKt.isBlank(bodyText)) {
            String escapedBody = bodyText.replace("'", "'\\''");
            StringBuilder bodyPart = new StringBuilder(" \\\n  -d '");
            bodyPart.append(escapedBody);
            bodyPart.append("'");
        }
        HttpUrl url = request.url();
        StringBuilder urlPart = new StringBuilder(" \\\n  '");
        Object urlValue = url;
        urlPart.append(urlValue);
        urlPart.append("'");
        // Catching Throwable lets the branches below run before the error is rethrown at the end.
        try {
            Result.Companion companion3 = Result.Companion;
            responseResult = chain.proceed(request);
        } catch (Throwable proceedError) {
            Result.Companion companion4 = Result.Companion;
            responseResult = ResultKt.createFailure(proceedError);
        }
        Object outcome = responseResult;
        if (KotlinResults.isSuccess(outcome)) {
            Response response = (Response) outcome;
            response.code();
            if (HttpHeaders.promisesBody(response)) {
                Object peekResult;
                try {
                    // peekBody copies the body without consuming it, so the caller can still read
                    // the response. A failed peek yields null.
                    peekResult = response.peekBody(Long.MAX_VALUE).string();
                } catch (Throwable peekError) {
                    Result.Companion companion6 = Result.Companion;
                    peekResult = ResultKt.createFailure(peekError);
                }
                if (KotlinResults.isFailure(peekResult)) {
                    peekResult = null;
                }
                String responseBody = (String) peekResult;
            }
            Context context = AppLogger.INSTANCE.getAppContext();
            urlText.getClass();
            method.getClass();
            response.isSuccessful();
        }
        Throwable failure = KotlinResults.exceptionOrNull(outcome);
        if (failure != null) {
            Context context = AppLogger.INSTANCE.getAppContext();
            urlText.getClass();
            method.getClass();
            // This is a case-sensitive comparison, since the last argument is false. A null
            // message compares unequal.
            StringsKt.equals(failure.getMessage(), "Canceled", false);
        }
        // throwOnFailure rethrows the same Throwable that proceed raised. Otherwise the cast below
        // returns the response.
        ResultKt.throwOnFailure(outcome);
        return (Response) outcome;
    }
}
