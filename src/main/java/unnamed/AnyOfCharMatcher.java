/*
 * Guava CharMatcher that matches exactly two given characters, and whose text form shows both,
 * escaped, inside a CharMatcher.anyOf call.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class AnyOfCharMatcher extends CharMatcher {
  public final char first;
  public final char second;

  public AnyOfCharMatcher(char first, char second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean matches(char c) {
    // If both chars are the same, it simply matches that one char.
    return c == first || c == second;
  }

  @Override
  public final String toString() {
    return "CharMatcher.anyOf(\"" + CharEscapes.showCharacter(first) + CharEscapes.showCharacter(second) + "\")";
  }
}
