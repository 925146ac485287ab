package unnamed;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingFunction implements Function1 {

    public final int kind;
    public final Function2 function;

    public SwitchingFunction(int i, Function2 function) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final Object invoke(Object argument) {
        // kind 0 calls wrapsCallback with argument as a PagedListListener. Any other value calls
        // isClearedOrSame with argument as a WeakReference. Passing the wrong type fails the cast.
        int i = this.kind;
        Function2 f = this.function;
        Object result;
        result = i != 0 ? isClearedOrSame(f, (WeakReference) argument) : wrapsCallback(f, (AsyncPagedListDiffer.PagedListListener) argument);
        return result;
    }

    /** PagedList.removeWeakLoadStateListener's test: the reference is cleared or holds function. */
    private static boolean isClearedOrSame(Function2 function, WeakReference reference) {
        Object listener = reference.get();
        return listener == null || listener == function;
    }

    /** AsyncPagedListDiffer.removePagedListListener's test: listener wraps function as its callback. */
    private static boolean wrapsCallback(Function2 function, AsyncPagedListDiffer.PagedListListener listener) {
        return listener.getClass().getName().equals("androidx.paging.AsyncPagedListDiffer$OnCurrentListChangedWrapper")
                && LibraryLambdasKt.libraryField(listener, "callback", listener.getClass()) == function;
    }
}
