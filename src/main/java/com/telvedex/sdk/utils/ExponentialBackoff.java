package com.telvedex.sdk.utils;

import timber.log.Timber;

import java.util.Random;

/**
 * Randomized wait time that grows with the attempt number.
 */
public class ExponentialBackoff {

    /**
     * Returns a randomized backoff for the given attempt number
     *
     * @param attempt - if we're on the 5th attempt, this is 5
     */
    public static long calculateBackoff(int attempt) {
        Random r = new Random();
        // The multiplier is 0 to 6, so attempt 5 yields 0 to 30. The result can be zero and grows
        // linearly with attempt.
        long rand = r.nextInt(7);
        long backoff = attempt * rand;
        Timber.d("Calculating Exponential Backoff for attempt " + attempt + " and rand " + rand + " = " + backoff);
        return backoff;
    }

}
