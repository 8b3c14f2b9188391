/*
 * One hop of a traced route, with its host, hop number and latency; the latency is -1 until it is
 * set.
 */
package com.alvonia.insight.results.speedtest;

/**
 * Holds the route element data
 */
public class RouteElement implements Cloneable {

    public RouteElement() { }

    public String Host = "";
    public int Hop;
    public double Latency = -1d;

    /**
     * A field-wise copy is complete here because every field is a primitive or a String.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
