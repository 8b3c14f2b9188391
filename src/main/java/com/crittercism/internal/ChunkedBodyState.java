package com.crittercism.internal;

/**
 * A chunked body: size lines in hex (extensions after ';' ignored), each chunk's data and its CRLF,
 * then the trailer lines up to a blank one. The data bytes are reported as the content length.
 */
public final class ChunkedBodyState extends ParserState {
	private int remaining = -1; // bytes of the current chunk still to read; -1 while reading a line
	private boolean trailer = false;
	private int bodyLength = 0;

	public ChunkedBodyState(ParserState owner) {
		super(owner);
	}

	@Override
	public final ParserState nextState() {
		if (trailer && buffer.substring(buffer.length).length() == 0) {
			listener.setContentLength(bodyLength);
			return listener.getNextState();
		}
		// Staying in this state clears the line for the next one.
		buffer.length = 0;
		return this;
	}

	@Override
	public final ParserState eofState() {
		return DoneState.DONE;
	}

	@Override
	protected final int minLength() {
		return 16;
	}

	@Override
	protected final int maxLength() {
		// A size or trailer line longer than 256 chars leaves through eofState.
		return 256;
	}

	@Override
	public final boolean processLine(LineBuffer buffer) {
		if (trailer) {
			return true;
		}
		String line = buffer.substring(buffer.length);
		int ext = line.indexOf(';');
		try {
			// Example: "1a;name=x" parses as 26.
			int size = Integer.parseInt((ext >= 0 ? line.substring(0, ext) : line).trim(), 16);
			if (size < 0) {
				return false;
			}
			// A zero size starts the trailer, read as lines until a blank one.
			trailer = size == 0;
			// Example: size 26 reads 28 bytes, and the last 2 are the CRLF, not body.
			remaining = size == 0 ? -1 : size + 2; // the data and its CRLF
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public final boolean consume(int ch) {
		// Lines and end of stream go through the line-reading path.
		if (remaining < 0 || ch == -1) {
			return super.consume(ch);
		}
		count += 1;
		// Only the first size bytes count toward the body; the CRLF does not.
		if (remaining > 2) {
			bodyLength += 1;
		}
		// After the CRLF, goes back to reading the next size line.
		remaining = remaining == 1 ? -1 : remaining - 1;
		return false;
	}
}
