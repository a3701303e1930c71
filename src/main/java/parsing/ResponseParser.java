/*
 * Streams the reply through a SAX handler and maps each matching element to an item, keeping
 * document order. Expiry is decided only after the whole stream has parsed. A malformed reply is
 * reported as a parsing error even when its root says expired.
 */
package parsing;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.EndpointExpiredException;
import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.OutsideParsingException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import mapping.ParseConfig;

/**
 * Reads an outside endpoint's XML reply: every element the configuration names becomes one item.
 * A root element with expired="true" says the request's hash has expired.
 */
public class ResponseParser {

    public List<Object> parse(InputStream in, ParseConfig config) throws EndpointExpiredException, OutsideParsingException {
        List<Object> items = new ArrayList<>();
        // The array is a one-slot holder, because the anonymous handler can only capture
        // effectively final locals.
        boolean[] expired = new boolean[1];
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                private boolean root = true;

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    // Only the first element seen is the root. An expired attribute on any nested
                    // element is ignored.
                    if (root) {
                        root = false;
                        expired[0] = "true".equals(attributes.getValue("expired"));
                    }
                    // Names are compared by exact qName. A prefixed element does not match an
                    // unprefixed configured name, and the root itself becomes an item if its name
                    // matches.
                    if (qName.equals(config.element)) {
                        ContentValues values = new ContentValues();
                        for (int i = 0; i < attributes.getLength(); i++) {
                            // Every attribute is stored as a String, so the mapper's typed getters
                            // must convert these texts.
                            values.put(attributes.getQName(i), attributes.getValue(i));
                        }
                        items.add(config.mapper.map(values));
                    }
                }
            });
        } catch (SAXException e) {
            throw new OutsideParsingException("Invalid reply", e);
        } catch (Exception e) {
            // This also catches runtime exceptions the mapper throws from inside startElement, as
            // well as parser setup and I/O failures.
            throw new OutsideParsingException(e);
        }
        // Items already collected are discarded when the root marked the reply expired.
        if (expired[0]) {
            throw new EndpointExpiredException();
        }
        return items;
    }
}
