/*
 * Static helpers that find the minimum, maximum, sum of the two lowest, and second lowest among
 * two to six doubles. Larger overloads nest the smaller ones, and minposition reports the 1-based
 * argument position of the minimum. Comparisons are strict, so minposition reports the later of
 * tied arguments.
 */
package com.alrebex.db;

public class functions {
    public functions() {
    }
    /**
     * Sums the smallest and second smallest of three values, e.g. (5, 3, 4) gives 3 + 4 = 7.
     */
    public static double total2lowest(double val1, double val2, double val3) {
        return (minimum(val1, val2, val3) + secondlowest(val1, val2, val3));
    }

    public static double minimum(double val1, double val2) {
        if (val1 < val2) {
            return val1;
        }
        return val2;
    }

    /**
     * Equal values return 2, since only a strictly smaller first value wins.
     */
    public static int minposition(double val1, double val2) { // 1-based position of the smaller value
        if (val1 < val2) {
            return 1;
        }
        return 2;
    }

    public static double minimum(double val1, double val2, double val3) {
        return minimum(minimum(val1, val2), val3);
    }

    /**
     * Compares the smaller of the first two with val3; if it is strictly smaller, the answer comes
     * from the first two, otherwise position 3 wins, e.g. (4, 2, 2) gives 3.
     */
    public static int minposition(double val1, double val2, double val3) {
        if (minposition(minimum(val1, val2), val3) == 1)
            return minposition(val1, val2);
        return 3;
    }

    public static double minimum(double val1, double val2, double val3, double val4) {
        return minimum(minimum(val1, val2), minimum(val3, val4));
    }

    public static int minposition(double val1, double val2, double val3, double val4) {
        if (minposition(minimum(val1, val2, val3), val4) == 1)
            return minposition(val1, val2, val3);
        return 4;
    }

    public static double minimum(double val1, double val2, double val3, double val4, double val5) {
        return minimum(minimum(val1, val2, val3), minimum(val4, val5));
    }

    public static int minposition(double val1, double val2, double val3, double val4, double val5) {
        if (minposition(minimum(val1, val2, val3, val4), val5) == 1)
            return minposition(val1, val2, val3, val4);
        return 5;
    }

    /**
     * Splits the six values into two triples and takes the smaller of their two minima.
     */
    public static double minimum(double val1, double val2, double val3, double val4, double val5, double val6) {
        return minimum(minimum(val1, val2, val3), minimum(val4, val5, val6));
    }

    public static int minposition(double val1, double val2, double val3, double val4, double val5, double val6) {
        if (minposition(minimum(val1, val2, val3, val4, val5), val6) == 1)
            return minposition(val1, val2, val3, val4, val5);
        return 6;
    }

    /**
     * Returns val2 on a tie; the three-value form nests two of these comparisons.
     */
    public static double maximum(double val1, double val2) {
        if (val1 > val2) {
            return val1;
        }
        return val2;
    }

    public static double maximum(double val1, double val2, double val3) {
        return maximum(maximum(val1, val2), val3);
    }

    /**
     * Drops the first argument equal to the minimum and takes the minimum of the rest, so a
     * duplicate minimum survives: (1, 1, 5) gives 1.
     */
    public static double secondlowest(double val1, double val2, double val3) {
        double res = minimum(val1, val2, val3);
        if (res == val1) {
            return minimum(val2, val3);
        } else if (res == val2) {
            return minimum(val1, val3);
        } else {
            return minimum(val1, val2);
        }
    }

    public static double secondlowest(double val1, double val2, double val3, double val4) {
        double res = minimum(val1, val2, val3, val4);
        if (res == val1) {
            return minimum(val2, val3, val4);
        } else if (res == val2) {
            return minimum(val1, val3, val4);
        } else if (res == val3) {
            return minimum(val1, val2, val4);
        } else {
            return minimum(val1, val2, val3);
        }
    }

    /**
     * Same removal rule across six values; the chain tests positions in order, so only the first
     * matching argument is excluded.
     */
    public static double secondlowest(double val1, double val2, double val3, double val4, double val5,
                                      double val6) {
        double res = minimum(val1, val2, val3, val4, val5, val6);
        if (res == val1) {
            return minimum(val2, val3, val4, val5, val6);
        } else if (res == val2) {
            return minimum(val1, val3, val4, val5, val6);
        } else if (res == val3) {
            return minimum(val1, val2, val4, val5, val6);
        } else if (res == val4) {
            return minimum(val1, val2, val3, val5, val6);
        } else if (res == val5) {
            return minimum(val1, val2, val3, val4, val6);
        } else {
            return minimum(val1, val2, val3, val4, val5);
        }
    }

    /**
     * Prints the minimum, position and second lowest for six-value samples; the first sample gives
     * 0.12, 1 and 0.3, and the last gives 0.3, 6 and 1.
     */
    public static void main(String[] args) {
        try {
            System.out.println(minimum(0.12,0.3,4d,2d,4d,7d));
            System.out.println(minposition(0.12,0.3,4d,2d,4d,7d));
            System.out.println(secondlowest(0.12,0.3,4d,2d,4d,7d));
            System.out.println(minimum(0.12,0.1,4d,2d,4d,7d));
            System.out.println(minposition(0.12,0.1,4d,2d,4d,7d));
            System.out.println(secondlowest(0.12,0.1,4d,2d,4d,7d));
            System.out.println(minimum(4.12,2.3,4d,2d,4d,7d));
            System.out.println(minposition(4.12,2.3,4d,2d,4d,7d));
            System.out.println(secondlowest(4.12,2.3,4d,2d,4d,7d));
            System.out.println(minimum(4.12,2.3,1d,2d,4d,7d));
            System.out.println(minposition(4.12,2.3,1d,2d,4d,7d));
            System.out.println(secondlowest(4.12,2.3,1d,2d,4d,7d));
            System.out.println(minimum(4.12,2.3,4d,2d,1d,7d));
            System.out.println(minposition(4.12,2.3,4d,2d,1d,7d));
            System.out.println(secondlowest(4.12,2.3,4d,2d,1d,7d));
            System.out.println(minimum(4.12,2.3,4d,2d,1d,0.3));
            System.out.println(minposition(4.12,2.3,4d,2d,1d,0.3));
            System.out.println(secondlowest(4.12,2.3,4d,2d,1d,0.3));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
