/*
 * Runs one HTTP exchange and parses the XML reply with SAX into a NotificationTokenHandler.
 * execute opens the stream through the inherited openInputStream, retries once, and parses. It
 * then copies the handler's success flag and message into hasMore and cursor, which hold until the
 * next execute clears them. Each failure ends as a CheetahException with a numeric code, rethrown
 * without a throws clause.
 */
package api;

import android.content.Context;

import androidx.core.util.Pair;

import app.helper.HttpMethod;
import app.helper.NetworkUtils;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public abstract class XmlRequest extends BaseRequest {
    private boolean cancelled;
    private String cursor;
    private boolean hasMore;

    public XmlRequest(String baseUrl, Map params, Context context) {
        super(baseUrl, params, context);
        this.hasMore = false;
        this.cursor = null;
        this.cancelled = false;
    }

    public String getCursor() {
        return this.cursor;
    }

    public boolean hasMore() {
        return this.hasMore;
    }

    public List executePost(NotificationTokenHandler xmlResponseHandler) {
        return execute(xmlResponseHandler, HttpMethod.POST);
    }

    /**
     * Always throws and never returns. A CheetahException passes through untouched, network and
     * TLS failures get their own codes in this order, and anything else is wrapped with its raw
     * message, possibly null, and its cause. Example: an UnknownHostException with no message
     * becomes -118 with an empty message.
     */
    private void translateException(Exception exception) throws CheetahException {
        String errorMessage = exception.getMessage();
        if (errorMessage == null) {
            errorMessage = "";
        }
        if (exception instanceof CheetahException) {
            throw ((CheetahException) exception);
        } else if (exception instanceof UnknownHostException) {
            throw new CheetahException(-118, errorMessage);
        } else if (exception instanceof SSLProtocolException) {
            throw new CheetahException(-119, errorMessage);
        } else if (exception instanceof SocketTimeoutException) {
            throw new CheetahException(-120, errorMessage);
        } else if (exception instanceof SSLHandshakeException) {
            throw new CheetahException(-121, errorMessage);
        } else {
            throw new CheetahException(exception.getMessage(),exception);
        }
    }

    public List execute(NotificationTokenHandler xmlResponseHandler, HttpMethod method) {
        try {
            this.hasMore = false;
            InputStream inputStream = null;
            this.cursor = null;
            try {
                try {
                    // openInputStream yields a Pair of an exception (first) and a stream (second),
                    // and a null stream means the open failed; the retry passes true instead of
                    // false.
                    Pair openInputStreamResult = openInputStream(false, method);
                    inputStream = (InputStream) openInputStreamResult.second;
                    if (inputStream == null) {
                        // one retry after a short pause
                        try {
                            Thread.sleep(2000L);
                        } catch (Exception e) {
                        }
                        openInputStreamResult = openInputStream(true, method);
                        inputStream = (InputStream) openInputStreamResult.second;
                    }
                    // Both attempts failed: offline status is checked first, then a missing
                    // exception gives -115, else the recorded exception is translated. The return
                    // only satisfies the compiler, since translateException always throws.
                    if (inputStream == null) {
                        if (!NetworkUtils.isOnline()) {
                            throw new CheetahException(-116, "Application is not online");
                        }
                        if (openInputStreamResult.first == null) {
                            throw new CheetahException(-115, "Cannot open http input stream");
                        }
                        translateException((Exception) openInputStreamResult.first);
                        return null;
                    }
                    SAXParserFactory parserFactory = SAXParserFactory.newInstance();
                    // keep external entities from being resolved where the parser supports it
                    try {
                        // setFeature throws when a parser lacks a feature; that is ignored and
                        // parsing goes on with the parser's defaults.
                        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (Exception e) {
                    }
                    SAXParser newSAXParser = parserFactory.newSAXParser();
                    InputSource inputSource = new InputSource(inputStream);
                    // The byte stream is read as UTF-8.
                    inputSource.setEncoding("UTF-8");
                    newSAXParser.parse(inputSource, xmlResponseHandler);
                    List results = xmlResponseHandler.getResults();
                    // Read only after parse returns, so they reflect the whole reply; after a
                    // failed parse they keep the false and null set at the start.
                    this.hasMore = xmlResponseHandler.isSuccessful();
                    this.cursor = xmlResponseHandler.getMessage();
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                    }
                    // finish() runs here and in the catch below, so it follows both success and
                    // failure.
                    finish();
                    return results;
                } catch (Exception exception) {
                    // This catch also receives the CheetahExceptions thrown above for a failed
                    // open; they leave unchanged unless the device is offline, which replaces them
                    // with -116.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e4) {
                        }
                    }
                    finish();
                    if (!NetworkUtils.isOnline()) {
                        throw new CheetahException(-116, "Application is not online");
                    }
                    translateException(exception);
                    return null;
                }
            } finally {
                // Closing here covers every exit from the inner block; close errors are ignored
                // throughout.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e5) {
                    }
                }
            }
        } catch (Throwable throwable) {
            // Lets the checked CheetahException leave execute, which declares no exceptions, so
            // callers get it unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so no cast runs at run time; the RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
