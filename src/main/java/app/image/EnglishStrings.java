package app.image;

/**
 * English texts: the defaults that BaseStrings declares, left as they are. The map in
 * LocalizedStrings2 files it under "en", and a locale without a table of its own gets it.
 */
public final class EnglishStrings extends LocalizedStrings2.BaseStrings {

    /**
     * Empty: every text is the inherited BaseStrings default.
     */
    protected EnglishStrings() {
    }
}
