package app.norrilin.config;

/**
 * Receives an auth result together with an int request value.
 */
public interface ProgressListener {
    void onProgress(AuthResult authResult, int request);
}
