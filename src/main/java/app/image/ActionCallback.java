package app.image;

public interface ActionCallback {

    /**
     * Signals that the action has finished; it carries no result or error.
     */
    void onDone();
}
