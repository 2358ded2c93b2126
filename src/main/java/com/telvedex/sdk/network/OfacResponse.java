package com.telvedex.sdk.network;

import java.util.List;

/**
 * Result of the OFAC watch-list check. GsonModule's OfacResponseDeserializer fills the fields from
 * the reply's ValidationErrorCodes and WatchListResponse.
 */
public class OfacResponse {

    public List<Integer> errorCodes;

    public List<String> errors;

    public int numberOfMatches;

    /** Null when there was no match. */
    public List<String> matchCriteria;
}
