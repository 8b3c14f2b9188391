/*
 * Pairs an index with an answer string.
 */
package com.alvonia.insight.data;

public class QuestionAnswerPair implements Cloneable {
	public int Index = 0;
	public String Answer = "";
	
	public QuestionAnswerPair(int vIndex, String vAnswer) {
		Index = vIndex;
		Answer = vAnswer;
	}
	
	/**
	 * Shallow copy; both copies share one answer string, which cannot change.
	 */
	public Object clone() throws CloneNotSupportedException {
		return (Object)super.clone();
	}

}
