package app.registration;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import auth.AuthState;
import store.TokenStore;

/** Checks whether an auth token has to be fetched again. */
public final class TokenValidator {

    public static TokenValidator instance;
    /**
     * One hour is 3600 seconds, the margin before expiry at which a token counts as due.
     */
    public static final long EXPIRATION_WINDOW_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern AUTH_TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public final TokenStore store;

    public TokenValidator(TokenStore store) {
        this.store = store;
    }

    /** Returns true when the token is missing or expires within the next hour. */
    public final boolean isValid(AuthState state) {
        if (TextUtils.isEmpty(state.getToken())) {
            return true;
        }
        // Expiry is creation time plus the expiration value, both in seconds; creation 1000 and
        // expiration 3600 give 4600.
        long tokenExpirationTimestamp =
                state.getExpirationTimestamp() + state.getCreationTimestamp();
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // True means the token expires before now plus 3600 seconds.
        return tokenExpirationTimestamp < now + EXPIRATION_WINDOW_SECONDS;
    }
}
