/*
 * Loads the strings of one language into a static table that getText reads. The file is /lang/
 * plus the code at the language screen's index, plus .txt, read as UTF-8. The text is split into
 * lines on '\n' with '\r' dropped, and each line at its first '='. A new Localizer must be built
 * after the language changes, or getText keeps returning the old language.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * The game's string table: loads the strings of the language picked on the language screen from
 * a UTF-8 key=value file, one per language, in the order of AppResources.languageNames.
 */
public final class Localizer {

    private static final String[] FILES = {"en", "fr", "de", "pt", "ru", "es"};
    private static Hashtable texts = new Hashtable();

    public Localizer(GameCanvas languageScreen) {
        Hashtable loaded = new Hashtable();
        try {
            // A language index outside FILES, or a missing file (a null stream makes the reader
            // throw), lands in the catch below; getText then returns null for every key.
            InputStream in = getClass().getResourceAsStream("/lang/" + FILES[languageScreen.language] + ".txt");
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            int ch;
            do {
                ch = reader.read();
                // End of stream is handled like a newline, so a last line without a trailing '\n'
                // is still stored.
                if (ch == '\n' || ch == -1) {
                    String entry = line.toString();
                    int eq = entry.indexOf('=');
                    // eq > 0 skips lines with no '=' and lines that start with one. A repeated key
                    // keeps its last value, and "a=b=c" gives key "a" with value "b=c".
                    if (eq > 0) {
                        loaded.put(entry.substring(0, eq), entry.substring(eq + 1));
                    }
                    line.setLength(0);
                } else if (ch != '\r') {
                    line.append((char) ch);
                }
            } while (ch != -1);
            reader.close();
        } catch (Exception e) {
            System.out.println("Localizer: " + e);
        }
        // The table is swapped in only here, so a read that fails partway leaves the entries read
        // before the error.
        texts = loaded;
    }

    public static String getText(String key) {
        return (String) texts.get(key);
    }
}
