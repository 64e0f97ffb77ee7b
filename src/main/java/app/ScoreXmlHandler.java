/*
 * SAX handler that collects score table entries into StatusParser's static names, scores and
 * countries lists. startElement sets a flag on the owner when a name, score or countrycode element
 * opens, matching case-insensitively on the trimmed qualified name. characters then appends the
 * trimmed text to the matching list and clears the flag, so only the first text chunk of each
 * element is kept. The three lists stay aligned only when every entry supplies all three elements.
 */
package app;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class ScoreXmlHandler extends DefaultHandler {

    private StatusParser owner;

    ScoreXmlHandler(StatusParser handlerObj) {
        owner = handlerObj;
    }

    public final void startElement(String str, String localName, String name,
            Attributes atts) {
        if (name.toLowerCase().trim().equals("name")) {
            StatusParser.setInName(owner, true);
            return;
        }
        if (name.toLowerCase().trim().equals("score")) {
            StatusParser.setInScore(owner, true);
            return;
        }
        if (name.toLowerCase().trim().equals("countrycode")) {
            StatusParser.setInCountry(owner, true);
        }
    }

    public final void characters(char[] ch, int start, int length) {
        if (StatusParser.isInName(owner)) {
            String str = new String(ch, start, length);
            StatusParser.names.addElement(str.trim());
            StatusParser.setInName(owner, false);
        } else {
            if (StatusParser.isInScore(owner)) {
                String st = new String(ch, start, length);
                StatusParser.scores.addElement(st.trim());
                StatusParser.setInScore(owner, false);
            } else {
                if (StatusParser.isInCountry(owner)) {
                    String st = new String(ch, start, length);
                    StatusParser.countries.addElement(st.trim());
                    StatusParser.setInCountry(owner, false);
                }
            }
        }
    }
}
