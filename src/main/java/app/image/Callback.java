/*
 * A single no-argument callback whose execute method returns nothing.
 */
package app.image;

public interface Callback {
    void execute();
}
