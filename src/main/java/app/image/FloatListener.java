package app.image;

/**
 * Receives the current scale and horizontal position as they change.
 */
public interface FloatListener {

    void onScaleChanged(float currentScale);

    void onPositionChanged(float currentPositionX);
}
