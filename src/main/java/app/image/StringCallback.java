/*
 * Callback receiving a single String value through accept.
 */
package app.image;

public interface StringCallback {

    void accept(String s);

}
