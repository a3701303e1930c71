package endpoint;

import com.seltetor.cheetahdirectoryandroidlib.sync.parsers.managers.BaseOutsideParserManager.OutsideConnectionException;

import java.io.InputStream;

import app.identity2.AppIdentity;

/**
 * A connection to an outside application's endpoint, signed for the user of the identity.
 */
public abstract class ContactParser {

    public abstract InputStream openStream(String endpoint, AppIdentity config, String hash, String timestamp)
            throws OutsideConnectionException;

    public abstract void disconnect();
}
