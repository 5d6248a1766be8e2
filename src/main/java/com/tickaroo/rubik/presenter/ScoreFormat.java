package com.tickaroo.rubik.presenter;

/**
 * Whether a scoreboard shows all its scores or only the main one.
 */
public enum ScoreFormat {
    Full, OneScore
}
