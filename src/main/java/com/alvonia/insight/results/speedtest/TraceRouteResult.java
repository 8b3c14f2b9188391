/*
 * Holds a trace route as an array of RouteElement hops, which starts empty, and copies it deeply
 * on clone.
 */
package com.alvonia.insight.results.speedtest;

/**
 * Trace route results
 */
public class TraceRouteResult implements Cloneable {

    public TraceRouteResult() { }

    public RouteElement[] Route;

    {
        Route = new RouteElement[0];
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Both the array and each element are cloned, so editing a copy's hops leaves the original
        // untouched; a null entry would throw NullPointerException.
        TraceRouteResult result = (TraceRouteResult)super.clone();

        result.Route = new RouteElement[Route.length];
        for (int i = 0; i < Route.length; i++) {
            result.Route[i] = (RouteElement)Route[i].clone();
        }

        return result;
    }
}
