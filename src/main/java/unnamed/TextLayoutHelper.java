package unnamed;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Material's CollapsingTextHelper as one of its font callbacks sees it: updateTypeface sets the
 * collapsed (or the expanded) typeface and says whether it changed, recalculate lays the text out
 * again.
 */
public final class TextLayoutHelper {
    public final CollapsingTextHelper helper;
    public final boolean collapsed;

    public TextLayoutHelper(CollapsingTextHelper helper, boolean collapsed) {
        this.helper = helper;
        this.collapsed = collapsed;
    }

    public boolean updateTypeface(Typeface typeface) {
        return (Boolean) LibraryLambdasKt.libraryMethod(
                collapsed ? "setCollapsedTypefaceInternal" : "setExpandedTypefaceInternal", helper, typeface);
    }

    public void recalculate(boolean force) {
        helper.recalculate(force);
    }
}
