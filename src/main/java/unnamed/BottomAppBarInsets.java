package unnamed;

import android.animation.Animator;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * A BottomAppBar's inset state (its private fields) as its window insets listener reads and sets
 * it: whether the bottom, left and right system window insets pad the bar, the bottom, left and
 * right insets, and its menu and mode animators. setCutoutStateAndTranslateFab() lays the fab
 * cutout out again and setActionMenuViewPosition() the menu; store() gives the set insets back to
 * the bar, and setCutoutStateAndTranslateFab() does so first.
 */
public final class BottomAppBarInsets {
    public final BottomAppBar bar;
    public final boolean paddingBottomSystemWindowInsets;
    public final boolean paddingLeftSystemWindowInsets;
    public final boolean paddingRightSystemWindowInsets;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    public final Animator menuAnimator;
    public final Animator modeAnimator;

    public BottomAppBarInsets(BottomAppBar bar) {
        this.bar = bar;
        paddingBottomSystemWindowInsets = (Boolean) field("paddingBottomSystemWindowInsets");
        paddingLeftSystemWindowInsets = (Boolean) field("paddingLeftSystemWindowInsets");
        paddingRightSystemWindowInsets = (Boolean) field("paddingRightSystemWindowInsets");
        bottomInset = (Integer) field("bottomInset");
        leftInset = (Integer) field("leftInset");
        rightInset = (Integer) field("rightInset");
        menuAnimator = (Animator) field("menuAnimator");
        modeAnimator = (Animator) field("modeAnimator");
    }

    public void store() {
        LibraryLambdasKt.setLibraryField(bar, "bottomInset", bottomInset, BottomAppBar.class);
        LibraryLambdasKt.setLibraryField(bar, "leftInset", leftInset, BottomAppBar.class);
        LibraryLambdasKt.setLibraryField(bar, "rightInset", rightInset, BottomAppBar.class);
    }

    public void setCutoutStateAndTranslateFab() {
        store();
        LibraryLambdasKt.libraryMethod("setCutoutStateAndTranslateFab", bar);
    }

    public void setActionMenuViewPosition() {
        LibraryLambdasKt.libraryMethod("setActionMenuViewPosition", bar);
    }

    private Object field(String name) {
        return LibraryLambdasKt.libraryField(bar, name, BottomAppBar.class);
    }
}
