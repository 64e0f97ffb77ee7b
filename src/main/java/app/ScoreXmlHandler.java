package app;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Sends the text of name, score and countrycode elements into StatusParser's shared vectors. The
 * three vectors stay aligned only when every entry has all three elements.
 */
final class ScoreXmlHandler extends DefaultHandler {

    private StatusParser owner;

    ScoreXmlHandler(StatusParser handlerObj) {
        owner = handlerObj;
    }

    public final void startElement(String str, String localName, String name,
            Attributes atts) {
        // Tag names are compared in lower case with spaces trimmed, so "Score" and "SCORE" both
        // match.
        if (name.toLowerCase().trim().equals("name")) {
            StatusParser.setInStatus(owner, true);
            return;
        }
        if (name.toLowerCase().trim().equals("score")) {
            StatusParser.setInText(owner, true);
            return;
        }
        if (name.toLowerCase().trim().equals("countrycode")) {
            StatusParser.setInItem(owner, true);
        }
    }

    public final void characters(char[] ch, int start, int length) {
        // Only the first characters callback after a start tag is recorded. If the parser splits
        // the text into several callbacks, only the first piece is stored.
        if (StatusParser.isInStatus(owner)) {
            String str = new String(ch, start, length);
            StatusParser.names.addElement(str.trim());
            StatusParser.setInStatus(owner, false);
        } else {
            if (StatusParser.isInText(owner)) {
                String st = new String(ch, start, length);
                StatusParser.values.addElement(st.trim());
                StatusParser.setInText(owner, false);
            } else {
                if (StatusParser.isInItem(owner)) {
                    String st = new String(ch, start, length);
                    StatusParser.ids.addElement(st.trim());
                    StatusParser.setInItem(owner, false);
                }
            }
        }
    }
}
