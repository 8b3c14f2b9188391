/*
 * Skips characters up to the next newline for the state it was created with. Each character is
 * counted; a newline finishes the line in that state and makes it current again, and end of stream
 * moves to DONE.
 */
package com.crittercism.internal;

public final class CrlfState extends ParserState {

	private ParserState next;

	public CrlfState(ParserState next) {
		super(next);
		this.next = next;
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
		boolean finished = false;

		if (ch == -1) {
			listener.setNextState(DoneState.DONE);
			finished = true;
		} else {
			count += 1;
			if ((char) ch == '\n') {
			    // finishLine receives getCount(), which already includes the newline just counted.
			    next.finishLine(getCount());
			    listener.setNextState(next);
			    finished = true;
			}
		}

		return finished;
	}


}
