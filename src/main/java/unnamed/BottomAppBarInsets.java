package unnamed;

import android.animation.Animator;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * A BottomAppBar's inset state (its private fields) as its window insets listener reads and sets
 * it: o, p and q say whether the bottom, left and right system window insets pad the bar, u, w and
 * v are the bottom, left and right insets, e and d its menu and mode animators. l() lays the fab
 * cutout out again and k() the menu; store() gives the set insets back to the bar, and l() does so
 * first.
 */
public final class BottomAppBarInsets {
    public final BottomAppBar bar;
    public final boolean o;
    public final boolean p;
    public final boolean q;
    public int u;
    public int w;
    public int v;
    public final Animator e;
    public final Animator d;

    public BottomAppBarInsets(BottomAppBar bar) {
        this.bar = bar;
        o = (Boolean) field("paddingBottomSystemWindowInsets");
        p = (Boolean) field("paddingLeftSystemWindowInsets");
        q = (Boolean) field("paddingRightSystemWindowInsets");
        u = (Integer) field("bottomInset");
        w = (Integer) field("leftInset");
        v = (Integer) field("rightInset");
        e = (Animator) field("menuAnimator");
        d = (Animator) field("modeAnimator");
    }

    public void store() {
        LibraryLambdasKt.setLibraryField(bar, "bottomInset", u, BottomAppBar.class);
        LibraryLambdasKt.setLibraryField(bar, "leftInset", w, BottomAppBar.class);
        LibraryLambdasKt.setLibraryField(bar, "rightInset", v, BottomAppBar.class);
    }

    public void l() {
        store();
        LibraryLambdasKt.libraryMethod("setCutoutStateAndTranslateFab", bar);
    }

    public void k() {
        LibraryLambdasKt.libraryMethod("setActionMenuViewPosition", bar);
    }

    private Object field(String name) {
        return LibraryLambdasKt.libraryField(bar, name, BottomAppBar.class);
    }
}
