/*
 * Maps each recall risk level to a color, from yellow for zero risk through orange to red for
 * extreme risk.
 */
package com.telvedex.sdk.utils;

import android.graphics.Color;

public class RecallRankColor {

    public enum RecallRank {
        // @formatter:off
        ZERO_RISK,
        LOW_RISK,
        MEDIUM_RISK,
        HIGH_RISK,
        EXTREME_RISK
        // @formatter:on
    }

    public static int getColorForRank(RecallRank rank) {
        // Orange is also the fallback, and a null rank throws NullPointerException at the switch.
        switch (rank) {
            case ZERO_RISK:
                return Color.parseColor("#FFFF00");
            case LOW_RISK:
                return Color.parseColor("#FFBB00");
            case MEDIUM_RISK:
                return Color.parseColor("#FF8800");
            case HIGH_RISK:
                return Color.parseColor("#FF4400");
            case EXTREME_RISK:
                return Color.parseColor("#FF0000");
            default:
                return Color.parseColor("#FF8800");
        }
    }
}
