package com.crittercism.internal;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpParserTest {

    /** Records what the states report and drives them over a byte stream. */
    static final class Recorder implements ParserListener {
        String host, method, url;
        int status = -1, length = -1;
        ParserState current;
        boolean messageDone;

        @Override public void setHost(String host) { this.host = host; }
        @Override public void setStatusCode(int code) { status = code; }
        @Override public void setContentLength(int length) { this.length = length; }
        @Override public void setNextState(ParserState state) { current = state; }
        @Override public void addHeader(String method, String url) { this.method = method; this.url = url; }
        /**
         * States call this at the end of a message. It records that and hands back DONE, which
         * stops feed.
         */
        @Override public ParserState getNextState() { messageDone = true; return DoneState.DONE; }
        @Override public ParserState getOwner() { return current; }
        @Override public String getMethod() { return method == null ? "GET" : method; }

        /**
         * consumeBytes returns how many bytes it took. The loop ends at the end of input or at
         * DONE, so a state must take at least one byte or change state.
         */
        Recorder feed(ParserState start, String text, boolean close) {
            current = start;
            // ISO-8859-1 maps each char to one byte, so offsets equal character counts.
            byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
            int offset = 0;
            while (offset < bytes.length && current != DoneState.DONE) {
                offset += current.consumeBytes(bytes, offset, bytes.length - offset);
            }
            if (close) {
                // A length of -1 tells the current state the connection closed. Bodies with no
                // length end only here.
                current.consumeBytes(bytes, 0, -1);
            }
            return this;
        }
    }

    @Test
    public void chunkedRequestReportsMethodUrlHostAndBodyLength() {
        Recorder r = new Recorder();
        r.feed(new RequestLineState(r), "POST /upload?id=7 HTTP/1.1\r\nHost: example.org:8080\r\n"
                + "Transfer-Encoding: chunked\r\n\r\n5;x=y\r\nhello\r\n3\r\n!!!\r\n0\r\nX-Trailer: 1\r\n\r\n", false);
        assertEquals("POST", r.method);
        assertEquals("/upload?id=7", r.url);
        assertEquals("example.org:8080", r.host);
        // 5 + 3 = 8 data bytes. The chunk extension ";x=y", the CRLFs, the zero chunk and the
        // trailer are not counted.
        assertEquals(8, r.length);
        assertEquals(true, r.messageDone);
    }

    @Test
    public void responseWithContentLengthReportsStatusAndBodyLength() {
        Recorder r = new Recorder();
        r.feed(new StatusLineState(r), "HTTP/1.1 404 Not Found\r\nContent-Length: 12\r\n\r\nnot here :-(", false);
        assertEquals(404, r.status);
        assertEquals(12, r.length);
        assertEquals(true, r.messageDone);
    }

    @Test
    public void responseWithoutLengthReadsUntilClose() {
        Recorder r = new Recorder();
        r.feed(new StatusLineState(r), "HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n\r\n0123456789", true);
        assertEquals(200, r.status);
        // The 10 body bytes are counted only because the close is signalled.
        assertEquals(10, r.length);
    }

    @Test
    public void overlongHeaderLineIsNoBody() {
        // 8 + 192 = 200 characters before the CRLF. Parsing stops there with length 0 but keeps
        // the host read earlier.
        String cookie = "Cookie: " + "c".repeat(192) + "\r\n\r\n";
        Recorder request = new Recorder();
        request.feed(new RequestLineState(request), "GET /a HTTP/1.1\r\nHost: h\r\n" + cookie, false);
        assertEquals("h", request.host);
        assertEquals(0, request.length);
        Recorder response = new Recorder();
        response.feed(new StatusLineState(response), "HTTP/1.1 204 No Content\r\nHost: h\r\n" + cookie, false);
        assertEquals(204, response.status);
        assertEquals(0, response.length);
    }

    @Test
    public void badStatusLineStopsParsing() {
        Recorder r = new Recorder();
        r.feed(new StatusLineState(r), "HTTP/1.1 abc Oops\r\nContent-Length: 3\r\n\r\nabc", false);
        assertEquals(-1, r.status);
        assertEquals(-1, r.length);
        // A non-numeric status goes straight to DONE, reporting neither a status nor a length.
        assertEquals(DoneState.DONE, r.current);
    }
}
