package unnamed;

/**
 * Prints characters for CharMatcher descriptions.
 */
public final class CharEscapes {
    private CharEscapes() {
    }

    /**
     * Returns the Java escape of c, such as "\u0041" for 'A'.
     */
    public static String showCharacter(char c) {
        String hex = "0123456789ABCDEF";
        char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};
        for (int i = 0; i < 4; i++) {
            tmp[5 - i] = hex.charAt(c & 0xF);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(tmp);
    }
}
