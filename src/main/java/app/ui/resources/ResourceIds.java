/*
 * Publishes two kinds of public static final data and no behavior: int constants with small values
 * from 0 to 64, and int arrays of values near 16.8 million or 2.13 billion. The int constants are
 * compile-time constants, so the compiler copies each value into every class that reads it, and
 * such a read does not initialize this class; changing one means recompiling its users. The arrays
 * are created in declaration order when the class is initialized, for example by the first read of
 * an array field, and every reader then shares those objects. A constant used as a position in an
 * array must be below that array's length.
 */
package app.ui.resources;

/**
 * Attribute id arrays and the attribute indexes into them.
 */
public abstract class ResourceIds {
    /**
     * A0 through Z0 rise by one from 10 to 35, continuing r0 through z0 (0 to 9, with 2 skipped)
     * and followed by a1 through e1. Equal values occur across runs: A0, g0, B2 and O are all 10.
     * As plain ints they are interchangeable, so nothing in the type ties a constant to one array.
     * Using one with the wrong array returns a different element, or throws once the value is past
     * that array's end.
     */
    public static final int A0 = 10;
    /**
     * A2 through H2 take 9 to 16, one past z2 = 8, but I2 jumps to 19. No name with the 2 suffix
     * holds 17 or 18, so code stepping from H2 to I2 skips two positions.
     */
    public static final int A2 = 9;
    /**
     * A3 is 2, the same as F3, Y3 and a3, so a test such as A3 == F3 is true even though the names
     * differ.
     */
    public static final int A3 = 2;
    /**
     * A4 and A6 both hold 14. A4 starts the uppercase 4 run, which goes from 14 up to R4 = 33 and
     * picks up one past j4 = 13.
     */
    public static final int A4 = 14;
    /**
     * A5 to D5 (4 to 7) follow w5 to z5 (0 to 3), so the lower- and uppercase names together give
     * one unbroken run from 0 to 7.
     */
    public static final int A5 = 4;
    public static final int A6 = 14;
    /**
     * A7 to G7 run from 48 to 54, continuing a7 to z7 (22 to 47). I7 to O7 then end the run at 64,
     * the largest constant in the class. An array indexed with 64 needs at least 65 elements,
     * while a one-element array such as b accepts only index 0.
     */
    public static final int A7 = 48;
    public static final int B0 = 11;
    public static final int B2 = 10;
    public static final int B4 = 15;
    public static final int B5 = 5;
    public static final int B7 = 49;
    public static final int C0 = 12;
    public static final int C2 = 11;
    public static final int C4 = 16;
    public static final int C5 = 6;
    /**
     * C6 and E6 are both 0. E6 starts the unbroken run E6 to Z6 (0 to 21), so C6 repeats that
     * run's first value.
     */
    public static final int C6 = 0;
    public static final int C7 = 50;
    public static final int D0 = 13;
    public static final int D2 = 12;
    public static final int D3 = 0;
    public static final int D4 = 17;
    public static final int D5 = 7;
    public static final int D7 = 51;
    /**
     * Single-letter names are split by type. E to P here (0 to 11), T, U, W to Z, l to s and v to
     * x are int constants. A to D, Q, R, S, V, a to k, t, u, y and z are int arrays further down.
     * The declared type, not the name, tells which is which.
     */
    public static final int E = 0;
    public static final int E0 = 14;
    public static final int E2 = 13;
    public static final int E3 = 1;
    public static final int E4 = 18;
    public static final int E6 = 0;
    public static final int E7 = 52;
    public static final int F = 1;
    public static final int F0 = 15;
    public static final int F2 = 14;
    public static final int F3 = 2;
    public static final int F4 = 19;
    public static final int F6 = 1;
    public static final int F7 = 53;
    public static final int G = 2;
    public static final int G0 = 16;
    public static final int G2 = 15;
    public static final int G4 = 20;
    public static final int G6 = 2;
    public static final int G7 = 54;
    public static final int H = 3;
    public static final int H0 = 17;
    public static final int H2 = 16;
    public static final int H4 = 21;
    public static final int H6 = 3;
    /**
     * H7 is 57, three above G7 = 54, so 55 and 56 have no name in the 7 run. From here the run is
     * unbroken again up to O7 = 64.
     */
    public static final int H7 = 57;
    public static final int I = 4;
    public static final int I0 = 18;
    public static final int I2 = 19;
    public static final int I4 = 22;
    public static final int I6 = 4;
    public static final int I7 = 58;
    public static final int J = 5;
    public static final int J0 = 19;
    public static final int J2 = 20;
    public static final int J4 = 23;
    public static final int J6 = 5;
    public static final int J7 = 59;
    public static final int K = 6;
    public static final int K0 = 20;
    /**
     * K1 and L1 are 0 and 1. This is one of several short runs that restart at 0: O1; Q1 and R1;
     * V1 to X1; g1 to m1; p1 and q1; s1 to u1. A constant's value alone therefore does not show
     * which run it goes with.
     */
    public static final int K1 = 0;
    public static final int K4 = 24;
    public static final int K6 = 6;
    public static final int K7 = 60;
    public static final int L = 7;
    public static final int L0 = 21;
    public static final int L1 = 1;
    /**
     * L2, M2 and N2 are 0, 1 and 2, and P2 and Q2 are 1 and 2 again before R2 = 3. So M2 equals P2
     * and N2 equals Q2. R2 onward continues through z2 = 8, with 5 skipped between S2 and T2.
     */
    public static final int L2 = 0;
    public static final int L4 = 25;
    public static final int L6 = 7;
    public static final int L7 = 61;
    public static final int M = 8;
    public static final int M0 = 22;
    public static final int M2 = 1;
    public static final int M4 = 26;
    public static final int M6 = 8;
    public static final int M7 = 62;
    public static final int N = 9;
    public static final int N0 = 23;
    public static final int N2 = 2;
    /**
     * N4 is 29 while M4 is 26, which leaves 27 and 28 without a name in the uppercase 4 run. O4 to
     * R4 then continue without a gap to 33.
     */
    public static final int N4 = 29;
    /**
     * N5 to Z5 rise from 0 to 12 with no gap. This run is separate from w5 to z5 and A5 to D5,
     * which also start at 0, so N5 and w5 are equal.
     */
    public static final int N5 = 0;
    public static final int N6 = 9;
    public static final int N7 = 63;
    public static final int O = 10;
    public static final int O0 = 24;
    public static final int O1 = 0;
    public static final int O4 = 30;
    public static final int O5 = 1;
    public static final int O6 = 10;
    public static final int O7 = 64;
    public static final int P = 11;
    public static final int P0 = 25;
    public static final int P2 = 1;
    public static final int P4 = 31;
    public static final int P5 = 2;
    public static final int P6 = 11;
    public static final int Q0 = 26;
    public static final int Q1 = 0;
    public static final int Q2 = 2;
    /**
     * Q3 to U3 run from 0 to 4. W3 to Z3 run from 0 to 3, and a3 to h3 then run from 2 to 9, so Y3
     * and a3 share 2 and Z3 and b3 share 3.
     */
    public static final int Q3 = 0;
    public static final int Q4 = 32;
    public static final int Q5 = 3;
    public static final int Q6 = 12;
    /**
     * Q7, R7 and S7 are 0, 1 and 2, far below a7 = 22 where the rest of the 7 suffix starts, so
     * they form a separate short run.
     */
    public static final int Q7 = 0;
    public static final int R0 = 27;
    public static final int R1 = 1;
    public static final int R2 = 3;
    public static final int R3 = 1;
    public static final int R4 = 33;
    public static final int R5 = 4;
    public static final int R6 = 13;
    public static final int R7 = 1;
    public static final int S0 = 28;
    public static final int S2 = 4;
    public static final int S3 = 2;
    public static final int S5 = 5;
    public static final int S6 = 14;
    public static final int S7 = 2;
    /**
     * T and U are 0 and 1, and W, X, Y and Z below are 0 to 3. These restart at 0 instead of
     * following P = 11.
     */
    public static final int T = 0;
    public static final int T0 = 29;
    public static final int T2 = 6;
    public static final int T3 = 3;
    public static final int T5 = 6;
    public static final int T6 = 15;
    public static final int U = 1;
    public static final int U0 = 30;
    public static final int U2 = 7;
    public static final int U3 = 4;
    public static final int U5 = 7;
    public static final int U6 = 16;
    public static final int V0 = 31;
    public static final int V1 = 0;
    public static final int V2 = 8;
    public static final int V5 = 8;
    public static final int V6 = 17;
    public static final int W = 0;
    public static final int W0 = 32;
    public static final int W1 = 1;
    public static final int W2 = 9;
    public static final int W3 = 0;
    public static final int W5 = 9;
    public static final int W6 = 18;
    public static final int X = 1;
    public static final int X0 = 33;
    public static final int X1 = 2;
    public static final int X3 = 1;
    public static final int X5 = 10;
    public static final int X6 = 19;
    public static final int Y = 2;
    public static final int Y0 = 34;
    public static final int Y2 = 0;
    public static final int Y3 = 2;
    /**
     * Y4 is 0 while every other uppercase 4 name is at least 14. It equals m4, the start of the
     * lowercase run m4 to z4 (0 to 13).
     */
    public static final int Y4 = 0;
    public static final int Y5 = 11;
    public static final int Y6 = 20;
    public static final int Z = 3;
    public static final int Z0 = 35;
    public static final int Z2 = 1;
    public static final int Z3 = 3;
    public static final int Z5 = 12;
    public static final int Z6 = 21;
    /**
     * a0 to n0 rise by one from 4 to 17, overlapping the values of u0 to z0 (4 to 9). So a0 and u0
     * are both 4, and f0 and z0 are both 9.
     */
    public static final int a0 = 4;
    /**
     * a1 to e1 are 36, 37, 39, 40 and 41. They start one past Z0 = 35, but c1 follows b1 with a
     * step of two, so 38 has no name.
     */
    public static final int a1 = 36;
    public static final int a3 = 2;
    /**
     * a4 to j4 run from 4 to 13 and lead straight into A4 = 14. The values 4 to 13 are also held
     * by q4 to z4, so for example j4 and z4 are both 13.
     */
    public static final int a4 = 4;
    /**
     * a6 to m6 run from 13 to 25, repeating values already taken by R6 to Z6 (13 to 21). For
     * example, a6 and R6 are both 13.
     */
    public static final int a6 = 13;
    public static final int a7 = 22;
    public static final int b0 = 5;
    public static final int b1 = 37;
    public static final int b3 = 3;
    public static final int b4 = 5;
    public static final int b6 = 14;
    public static final int b7 = 23;
    public static final int c0 = 6;
    public static final int c1 = 39;
    public static final int c3 = 4;
    public static final int c4 = 6;
    public static final int c6 = 15;
    public static final int c7 = 24;
    public static final int d0 = 7;
    public static final int d1 = 40;
    public static final int d3 = 5;
    public static final int d4 = 7;
    /**
     * d5, f5 and i5 are each 0. i5 starts the unbroken run i5 to r5 (0 to 9), while d5 and f5 have
     * no followers with the same suffix.
     */
    public static final int d5 = 0;
    public static final int d6 = 16;
    public static final int d7 = 25;
    public static final int e0 = 8;
    public static final int e1 = 41;
    public static final int e3 = 6;
    public static final int e4 = 8;
    public static final int e6 = 17;
    public static final int e7 = 26;
    public static final int f0 = 9;
    public static final int f3 = 7;
    public static final int f4 = 9;
    public static final int f5 = 0;
    public static final int f6 = 18;
    public static final int f7 = 27;
    public static final int g0 = 10;
    public static final int g1 = 0;
    public static final int g3 = 8;
    public static final int g4 = 10;
    public static final int g6 = 19;
    public static final int g7 = 28;
    public static final int h0 = 11;
    public static final int h1 = 1;
    public static final int h3 = 9;
    public static final int h4 = 11;
    public static final int h6 = 20;
    public static final int h7 = 29;
    public static final int i0 = 12;
    public static final int i1 = 2;
    public static final int i4 = 12;
    public static final int i5 = 0;
    public static final int i6 = 21;
    public static final int i7 = 30;
    public static final int j0 = 13;
    public static final int j1 = 3;
    public static final int j4 = 13;
    public static final int j5 = 1;
    public static final int j6 = 22;
    public static final int j7 = 31;
    public static final int k0 = 14;
    public static final int k1 = 4;
    public static final int k3 = 0;
    public static final int k5 = 2;
    public static final int k6 = 23;
    public static final int k7 = 32;
    /**
     * l to s are the values 0 to 7 in alphabetical order, and v, w and x further down restart at 0
     * to 2. They are ints, unlike the arrays named t, u, y and z.
     */
    public static final int l = 0;
    public static final int l0 = 15;
    public static final int l1 = 5;
    public static final int l3 = 1;
    public static final int l5 = 3;
    public static final int l6 = 24;
    public static final int l7 = 33;
    public static final int m = 1;
    public static final int m0 = 16;
    public static final int m1 = 6;
    public static final int m4 = 0;
    public static final int m5 = 4;
    public static final int m6 = 25;
    public static final int m7 = 34;
    public static final int n = 2;
    public static final int n0 = 17;
    public static final int n4 = 1;
    public static final int n5 = 5;
    public static final int n7 = 35;
    public static final int o = 3;
    public static final int o3 = 0;
    public static final int o4 = 2;
    public static final int o5 = 6;
    public static final int o6 = 0;
    public static final int o7 = 36;
    public static final int p = 4;
    public static final int p1 = 0;
    public static final int p2 = 0;
    public static final int p3 = 1;
    public static final int p4 = 3;
    public static final int p5 = 7;
    public static final int p6 = 1;
    public static final int p7 = 37;
    public static final int q = 5;
    public static final int q1 = 1;
    public static final int q4 = 4;
    public static final int q5 = 8;
    public static final int q6 = 2;
    public static final int q7 = 38;
    public static final int r = 6;
    public static final int r0 = 0;
    public static final int r2 = 0;
    public static final int r3 = 0;
    public static final int r4 = 5;
    public static final int r5 = 9;
    public static final int r6 = 3;
    public static final int r7 = 39;
    public static final int s = 7;
    public static final int s0 = 1;
    public static final int s1 = 0;
    public static final int s2 = 1;
    public static final int s3 = 1;
    public static final int s4 = 6;
    public static final int s6 = 4;
    public static final int s7 = 40;
    /**
     * r0 and s0 are 0 and 1, and t0 is 3, so no name with the 0 suffix holds 2. From t0 the run
     * climbs without a gap to Z0 = 35.
     */
    public static final int t0 = 3;
    public static final int t1 = 1;
    public static final int t2 = 2;
    public static final int t4 = 7;
    public static final int t6 = 5;
    public static final int t7 = 41;
    public static final int u0 = 4;
    public static final int u1 = 2;
    public static final int u2 = 3;
    public static final int u3 = 0;
    public static final int u4 = 8;
    public static final int u6 = 6;
    public static final int u7 = 42;
    public static final int v = 0;
    public static final int v0 = 5;
    public static final int v2 = 4;
    public static final int v3 = 1;
    public static final int v4 = 9;
    public static final int v6 = 7;
    public static final int v7 = 43;
    public static final int w = 1;
    public static final int w0 = 6;
    public static final int w2 = 5;
    public static final int w3 = 2;
    public static final int w4 = 10;
    public static final int w5 = 0;
    public static final int w6 = 8;
    public static final int w7 = 44;
    public static final int x = 2;
    public static final int x0 = 7;
    public static final int x2 = 6;
    public static final int x4 = 11;
    public static final int x5 = 1;
    public static final int x6 = 9;
    public static final int x7 = 45;
    public static final int y0 = 8;
    public static final int y2 = 7;
    public static final int y3 = 0;
    public static final int y4 = 12;
    public static final int y5 = 2;
    public static final int y6 = 10;
    public static final int y7 = 46;
    public static final int z0 = 9;
    public static final int z2 = 8;
    public static final int z3 = 1;
    public static final int z4 = 13;
    public static final int z5 = 3;
    /**
     * o6 to y6 rise from 0 to 10, and z6 jumps to 12, so 11 has no name in this lowercase 6 run.
     */
    public static final int z6 = 12;
    public static final int z7 = 47;
    /**
     * a holds 29 ascending values, so its valid positions are 0 to 28. A value can sit at
     * different positions in different arrays: 2130968938 is at index 12 here, index 3 in k and
     * index 0 in H1. A position found in one array therefore cannot be reused for another. The
     * final modifier fixes only the field's reference; the elements themselves are shared by every
     * reader of the field.
     */
    public static final int[] a = new int[]{2130968640, 2130968647, 2130968648, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968889, 2130968906, 2130968907, 2130968938, 2130969042, 2130969050, 2130969056, 2130969057, 2130969061, 2130969080, 2130969104, 2130969229, 2130969327, 2130969376, 2130969383, 2130969384, 2130969486, 2130969490, 2130969617, 2130969630};
    /**
     * b holds one value, so only index 0 is valid. The same value is also the first element of E1,
     * j2 and l4.
     */
    public static final int[] b = new int[]{16842931};
    public static final int[] c = new int[]{16843071};
    /**
     * d is empty. Its length is 0, a loop over it runs zero times, and reading any index, even 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] d = new int[0];
    /**
     * e repeats a's first two values at the same positions, but after that the shared values move.
     * For example, 2130969042 is at index 3 here and at index 13 in a.
     */
    public static final int[] e = new int[]{2130968640, 2130968647, 2130968781, 2130969042, 2130969490, 2130969630};
    public static final int[] f = new int[]{2130968960, 2130969086};
    public static final int[] g = new int[]{16842994, 2130968701, 2130968702, 2130969218, 2130969219, 2130969323, 2130969440, 2130969442};
    /**
     * h has the same six values in the same order as G5, yet the two fields refer to separate
     * array objects. So h == G5 is false, while java.util.Arrays.equals(h, G5) is true.
     */
    public static final int[] h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] i = new int[]{16842960, 16843161};
    /**
     * j starts with the single value held by H5, and i ends with it. So index 0 of j, index 1 of i
     * and index 0 of H5 all hold the same number.
     */
    public static final int[] j = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] k = new int[]{16842964, 16843919, 16844096, 2130968938, 2130968961, 2130969206, 2130969207, 2130969476};
    public static final int[] t = new int[]{2130969469, 2130969470, 2130969473, 2130969474};
    public static final int[] u = new int[]{2130969202, 2130969203, 2130969204};
    public static final int[] y = new int[]{16843033, 2130969460, 2130969615, 2130969616};
    public static final int[] z = new int[]{16843074, 2130969611, 2130969612, 2130969613};
    public static final int[] A = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] B = new int[]{16842804, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968919, 2130968920, 2130968921, 2130968922, 2130968924, 2130968925, 2130968926, 2130968927, 2130968942, 2130968990, 2130969021, 2130969030, 2130969132, 2130969210, 2130969532, 2130969587};
    /**
     * C holds well over 65 values, so even the largest index constant, 64, stays inside its
     * bounds. Its two values near 16.8 million come first, at positions 0 and 1, followed by an
     * ascending run of larger values.
     */
    public static final int[] C = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968633, 2130968676, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968704, 2130968705, 2130968730, 2130968739, 2130968794, 2130968795, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801, 2130968818, 2130968820, 2130968831, 2130968859, 2130968903, 2130968904, 2130968905, 2130968909, 2130968914, 2130968931, 2130968932, 2130968935, 2130968936, 2130968937, 2130969056, 2130969074, 2130969214, 2130969215, 2130969216, 2130969217, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969353, 2130969354, 2130969355, 2130969375, 2130969377, 2130969391, 2130969393, 2130969394, 2130969395, 2130969419, 2130969420, 2130969421, 2130969422, 2130969452, 2130969453, 2130969497, 2130969555, 2130969557, 2130969558, 2130969559, 2130969561, 2130969562, 2130969563, 2130969564, 2130969575, 2130969576, 2130969632, 2130969633, 2130969635, 2130969636, 2130969668, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692};
    public static final int[] D = new int[]{2130968641, 2130968651, 2130968652, 2130968654, 2130968655, 2130968656, 2130969058, 2130969059, 2130969273, 2130969333, 2130969666, 2130969667};
    public static final int[] Q = new int[]{16843065, 2130969047, 2130969081, 2130969284, 2130969432, 2130969434, 2130969644, 2130969647, 2130969649};
    public static final int[] R = new int[]{2130968649, 2130968938, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130969051, 2130969326, 2130969346, 2130969348, 2130969349};
    public static final int[] S = new int[]{16843072, 2130969098};
    public static final int[] V = new int[]{16843039, 16843040, 16843840, 2130968649, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130969036, 2130969346, 2130969348, 2130969349, 2130969352, 2130969426, 2130969429};
    public static final int[] o0 = new int[]{2130968619};
    public static final int[] p0 = new int[]{16843071, 16843072, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714, 2130968850, 2130968851, 2130968853, 2130968854, 2130968856};
    /**
     * q0 lists 7 values near 16.8 million before 35 values near 2.13 billion, each group
     * ascending. That gives 42 elements, with valid positions 0 to 41.
     */
    public static final int[] q0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968733, 2130968734, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968755, 2130968756, 2130968757, 2130968759, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968952, 2130969049, 2130969062, 2130969066, 2130969406, 2130969426, 2130969429, 2130969437, 2130969577, 2130969592};
    public static final int[] f1 = new int[]{2130968732, 2130968751, 2130968752, 2130968753, 2130969423, 2130969443, 2130969444};
    public static final int[] n1 = new int[]{2130969082, 2130969084, 2130969085};
    public static final int[] o1 = new int[]{2130968770, 2130968773};
    public static final int[] r1 = new int[]{2130968771, 2130969261, 2130969424};
    public static final int[] v1 = new int[]{2130968785, 2130968786, 2130968787, 2130968857, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968977, 2130969032, 2130969276, 2130969414, 2130969416, 2130969477, 2130969617, 2130969619, 2130969620, 2130969627, 2130969631};
    public static final int[] w1 = new int[]{2130969140, 2130969141};
    public static final int[] x1 = new int[]{16843173, 16843551, 16844359, 2130968620, 2130969128};
    public static final int[] y1 = new int[]{16843015, 2130968699, 2130968706, 2130968707};
    /**
     * z1 and C1 agree for their first 13 elements, but C1 then inserts 16843189 and 16843190. As a
     * result, 16843551 is at index 13 in z1 but at index 15 in C1, and positions taken from one
     * are off by two in the other from that point on.
     */
    public static final int[] z1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968623, 2130968624, 2130968658, 2130968659, 2130968660, 2130968726, 2130968839, 2130968840, 2130968918, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969038, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969200, 2130969205, 2130969317, 2130969318, 2130969361, 2130969368, 2130969373, 2130969385, 2130969386, 2130969387, 2130969652, 2130969654, 2130969656, 2130969674};
    /**
     * A1 shares long stretches of values with z1, but its second element is 16842965 where z1 has
     * 16842960. Even the early positions of these look-alike arrays can hold different values.
     */
    public static final int[] A1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968658, 2130968659, 2130968660, 2130968726, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968836, 2130968839, 2130968840, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969038, 2130969134, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969200, 2130969201, 2130969205};
    public static final int[] B1 = new int[]{2130968842, 2130969372};
    /**
     * C1 differs from z1 only by a few inserted or missing values. Each insertion shifts the
     * positions of every later shared value, so indexes must match the exact array they are used
     * with.
     */
    public static final int[] C1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968623, 2130968624, 2130968658, 2130968659, 2130968660, 2130968726, 2130968835, 2130968839, 2130968840, 2130968902, 2130968918, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969038, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969200, 2130969205, 2130969317, 2130969318, 2130969361, 2130969368, 2130969373, 2130969387, 2130969654, 2130969656};
    public static final int[] D1 = new int[]{2130969127, 2130969475};
    public static final int[] E1 = new int[]{16842931, 2130969137, 2130969138, 2130969139, 2130969188, 2130969198, 2130969199};
    public static final int[] F1 = new int[]{2130968631, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968890, 2130968891, 2130968892, 2130969282};
    public static final int[] G1 = new int[]{2130968629, 2130968630, 2130968657, 2130968793, 2130968923, 2130969035, 2130969451, 2130969599};
    /**
     * H1 holds just 2130968938, the value at index 12 of a and index 3 of k; here it is at index
     * 0.
     */
    public static final int[] H1 = new int[]{2130968938};
    public static final int[] I1 = new int[]{2130968784, 2130968938, 2130968971, 2130969049, 2130969437, 2130969441};
    public static final int[] J1 = new int[]{2130968661, 2130968662};
    public static final int[] M1 = new int[]{16842766, 2130968649, 2130968650, 2130968675, 2130968938, 2130968952, 2130968983, 2130968984, 2130969049, 2130969060, 2130969275, 2130969382, 2130969406, 2130969426, 2130969429, 2130969437, 2130969663};
    /**
     * N1 holds only the first value of J1, so index 0 reads the same number from both, but index 1
     * exists only in J1.
     */
    public static final int[] N1 = new int[]{2130968661};
    public static final int[] P1 = new int[]{2130969116, 2130969211};
    public static final int[] S1 = new int[]{2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028};
    public static final int[] T1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969020, 2130969029, 2130969030, 2130969031, 2130969661};
    public static final int[] U1 = new int[]{16843017, 16843264, 2130969033};
    public static final int[] Y1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] Z1 = new int[]{16843173, 16844052};
    public static final int[] a2 = new int[]{2130968622, 2130968672, 2130968693, 2130968858, 2130968878, 2130969075, 2130969076, 2130969077, 2130969078, 2130969344, 2130969408, 2130969409, 2130969411, 2130969676};
    /**
     * b2's four values appear in the same order at positions 13 to 16 of V. Index 0 here therefore
     * corresponds to index 13 there.
     */
    public static final int[] b2 = new int[]{2130969346, 2130969348, 2130969349, 2130969352};
    public static final int[] c2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968882, 2130969034, 2130969317, 2130969319, 2130969652, 2130969654, 2130969656};
    public static final int[] d2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968882, 2130969034, 2130969317, 2130969319, 2130969654, 2130969656, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682};
    public static final int[] e2 = new int[]{2130968882, 2130968918, 2130969034, 2130969125, 2130969319, 2130969361, 2130969363, 2130969364, 2130969365, 2130969366, 2130969445, 2130969654};
    public static final int[] f2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968882, 2130969034, 2130969317, 2130969319, 2130969654, 2130969656, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681};
    public static final int[] g2 = new int[]{2130969034, 2130969319, 2130969320, 2130969321, 2130969335, 2130969337, 2130969338, 2130969658, 2130969659, 2130969660, 2130969670, 2130969671, 2130969672};
    public static final int[] h2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968658, 2130968659, 2130968660, 2130968726, 2130968839, 2130968840, 2130969038, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969200, 2130969205, 2130969274, 2130969278, 2130969283, 2130969287};
    public static final int[] i2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968907, 2130968912, 2130969279, 2130969435};
    public static final int[] j2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] k2 = new int[]{2130969079, 2130969083};
    public static final int[] l2 = new int[]{16843436, 16843437};
    public static final int[] m2 = new int[]{2130968642, 2130968643, 2130968644, 2130968645};
    public static final int[] n2 = new int[]{2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238};
    /**
     * o2's single value also sits at index 2 of g5.
     */
    public static final int[] o2 = new int[]{16843296};
    public static final int[] q2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968649, 2130968650, 2130968866, 2130968938, 2130969061, 2130969063, 2130969064, 2130969065, 2130969067, 2130969068, 2130969406, 2130969426, 2130969429, 2130969478, 2130969479};
    public static final int[] K2 = new int[]{2130968731, 2130969423, 2130969444};
    /**
     * O2's last value, 2130969695, is still below Integer.MAX_VALUE (2147483647). The literal is
     * therefore a positive int and needs no L suffix; a literal above that limit would not compile
     * as an int.
     */
    public static final int[] O2 = new int[]{16843277, 2130968893, 2130968894, 2130968895, 2130968896, 2130969332, 2130969392, 2130969693, 2130969694, 2130969695};
    public static final int[] X2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969095, 2130969109, 2130969110, 2130969117, 2130969118, 2130969122};
    public static final int[] i3 = new int[]{16843237, 2130968711, 2130968733, 2130968735, 2130968736, 2130968737, 2130969406, 2130969426, 2130969429, 2130969471, 2130969478, 2130969479};
    /**
     * j3 and n3, two lines apart, hold the same two values in the same order but are distinct
     * array objects. Editing one literal leaves the other unchanged.
     */
    public static final int[] j3 = new int[]{2130968706, 2130969664};
    public static final int[] m3 = new int[]{2130968908, 2130968910, 2130968911, 2130968913};
    public static final int[] n3 = new int[]{2130968706, 2130969664};
    public static final int[] q3 = new int[]{2130969426, 2130969429};
    /**
     * t3 and x3 end with the same two values but differ at index 0. Only their positions 1 and 2
     * read the same numbers.
     */
    public static final int[] t3 = new int[]{16843958, 16844159, 2130969210};
    public static final int[] x3 = new int[]{16842804, 16844159, 2130969210};
    public static final int[] B3 = new int[]{2130968772, 2130969126};
    public static final int[] C3 = new int[]{2130969326, 2130969487, 2130969618};
    public static final int[] G3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] H3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968621, 2130968843, 2130969067, 2130969068, 2130969334, 2130969433, 2130969638};
    public static final int[] I3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969381, 2130969480};
    public static final int[] J3 = new int[]{2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293};
    public static final int[] K3 = new int[]{2130968623, 2130968624, 2130968918, 2130969316, 2130969318, 2130969361, 2130969385, 2130969386, 2130969387, 2130969654};
    public static final int[] L3 = new int[]{2130969336, 2130969339};
    public static final int[] M3 = new int[]{2130968627, 2130968879, 2130969134, 2130969294, 2130969317, 2130969438};
    public static final int[] N3 = new int[]{2130968897, 2130969135};
    public static final int[] O3 = new int[]{2130969529, 2130969530, 2130969531};
    public static final int[] P3 = new int[]{16843093, 16843097, 16843173, 2130969231, 2130969426};
    public static final int[] V3 = new int[]{2130968649, 2130968938, 2130969092, 2130969093, 2130969100, 2130969101, 2130969105, 2130969106, 2130969108, 2130969120, 2130969121, 2130969122, 2130969131, 2130969280};
    public static final int[] k4 = new int[]{2130969041, 2130969103, 2130969281};
    public static final int[] l4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968678, 2130968910, 2130968911, 2130968929, 2130968938, 2130969041, 2130969093, 2130969097, 2130969099, 2130969100, 2130969101, 2130969102, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969119, 2130969122, 2130969123, 2130969280, 2130969426, 2130969429, 2130969481, 2130969482, 2130969483, 2130969484, 2130969639};
    public static final int[] S4 = new int[]{2130968769, 2130969528};
    public static final int[] T4 = new int[]{2130968632, 2130968915, 2130968916, 2130968917, 2130969208, 2130969270, 2130969277, 2130969322, 2130969330, 2130969341, 2130969407, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969640, 2130969641, 2130969642};
    public static final int[] U4 = new int[]{16843126, 16843465, 2130969343};
    public static final int[] V4 = new int[]{2130969468};
    public static final int[] W4 = new int[]{16842972, 16843551, 2130969176, 2130969317, 2130969674};
    public static final int[] X4 = new int[]{2130969261};
    public static final int[] Z4 = new int[]{2130969285, 2130969665};
    public static final int[] a5 = new int[]{2130969345, 2130969351};
    public static final int[] b5 = new int[]{16842948, 16842987, 16842993, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130969136, 2130969405, 2130969450, 2130969461};
    public static final int[] c5 = new int[]{2130969087};
    public static final int[] e5 = new int[]{2130968668};
    public static final int[] g5 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968774, 2130968834, 2130968898, 2130969037, 2130969069, 2130969133, 2130969388, 2130969389, 2130969417, 2130969418, 2130969485, 2130969494, 2130969675};
    public static final int[] h5 = new int[]{2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871};
    public static final int[] s5 = new int[]{2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969426, 2130969429, 2130969478, 2130969479};
    public static final int[] t5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969039, 2130969040, 2130969129, 2130969130, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969608, 2130969609, 2130969610, 2130969614, 2130969644, 2130969645, 2130969646, 2130969648};
    public static final int[] u5 = new int[]{2130969447, 2130969448, 2130969449};
    public static final int[] v5 = new int[]{16843039, 2130968612, 2130968625, 2130968646, 2130968649, 2130968650, 2130968938, 2130969271};
    public static final int[] E5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969376};
    public static final int[] F5 = new int[]{16842960, 2130968841};
    /**
     * G5 repeats h element for element. Because each is its own literal, a change to one array
     * does not reach the other, and the two can drift apart.
     */
    public static final int[] G5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] H5 = new int[]{16843161};
    public static final int[] I5 = new int[]{2130968899};
    public static final int[] J5 = new int[]{16843044, 16843045, 16843074, 2130969439, 2130969454, 2130969495, 2130969496, 2130969498, 2130969605, 2130969606, 2130969607, 2130969643, 2130969650, 2130969651};
    /**
     * K5's single value is also the last element, at index 1, of both j3 and n3.
     */
    public static final int[] K5 = new int[]{2130969664};
    public static final int[] L5 = new int[]{16842754, 16842994, 16843087};
    public static final int[] M5 = new int[]{2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969522, 2130969524, 2130969525, 2130969526};
    /**
     * n6 holds 12 values near 16.8 million followed by 4 near 2.13 billion, so its valid positions
     * run from 0 to 15.
     */
    public static final int[] n6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969021, 2130969030, 2130969532, 2130969587};
    public static final int[] B6 = new int[]{2130969582};
    /**
     * D6's only values near 16.8 million are its first five, at positions 0 to 4. The rest is an
     * ascending run of larger values.
     */
    public static final int[] D6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968962, 2130969043, 2130969044, 2130969045, 2130969046, 2130969052, 2130969053, 2130969054, 2130969055, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969369, 2130969370, 2130969371, 2130969378, 2130969379, 2130969380, 2130969426, 2130969429, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969491, 2130969492, 2130969493};
    public static final int[] P7 = new int[]{16842804, 2130968950, 2130968951};
    public static final int[] T7 = new int[]{16842927, 16843072, 2130968700, 2130968782, 2130968783, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130969229, 2130969230, 2130969272, 2130969280, 2130969324, 2130969325, 2130969376, 2130969486, 2130969488, 2130969489, 2130969617, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969628, 2130969629};
    public static final int[] U7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968649};
    public static final int[] V7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969652};
    public static final int[] W7 = new int[]{16842960, 2130968639, 2130968837, 2130968838, 2130968933, 2130969135, 2130969314, 2130969361, 2130969462, 2130969653, 2130969655};
    public static final int[] X7 = new int[]{2130968841, 2130969401, 2130969402, 2130969403, 2130969404};
    public static final int[] Y7 = new int[]{16842752, 16842970, 2130969347, 2130969350, 2130969597};
    public static final int[] Z7 = new int[]{16842964, 2130968649, 2130968650};
    public static final int[] a8 = new int[]{16842948};
    /**
     * b8 is the last field, so its array is the last one built during class initialization. No
     * field initializer here reads another field, so declaration order affects only when each
     * array is created, not what it holds. Its first two values also open F5 and g.
     */
    public static final int[] b8 = new int[]{16842960, 16842994, 16842995};
}
