/*
 * Static entry points that each forward their arguments unchanged to a static method of m0_2 or
 * l0_2 and return that call's result. The return types are the okio Sink, BufferedSink, Source and
 * BufferedSource types, or a boolean. a, b and c call into m0_2; all the others call into l0_2.
 */
package okio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class k0_2 {
    public static final Sink a() {
        return m0_2.a();
    }

    public static final BufferedSink b(Sink sink) {
        return m0_2.b(sink);
    }

    public static final BufferedSource c(Source source) {
        return m0_2.c(source);
    }

    public static final boolean d(AssertionError e) {
        return l0_2.b(e);
    }

    public static final Sink e(File file) {
        return l0_2.c(file);
    }

    public static final Sink f(File file, boolean flag) {
        return l0_2.d(file, flag);
    }

    public static final Sink g(OutputStream stream) {
        return l0_2.e(stream);
    }

    /**
     * Declares IOException, as l does, so the checked exception from the Socket-based call reaches
     * the caller.
     */
    public static final Sink h(Socket socket) throws IOException {
        return l0_2.f(socket);
    }

    /**
     * Unlike the others this method is not final; it passes the flag, mask and marker through to
     * l0_2.g unchanged.
     */
    public static Sink i(File file, boolean flag, int mask, Object marker) {
        return l0_2.g(file, flag, mask, marker);
    }

    public static final Source j(File file) {
        return l0_2.h(file);
    }

    public static final Source k(InputStream stream) {
        return l0_2.i(stream);
    }

    public static final Source l(Socket socket) throws IOException {
        return l0_2.j(socket);
    }
}
