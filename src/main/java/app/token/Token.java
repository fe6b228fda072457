/*
 * Value wrapper for one string, possibly null, compared with null-tolerant equality and printed
 * through a toString helper under the label token.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class Token {

    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }

        final Token other = (Token) obj;
        return Objects.equal(value, other.value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array is null-safe: a null value hashes to 31.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final String toString() {
        final Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", value);
        return helper.toString();
    }

}
