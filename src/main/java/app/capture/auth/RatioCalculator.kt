package app.capture.auth

internal class RatioCalculator {
    /**
     * For example, ratio(2f, 5f) and ratio(5f, 2f) both give 2.5. Equal inputs take the second
     * branch, so ratio(0f, 0f) is -1.
     */
    companion object {

        // Larger value divided by the smaller one; -1 when the smaller one is zero
        @JvmStatic
        fun ratio(obStandard: Float, obCheck: Float) =
                if (obStandard < obCheck) {
                    if (obStandard == 0f) {
                        -1f
                    } else {
                        obCheck / obStandard
                    }
                }
                else {
                    if (obCheck == 0f) {
                        -1f
                    } else {
                        obStandard / obCheck
                    }
                }
    }
}
