package app.ads.consent;

/** A consent state that app.ui.ScreenContentLambda index 0 saves the expiry of; the tree holds no other use of it. */
public final class ConsentState {
    public final Long expiresAt;

    public ConsentState(Long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
