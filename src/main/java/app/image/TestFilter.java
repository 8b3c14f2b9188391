package app.image;

/**
 * A selection of tests handed between the speed-test engine and its controllers. The engine that fills it is
 * not part of this code.
 */
public class TestFilter {
}
