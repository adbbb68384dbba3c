package com.solravo.android.chesstimer;

import android.app.Application;

/**
 * All clock state is static and shared by every activity in the process; resetClocks puts it back
 * to a fresh game.
 */
public class ctApplication extends Application {

    public static long tickDeltaMs; // Time difference between ticks

    public static long baseTimeMs = 300000L; // 5 minutes

    public static long whiteRemainingMs;
    public static long blackRemainingMs;
    public static long whiteTimeMs;
    public static long blackTimeMs;

    public static long defaultTimeMs;

    public static long extraTimeMs = 0;
    public static long stepMs = 5000;
    public static long bonusMs = 30000;

    public static long baseLimitMs = 0;
    public static long whiteBaseLimitMs = 0;
    public static long bronsteinDelayMs = 1 * 1000;
    public static long incrementMs = 1 * 1000;
    public static long whiteLimitMs = 60000L; // Maximum time white can consume
    public static long blackLimitMs = 60000L; // Maximum time black can consume
    public static long whiteConsumedMs = 0; // Counts toward reaching the limit
    public static long blackConsumedMs = 0; // Counts toward reaching the limit
    public static int whiteMoves = 0;
    public static int blackMoves = 0;

    /**
     * Size of one press, or of one 200 ms repeat step.
     */
    protected static long adjustStepMs = 30000; // Value added to or subtracted
    // from the times in the settings

    public static boolean touchEnabled = true;

    public static int timerMode = 0;

    static boolean soundOn = true;

    // TimerActivity shows R.layout.main when true, R.layout.main_over otherwise
    public static boolean standardLayout = true;

    // Fischer increments each side has earned this game
    public static long whiteIncrementTotal = 0;
    public static long blackIncrementTotal = 0;

    public static long getWhiteLimit() {
        return whiteLimitMs;
    }

    public static long getBlackLimit() {
        return blackLimitMs;
    }

    public static long whiteAllowedTime() {
        return whiteLimitMs + whiteIncrementTotal;
    }

    public static long blackAllowedTime() {
        return blackLimitMs + blackIncrementTotal;
    }

    /**
     * Shows minutes, seconds and tenths; minutes never wrap into hours. For example, 65432 gives
     * "1:05:4" and -1500 gives "- 0:01:5".
     */
    public static String formatTime(long milliseconds) {
        String sign = "";
        if (milliseconds < 0) {
            milliseconds *= -1;
            sign = "- ";
        }

        int seconds = (int) (milliseconds / 1000);
        int minutes = seconds / 60;

        seconds %= 60;

        milliseconds %= 1000;

        return sign + minutes + ":" + String.format("%02d", seconds) + ":" + String.format("%03d", milliseconds).substring(0, 1);
    }

    public static String formatTimeNoTenths(long milliseconds) {
        String sign = "";
        if (milliseconds < 0) {
            milliseconds *= -1;
            sign = "- ";
        }

        int seconds = (int) (milliseconds / 1000);
        int minutes = seconds / 60;

        seconds %= 60;

        return sign + minutes + ":" + String.format("%02d", seconds);
    }

    /**
     * First two digits of the millisecond part; expects a non-negative value. For example, 1432
     * gives ": 43".
     */
    public static String formatTenths(long milliseconds) {
        return ": " + String.format("%03d", milliseconds % 1000).substring(0, 2);
    }

    // Set up sandtimers
    public static void resetClocks() {

        // Default everything to base limit, adjust within case as appropriate
        whiteLimitMs = baseLimitMs;
        blackLimitMs = baseLimitMs;

        // Modes 1 to 3 give white whiteBaseLimitMs, black baseLimitMs; mode 0 and any other value
        // keep both at baseLimitMs.
        switch (timerMode) {

            case 0:
                whiteLimitMs = baseLimitMs;
                blackLimitMs = baseLimitMs;
                break;

            case 1:
                whiteLimitMs = whiteBaseLimitMs;
                blackLimitMs = baseLimitMs;
                break;

            case 2:
            case 3:
                whiteLimitMs = whiteBaseLimitMs;
                blackLimitMs = baseLimitMs;

                break;

        }

        // Counters restart at zero, so remaining time starts at the full limit.
        whiteConsumedMs = 0;
        blackConsumedMs = 0;
        whiteMoves = 0;
        blackMoves = 0;
        whiteIncrementTotal = 0;
        blackIncrementTotal = 0;
        tickDeltaMs = 0;
        whiteRemainingMs = whiteLimitMs;
        blackRemainingMs = blackLimitMs;
        whiteTimeMs = 0; // Move time for each player
        blackTimeMs = 0; // Move time for each player

    }

    /**
     * Always two-digit minutes. For example, 65000 gives "01:05".
     */
    public static String formatMinutesSeconds(long milliseconds) {
        String sign = ""; // Negative times not handled in this case

        int seconds = (int) (milliseconds / 1000);
        int minutes = seconds / 60;

        seconds %= 60;

        return sign + String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

}
