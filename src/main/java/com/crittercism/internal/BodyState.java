/*
 * Parses HTTP header lines, one per processLine call, recording the first valid Content-Length,
 * whether Transfer-Encoding is chunked, and the first Host header, which goes to the listener.
 * nextState returns this same state, with the line buffer cleared, until an empty line ends the
 * headers. After that, the subclass's createNextState picks the body state from the recorded
 * values.
 */
package com.crittercism.internal;

public abstract class BodyState extends ParserState {
	/**
	 * hasContentLength, contentLength and chunked are package-private so the subclasses can read
	 * them when choosing the body state.
	 */
	boolean hasContentLength = false;
	private boolean hostSeen = false;
	private boolean headersEnded = false;

	int contentLength;

	boolean chunked = false;

	public BodyState(ParserState owner) { super(owner); }

	protected abstract ParserState createNextState();

	@Override
    public final ParserState nextState() {
        ParserState state;

        if (headersEnded) {
            state = createNextState();
        } else {
            // The buffer is emptied so the next header line starts fresh instead of being appended
            // to this one.
            buffer.length = 0;
            state = this;
        }

        return state;
    }

	@Override
    public final ParserState eofState() {
        // At end of input, control passes to a CrlfState that makes this state current again once
        // a newline arrives.
        buffer.length = 0;
        return new CrlfState(this);
    }

	@Override
	protected final int minLength() {
		return 32;
	}

	@Override
	protected final int maxLength() {
		return 128;
	}

	@Override
	public final boolean processLine(LineBuffer buffer) {
		boolean success = false;

		// An empty line (or a lone CR) ends the header block
		if ((this.buffer.length == 0 ||
				(this.buffer.length == 1 && this.buffer.data[0] == '\r'))) {
			headersEnded = true;
			success = true;
		} else {
			try {
				// The split is on the first colon only, so "Host: example.com:8080" gives name
				// "Host" and value "example.com:8080"; a line with no colon returns false.
				String[] kv = buffer.toString().split(":", 2);
				if (kv.length == 2) {
					success = true;
					String name = kv[0].trim();
					String value = kv[1].trim();
					// A negative or non-numeric length makes the line fail, and a later
					// Content-Length after a valid one is ignored.
					if (!hasContentLength && name.equalsIgnoreCase("content-length")) {		
						int length = Integer.parseInt(value);
						if (length >= 0) {
							hasContentLength = true;
							contentLength = length;
						} else {
							success = false;
						}
					} else if (name.equalsIgnoreCase("transfer-encoding")) {
						// A later Transfer-Encoding overrides an earlier one, and the whole value
						// is compared, so "gzip, chunked" does not count as chunked.
						chunked = value.equalsIgnoreCase("chunked");
					} else if (!hostSeen && name.equalsIgnoreCase("host") && value != null) {
						hostSeen = true;
						listener.setHost(value);
					}
				}
			} catch (NumberFormatException e) {
				success = false;
			}
		}

		return success;
	}
}
