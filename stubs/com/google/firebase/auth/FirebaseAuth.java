// Stand-in for Firebase Auth (a sign-in service, not rebuilt): no user is ever signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

import appcore.AppInstance;

public class FirebaseAuth {
    /** Id-token listeners. */
    public List d = new ArrayList();
    /** The signed-in user; always null here. */
    public Object f;

    public static FirebaseAuth getInstance(AppInstance app) {
        // A new instance on every call, ignoring app; Firebase Auth keeps one instance per app.
        return new FirebaseAuth();
    }

    /** Fetches the user's id token; with nobody signed in it fails. */
    public Task b(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("No user is signed in"));
    }
}
