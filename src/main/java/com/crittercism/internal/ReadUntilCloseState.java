/*
 * Body state for a response with neither a length nor chunking. It counts every byte until end of
 * stream, then reports that count as the content length and moves to DONE.
 */
package com.crittercism.internal;

public final class ReadUntilCloseState extends ParserState {

  public ReadUntilCloseState(ParserState owner) {
    super(owner);
  }

  @Override
  protected final int minLength() {
    return 0;
  }

  @Override
  protected final int maxLength() {
    // The limit is unbounded because this state overrides consume and consumeBytes to count bytes
    // rather than collect a line.
    return Integer.MAX_VALUE;
  }

  @Override
  public final ParserState nextState() {
    return DoneState.DONE;
  }

  @Override
  public final ParserState eofState() {
    return DoneState.DONE;
  }

  @Override
  public final boolean consume(int ch) {
    if (ch == -1) {
      listener.setContentLength(getCount());
      listener.setNextState(DoneState.DONE);
      return true;
    } else {
      count += 1;
      return false;
    }
  }

  @Override
  public final int consumeBytes(byte[] buf, int offset, int length) {
    int size;

    // A length of -1 marks end of stream, as with InputStream.read, and ends the body just as
    // consume(-1) and finish() do.
    if (length == -1) {
      listener.setContentLength(getCount());
      listener.setNextState(DoneState.DONE);
      size = -1;
    } else {
      count += length;
      size = length;
    }

    return size;
  }

  @Override
  public final void finish() {
    listener.setContentLength(getCount());
    listener.setNextState(DoneState.DONE);
  }

  @Override
  public final boolean processLine(LineBuffer buffer) {
    return true;
  }
}
