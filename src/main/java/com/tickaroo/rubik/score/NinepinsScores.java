package com.tickaroo.rubik.score;

/**
 * Home (1) and away (2) totals of a ninepins game: match points and set points (both tenths),
 * pins and sudden victory throws.
 */
public class NinepinsScores {

    public int mp1, mp2;
    public int sp1, sp2;
    public int pins1, pins2;
    public int sv1, sv2;

    public void add(NinepinsScores other) {
        mp1 += other.mp1;
        mp2 += other.mp2;
        sp1 += other.sp1;
        sp2 += other.sp2;
        pins1 += other.pins1;
        pins2 += other.pins2;
        sv1 += other.sv1;
        sv2 += other.sv2;
    }
}
