/*
 * Stand-in for the sign-in helper's base activity: a libGDX AndroidApplication with Google sign-in.
 * There is no account service here, so a user's sign-in request succeeds at once; until then the
 * activity is signed out.
 */
package com.common.basegame;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends AndroidApplication {
    private final GoogleApiClient apiClient = new GoogleApiClient();
    private boolean signedIn = false;

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void beginUserInitiatedSignIn() {
        signedIn = true;
        onSignInSucceeded();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
