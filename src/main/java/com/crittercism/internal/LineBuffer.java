package com.crittercism.internal;

/** The bytes of the line being read, as chars; grows up to the owning state's maxLength. */
public final class LineBuffer {
	public int length;
	public char[] data;

	public LineBuffer(int capacity) {
		// At least 1, so doubling in append always grows the array.
		data = new char[Math.max(capacity, 1)];
	}

	void append(char ch) {
		if (length == data.length) {
			// Doubles when full; the owning state's maxLength check caps the growth.
			data = java.util.Arrays.copyOf(data, data.length * 2);
		}
		data[length++] = ch;
	}

	/** The first end chars, without the line's trailing CR. */
	public String substring(int end) {
		if (end > 0 && data[end - 1] == '\r') {
			end--;
		}
		return new String(data, 0, end);
	}

	@Override
	public String toString() {
		return new String(data, 0, length);
	}
}
