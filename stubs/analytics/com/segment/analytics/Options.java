// Stand-in for the analytics service's client: per-call options (none are used).
package com.segment.analytics;

public class Options {
}
