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

/**
 * OkHttp interceptor that renders each request as a curl command, forwards it unchanged and
 * returns or rethrows whatever the chain produced.
 */
public final class CurlLoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Object bodyResult;
        Object responseResult;
        chain.getClass();
        Request request = chain.request();
        String str = request.url().toString();
        String method = request.method();
        RequestBody body = chain.request().body();
        if (body == null) {
            bodyResult = null;
        } else {
            try {
                Result.Companion companion = Result.Companion;
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                // The body is written into a separate buffer and cut to its first 4096 characters.
                // If writeTo throws, the request is treated as having no body.
                bodyResult = StringsKt.take(buffer.readUtf8(), 4096);
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                bodyResult = ResultKt.createFailure(th);
            }
            if (KotlinResults.isFailure(bodyResult)) {
                bodyResult = null;
            }
        }
        String str3 = (String) bodyResult;
        // LinkedHashMap keeps the header order. A repeated header name keeps only its last value.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = request.headers().iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            linkedHashMap.put((String) pair.component1(), (String) pair.component2());
        }
        StringBuilder sb = new StringBuilder("curl -X ");
        String method2 = request.method();
        sb.append(method2);
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            String str4 = (String) entry.getKey();
            // Each ' becomes '\'' so the text can sit inside shell single quotes, e.g. it's
            // becomes it'\''s.
            String escapedValue = ((String) entry.getValue()).replace("'", "'\\''");
            StringBuilder sb2 = new StringBuilder(" \\\n  -H '");
            sb2.append(str4);
            sb2.append(": ");
            sb2.append(escapedValue);
            sb2.append("'");
        }
        if (str3 != null && !StringsKt.isBlank(str3)) {
            String escapedBody = str3.replace("'", "'\\''");
            StringBuilder sb3 = new StringBuilder(" \\\n  -d '");
            sb3.append(escapedBody);
            sb3.append("'");
        }
        HttpUrl url = request.url();
        StringBuilder sb4 = new StringBuilder(" \\\n  '");
        Object obj = url;
        sb4.append(obj);
        sb4.append("'");
        try {
            Result.Companion companion3 = Result.Companion;
            // A failure from proceed is captured so it can be logged first. throwOnFailure below
            // rethrows that same exception.
            responseResult = chain.proceed(request);
        } catch (Throwable th2) {
            Result.Companion companion4 = Result.Companion;
            responseResult = ResultKt.createFailure(th2);
        }
        Object obj2 = responseResult;
        if (KotlinResults.isSuccess(obj2)) {
            Response response = (Response) obj2;
            response.code();
            if (HttpHeaders.promisesBody(response)) {
                Object peekResult;
                try {
                    // peekBody copies the body without consuming it, so the caller can still read
                    // the response. Long.MAX_VALUE sets no size limit, and a read failure is
                    // ignored.
                    peekResult = response.peekBody(Long.MAX_VALUE).string();
                } catch (Throwable th3) {
                    Result.Companion companion6 = Result.Companion;
                    peekResult = ResultKt.createFailure(th3);
                }
                if (KotlinResults.isFailure(peekResult)) {
                    peekResult = null;
                }
                String str5 = (String) peekResult;
            }
            Context context = AppLogger.INSTANCE.getAppContext();
            str.getClass();
            method.getClass();
            response.isSuccessful();
        }
        Throwable failure = KotlinResults.exceptionOrNull(obj2);
        if (failure != null) {
            Context context2 = AppLogger.INSTANCE.getAppContext();
            str.getClass();
            method.getClass();
            StringsKt.equals(failure.getMessage(), "Canceled", false);
        }
        // Callers get the exact response or exception that the chain produced.
        ResultKt.throwOnFailure(obj2);
        return (Response) obj2;
    }
}
