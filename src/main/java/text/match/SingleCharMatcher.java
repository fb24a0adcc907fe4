/*
 * CharMatcher that accepts exactly one stored character.
 */
package text.match;

public final class SingleCharMatcher extends CharMatcher {
    public final char singleChar;

    public SingleCharMatcher(char singleChar) {
        this.singleChar = singleChar;
    }

    @Override
    public final boolean matches(char charAt) {
        return charAt == this.singleChar;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("CharMatcher.is('");
        // Builds a six-char escape: a backslash, then u, then four hex digits.
        char[] tmp = new char[6];
        tmp[0] = '\\';
        tmp[1] = 'u';
        char value = this.singleChar;
        for (int i = 0; i < 4; i++) {
            tmp[5 - i] = "0123456789ABCDEF".charAt(value & 15);
            value = (char) (value >> 4);
        }
        return result.append(String.copyValueOf(tmp)).append("')").toString();
    }
}
