package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocalizedStringsTest {

    /**
     * Captured at construction, so each test's Locale.setDefault is undone after it.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    @Config(qualifiers = "de")
    public void germanDeviceGetsGermanTable() {
        LocalizedStrings2.BaseStrings strings = LocalizedStrings2.getLocalizedStrings();
        assertTrue(strings instanceof GermanStrings);
        assertEquals("Andere", strings.other);
        assertEquals("Einstellungen", strings.settingsLabel);
    }

    @Test
    public void localeWithoutTableGetsEnglish() {
        // Arabic has no table, so the English one is the fallback.
        Locale.setDefault(new Locale("ar", "EG"));
        LocalizedStrings2.BaseStrings strings = LocalizedStrings2.getLocalizedStrings();
        assertTrue(strings instanceof EnglishStrings);
        assertEquals("Other", strings.other);
        assertEquals("Searching...", strings.searching);
    }

    @Test
    public void countryPicksTheRegionalTable() {
        // Spanish picks its table by country: Mexico and Spain map to different classes.
        Locale.setDefault(new Locale("es", "MX"));
        assertTrue(LocalizedStrings2.getLocalizedStrings() instanceof CallerIdStringsEs);
        assertEquals("Next", LocalizedStrings2.getLocalizedStrings().next);
        Locale.setDefault(new Locale("es", "ES"));
        assertTrue(LocalizedStrings2.getLocalizedStrings() instanceof CallerIdStringsEs2);
        // Hong Kong gets Chinese text; only the text is checked, not the class.
        Locale.setDefault(new Locale("zh", "HK"));
        assertEquals("其他", LocalizedStrings2.getLocalizedStrings().other);
    }
}
