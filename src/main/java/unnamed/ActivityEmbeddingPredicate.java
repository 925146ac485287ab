/*
 * Tests whether any ActivityFilter in a set matches the tested object, which is read as an Intent
 * or an Activity depending on type.
 */
package unnamed;

import androidx.window.embedding.ActivityFilter;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class ActivityEmbeddingPredicate implements Predicate {
	public final Set rules;
	public final int type;

	public ActivityEmbeddingPredicate(Set rules, int type) {
		this.type = type;
		this.rules = rules;
	}

	@Override
	public final boolean test(Object obj) {
		// Type 0 casts the argument to Intent and every other type casts it to Activity. The loop
		// stops at the first match, and an empty set gives false in both modes.
		switch (type) {
			case 0:
				for (Object filter : rules) if (((ActivityFilter) filter).matchesIntent((Intent) obj)) return true;
				return false;
			default:
				for (Object filter : rules) if (((ActivityFilter) filter).matchesActivity((Activity) obj)) return true;
				return false;
		}
	}
}
