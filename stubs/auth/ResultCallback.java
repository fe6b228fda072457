// Stand-in for a Firebase internal (token result callback).
package auth;

public interface ResultCallback {
    void onResult(String token, ProviderType providerType);

    void onError(Exception error);
}
