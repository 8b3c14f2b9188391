package app.image;

import java.util.Observable;

/**
 * Observable whose changed flag can be set from outside
 */
public final class ChangeNotifier extends Observable {
    public void markChanged() {
        setChanged();
    }
}
