// Stand-in for Google Sign-In's hub activity (a sign-in service, not served).
package com.google.android.gms.auth.api.signin.internal;

public class SignInHubActivity {
}
