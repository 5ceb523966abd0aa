/*
 * Checks the score helpers on worked numbers: minposition counts from 1, so the 1d in fourth place
 * gives 4, and total2lowest(5, 3, 4) adds 3 and 4 to give 7.
 */
package com.alrebex.db;

import static org.junit.Assert.*;

import org.junit.Test;

public class FunctionsTest {

    @Test
    public void bestOfScores() {
        assertEquals(0.12, functions.minimum(0.12, 0.3, 4d, 2d, 4d, 7d), 0);
        assertEquals(7d, functions.maximum(5d, 7d, 3d), 0);
        assertEquals(4, functions.minposition(4.12, 2.3, 4d, 1d, 4d, 7d));
        assertEquals(2d, functions.secondlowest(4.12, 2.3, 4d, 2d, 1d, 7d), 0);
        assertEquals(7d, functions.total2lowest(5d, 3d, 4d), 0);
    }

    @Test
    public void tiesGoToLaterPositionAndRepeatedMinimumCountsTwice() {
        // Equal minima at positions 1 and 3 give 3; in (1, 1, 5) the second 1 is the second
        // lowest.
        assertEquals(3, functions.minposition(2d, 5d, 2d));
        assertEquals(2, functions.minposition(1d, 1d));
        assertEquals(1d, functions.secondlowest(1d, 1d, 5d), 0);
        assertEquals(3d, functions.secondlowest(4d, 3d, 3d, 9d), 0);
    }
}
