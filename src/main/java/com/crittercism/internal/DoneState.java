/*
 * Terminal parser state: one shared instance that parses nothing more, only counting the bytes it
 * is fed and reporting each feed as not handled.
 */
package com.crittercism.internal;

public final class DoneState extends ParserState {

	/**
	 * It is built with a null listener, so none of its methods may use listener.
	 */
	public static final DoneState DONE = new DoneState(); 

	private DoneState() {
		super((ParserListener) null);
	}

	@Override
	public final ParserState nextState() {
		return this;
	}

	@Override
	protected final int minLength() {
		return 0;
	}

	@Override
	protected final int maxLength() {
		return 0;
	}

	@Override
	public final ParserState eofState() {
		return this;
	}

	@Override
	public final boolean processLine(LineBuffer buffer) {
		return true;
	}

	@Override
	public final boolean consume(int ch) {
		count += 1;
		return false;
	}

	@Override
	public final int consumeBytes(byte[] buf, int offset, int length) {
		count += length;
		// Returns -1 where consume returns false, but count still grows by the full length.
		return -1;
	}

}
