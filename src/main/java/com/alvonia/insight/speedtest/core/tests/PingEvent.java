package com.alvonia.insight.speedtest.core.tests;

/**
 * One answered ping of a TCP ping test; the engine that sends it is not part of this code.
 */
public class PingEvent {
}
