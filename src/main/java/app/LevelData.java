/*
 * Holds sixty fixed 8-by-8 integer grids, one per stage number, and copies the chosen one into the
 * shared LevelManager.board array. Each grid is built in its own static initializer when the class
 * is first initialized, so every layout is complete before any caller can reach loadStage. A call
 * to loadStage(n) picks the grid for n with a switch and passes it to copyGrid, which writes its
 * 64 values cell by cell into the board. The stored grids are never handed out, so the board is
 * the only state outside this class that these methods change. A stage number outside 1 to 60
 * leaves the board as it was.
 */
package app;

/**
 * All members are static, so no instance is needed to load a stage. Every grid shares the same
 * frame: row 0 is 9, six 0s, 10; row 7 is 8, six 0s, 11; and rows 1 to 6 begin and end with 7.
 * Only the 6-by-6 interior (rows 1 to 6, columns 1 to 6) differs from stage to stage.
 */
public final class LevelData {

    /**
     * Each stage grid is a jagged array whose outer length 8 is fixed here, while its rows start
     * as null and are filled by the static block that follows. The field initializer must stay
     * before its block, since static initializers run in textual order and the block writes into
     * this array. A row left unassigned would make copyGrid throw a NullPointerException when it
     * reaches that row.
     */
    private static int[][] stage1 = new int[8][];
    static {
        // The four corners are the same in every grid: 9 at top left and 10 at top right, with 8
        // at bottom left and 11 at bottom right. The top and bottom rows hold 0 between the
        // corners.
        stage1[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        // Interior cells mix -1 with positive values. In this grid, and in stages 2 to 6 as well,
        // the interior holds only -1, 1 and a single 12.
        stage1[1] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        // The 12 sits at row 2, column 1 here. Each of the sixty grids places exactly one 12
        // somewhere in its interior, at a position that varies by stage, so a new layout following
        // the existing ones keeps that count.
        stage1[2] = new int[]{7, 12, -1, -1, -1, -1, -1, 7};
        stage1[3] = new int[]{7, 1, 1, 1, -1, -1, -1, 7};
        stage1[4] = new int[]{7, -1, -1, 1, -1, -1, -1, 7};
        stage1[5] = new int[]{7, -1, -1, 1, 1, 1, -1, 7};
        stage1[6] = new int[]{7, -1, -1, -1, -1, 1, -1, 7};
        // The bottom frame row is identical in all sixty grids.
        stage1[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage2 = new int[8][];
    static {
        stage2[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage2[1] = new int[]{7, -1, -1, -1, 1, -1, -1, 7};
        stage2[2] = new int[]{7, -1, -1, 12, -1, 1, 1, 7};
        stage2[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage2[4] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage2[5] = new int[]{7, -1, -1, -1, 1, -1, 1, 7};
        stage2[6] = new int[]{7, -1, -1, 1, 1, 1, 1, 7};
        stage2[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage3 = new int[8][];
    static {
        stage3[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage3[1] = new int[]{7, -1, -1, 1, 1, -1, 1, 7};
        stage3[2] = new int[]{7, -1, -1, 12, -1, -1, 1, 7};
        stage3[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage3[4] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage3[5] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage3[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage3[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage4 = new int[8][];
    static {
        stage4[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage4[1] = new int[]{7, -1, -1, 1, 1, 1, 1, 7};
        stage4[2] = new int[]{7, -1, -1, 1, -1, -1, 1, 7};
        stage4[3] = new int[]{7, -1, 12, -1, -1, -1, 1, 7};
        stage4[4] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage4[5] = new int[]{7, 1, 1, -1, -1, 1, 1, 7};
        stage4[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage4[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage5 = new int[8][];
    static {
        stage5[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage5[1] = new int[]{7, -1, -1, 1, 1, 1, 1, 7};
        stage5[2] = new int[]{7, -1, -1, 1, -1, 1, 1, 7};
        stage5[3] = new int[]{7, 12, -1, -1, -1, 1, 1, 7};
        stage5[4] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage5[5] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage5[6] = new int[]{7, -1, 1, 1, 1, 1, 1, 7};
        stage5[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage6 = new int[8][];
    static {
        stage6[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage6[1] = new int[]{7, -1, -1, 1, 1, 1, 1, 7};
        stage6[2] = new int[]{7, -1, -1, 1, -1, -1, 1, 7};
        stage6[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage6[4] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage6[5] = new int[]{7, 12, -1, -1, 1, 1, 1, 7};
        stage6[6] = new int[]{7, -1, 1, 1, 1, 1, 1, 7};
        stage6[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the first grid whose interior uses 2, mixed with 1 along its edges, for example in
     * row 6, columns 1 to 6.
     */
    private static int[][] stage7 = new int[8][];
    static {
        stage7[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage7[1] = new int[]{7, 1, 1, 1, -1, 1, 1, 7};
        stage7[2] = new int[]{7, 2, -1, -1, -1, 1, 1, 7};
        stage7[3] = new int[]{7, 1, -1, 12, -1, -1, 2, 7};
        stage7[4] = new int[]{7, 2, -1, -1, -1, -1, 2, 7};
        stage7[5] = new int[]{7, 1, 1, -1, -1, 1, 1, 7};
        stage7[6] = new int[]{7, 1, 2, 2, 2, 1, 2, 7};
        stage7[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the first grid to use 14. The two 14 cells sit one above the other at rows 4 and 5,
     * column 5. Every later grid that uses 14 also places exactly two of them as a vertical pair
     * in a single column.
     */
    private static int[][] stage8 = new int[8][];
    static {
        stage8[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage8[1] = new int[]{7, -1, 12, -1, -1, 1, 1, 7};
        stage8[2] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage8[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage8[4] = new int[]{7, 1, -1, -1, -1, 14, 1, 7};
        stage8[5] = new int[]{7, 1, 1, -1, -1, 14, 1, 7};
        stage8[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage8[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the first grid to use 3, 4, 5 and 6, which form a 2-by-2 block: 3 and 4 side by side
     * in row 4, columns 2 and 3, with 6 under the 3 and 5 under the 4 in row 5. Stages 17, 21, 22,
     * 34, 37, 42, 49 and 53 repeat this exact arrangement at other positions.
     */
    private static int[][] stage9 = new int[8][];
    static {
        stage9[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage9[1] = new int[]{7, -1, 12, -1, -1, 1, 1, 7};
        stage9[2] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage9[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage9[4] = new int[]{7, 1, 3, 4, -1, -1, 1, 7};
        stage9[5] = new int[]{7, 1, 6, 5, -1, -1, 1, 7};
        stage9[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage9[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the first grid to use 13, as two horizontally adjacent cells at row 5, columns 4 and
     * 5. Stages 19, 24, 32, 38, 41 and 54 each also hold one 13 pair side by side within a single
     * row.
     */
    private static int[][] stage10 = new int[8][];
    static {
        stage10[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage10[1] = new int[]{7, -1, 12, -1, 1, 1, 1, 7};
        stage10[2] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage10[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage10[4] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage10[5] = new int[]{7, 1, -1, -1, 13, 13, 1, 7};
        stage10[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage10[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the first grid to use 15, as a single cell at row 6, column 3, directly left of the
     * 12. Each later grid that uses 15 (16, 18, 20, 27, 38, 39, 47, 55 and 57) holds exactly one
     * of it.
     */
    private static int[][] stage11 = new int[8][];
    static {
        stage11[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage11[1] = new int[]{7, -1, 1, 1, 1, 1, 1, 7};
        stage11[2] = new int[]{7, 1, -1, -1, -1, -1, 2, 7};
        stage11[3] = new int[]{7, 1, 1, -1, -1, -1, -1, 7};
        stage11[4] = new int[]{7, 1, -1, -1, -1, -1, 2, 7};
        stage11[5] = new int[]{7, 1, 1, 1, -1, -1, -1, 7};
        stage11[6] = new int[]{7, 1, 2, 15, 12, 1, 1, 7};
        stage11[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage12 = new int[8][];
    static {
        stage12[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage12[1] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage12[2] = new int[]{7, -1, 12, -1, -1, -1, -1, 7};
        stage12[3] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage12[4] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage12[5] = new int[]{7, 1, -1, 1, 1, -1, 1, 7};
        stage12[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage12[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage13 = new int[8][];
    static {
        stage13[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage13[1] = new int[]{7, -1, 1, 12, -1, -1, -1, 7};
        stage13[2] = new int[]{7, -1, 1, -1, -1, -1, -1, 7};
        stage13[3] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage13[4] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage13[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage13[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage13[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage14 = new int[8][];
    static {
        stage14[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage14[1] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage14[2] = new int[]{7, 1, -1, 12, -1, -1, 1, 7};
        stage14[3] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage14[4] = new int[]{7, 1, 1, -1, -1, 1, 1, 7};
        stage14[5] = new int[]{7, 1, -1, -1, 1, -1, 1, 7};
        stage14[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage14[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the first grid whose row 6 interior is entirely -1; stages 1 to 14 all have at least
     * one 1 in that row. The 12 is in row 1 at column 5.
     */
    private static int[][] stage15 = new int[8][];
    static {
        stage15[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage15[1] = new int[]{7, -1, -1, 1, 1, 12, -1, 7};
        stage15[2] = new int[]{7, -1, -1, 1, 1, -1, -1, 7};
        stage15[3] = new int[]{7, 1, 1, 2, 2, 1, -1, 7};
        stage15[4] = new int[]{7, 1, -1, 2, -1, 2, -1, 7};
        stage15[5] = new int[]{7, -1, -1, 1, 1, 2, -1, 7};
        stage15[6] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage15[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This interior has no -1 cell at all. Apart from the 12 at row 3, column 4 and the 15 at row
     * 4, column 1, every interior cell is 1 or 2.
     */
    private static int[][] stage16 = new int[8][];
    static {
        stage16[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage16[1] = new int[]{7, 2, 1, 2, 2, 2, 1, 7};
        stage16[2] = new int[]{7, 2, 2, 1, 2, 1, 2, 7};
        stage16[3] = new int[]{7, 2, 2, 2, 12, 2, 2, 7};
        stage16[4] = new int[]{7, 15, 2, 1, 1, 2, 2, 7};
        stage16[5] = new int[]{7, 2, 1, 2, 2, 1, 2, 7};
        stage16[6] = new int[]{7, 2, 2, 2, 2, 2, 2, 7};
        stage16[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage17 = new int[8][];
    static {
        stage17[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage17[1] = new int[]{7, 12, -1, -1, -1, 1, 1, 7};
        stage17[2] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage17[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage17[4] = new int[]{7, -1, 3, 4, -1, -1, 1, 7};
        stage17[5] = new int[]{7, 1, 6, 5, -1, 1, 1, 7};
        stage17[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage17[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage18 = new int[8][];
    static {
        stage18[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage18[1] = new int[]{7, -1, -1, -1, 1, 1, 1, 7};
        stage18[2] = new int[]{7, -1, -1, 15, 1, 1, 1, 7};
        stage18[3] = new int[]{7, 12, 1, 2, -1, -1, 1, 7};
        stage18[4] = new int[]{7, -1, -1, 2, -1, -1, 1, 7};
        stage18[5] = new int[]{7, -1, -1, 2, -1, -1, 1, 7};
        stage18[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage18[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage19 = new int[8][];
    static {
        stage19[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage19[1] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage19[2] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage19[3] = new int[]{7, 1, 13, 13, -1, -1, 1, 7};
        stage19[4] = new int[]{7, -1, 1, 1, -1, -1, 1, 7};
        stage19[5] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage19[6] = new int[]{7, 12, -1, -1, 1, 1, 1, 7};
        stage19[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * The 15 at row 3, column 2 is surrounded by 1 and 2 cells. The 12 sits diagonally below and
     * to its right, at row 4, column 3.
     */
    private static int[][] stage20 = new int[8][];
    static {
        stage20[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage20[1] = new int[]{7, 1, 2, -1, -1, 2, -1, 7};
        stage20[2] = new int[]{7, 1, 1, -1, -1, 2, 1, 7};
        stage20[3] = new int[]{7, 1, 15, 2, 2, -1, 2, 7};
        stage20[4] = new int[]{7, 2, 1, 12, -1, -1, 2, 7};
        stage20[5] = new int[]{7, 2, -1, -1, 1, -1, 1, 7};
        stage20[6] = new int[]{7, 1, 2, 2, 1, 2, 2, 7};
        stage20[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage21 = new int[8][];
    static {
        stage21[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage21[1] = new int[]{7, -1, -1, -1, 12, -1, -1, 7};
        stage21[2] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage21[3] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage21[4] = new int[]{7, 1, 3, 4, -1, -1, 1, 7};
        stage21[5] = new int[]{7, 1, 6, 5, 1, -1, 1, 7};
        stage21[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage21[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage22 = new int[8][];
    static {
        stage22[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage22[1] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage22[2] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage22[3] = new int[]{7, -1, 3, 4, -1, -1, 1, 7};
        stage22[4] = new int[]{7, -1, 6, 5, -1, -1, 1, 7};
        stage22[5] = new int[]{7, 12, -1, 1, 1, -1, 1, 7};
        stage22[6] = new int[]{7, -1, -1, -1, 1, 1, 1, 7};
        stage22[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage23 = new int[8][];
    static {
        stage23[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage23[1] = new int[]{7, 1, 1, 1, -1, -1, 12, 7};
        stage23[2] = new int[]{7, 1, -1, -1, -1, -1, -1, 7};
        stage23[3] = new int[]{7, 1, 14, -1, -1, 1, -1, 7};
        stage23[4] = new int[]{7, 1, 14, -1, -1, 1, 1, 7};
        stage23[5] = new int[]{7, 1, 1, -1, -1, 1, 1, 7};
        stage23[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage23[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage24 = new int[8][];
    static {
        stage24[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage24[1] = new int[]{7, -1, -1, -1, 13, 13, 1, 7};
        stage24[2] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage24[3] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage24[4] = new int[]{7, 1, -1, -1, 12, -1, 1, 7};
        stage24[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage24[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage24[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage25 = new int[8][];
    static {
        stage25[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage25[1] = new int[]{7, -1, -1, 12, -1, -1, 1, 7};
        stage25[2] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage25[3] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage25[4] = new int[]{7, 1, -1, -1, -1, 14, 1, 7};
        stage25[5] = new int[]{7, 1, -1, -1, -1, 14, 1, 7};
        stage25[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage25[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage26 = new int[8][];
    static {
        stage26[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage26[1] = new int[]{7, -1, -1, 12, 1, -1, 1, 7};
        stage26[2] = new int[]{7, -1, -1, -1, 1, -1, 1, 7};
        stage26[3] = new int[]{7, -1, -1, 1, 2, 2, 1, 7};
        stage26[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage26[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage26[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage26[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * The 12 is in the bottom-right interior corner at row 6, column 6, and the 15 is at row 1,
     * column 5, at the opposite side of the grid.
     */
    private static int[][] stage27 = new int[8][];
    static {
        stage27[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage27[1] = new int[]{7, 1, 1, 1, 1, 15, -1, 7};
        stage27[2] = new int[]{7, 1, 1, 1, -1, -1, 1, 7};
        stage27[3] = new int[]{7, 1, 1, 1, 1, -1, -1, 7};
        stage27[4] = new int[]{7, 1, -1, -1, -1, -1, -1, 7};
        stage27[5] = new int[]{7, 1, -1, -1, -1, -1, -1, 7};
        stage27[6] = new int[]{7, 1, -1, -1, -1, -1, 12, 7};
        stage27[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage28 = new int[8][];
    static {
        stage28[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage28[1] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage28[2] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage28[3] = new int[]{7, -1, 12, -1, -1, 1, -1, 7};
        stage28[4] = new int[]{7, 1, -1, 2, 1, 1, -1, 7};
        stage28[5] = new int[]{7, 1, 2, -1, -1, 1, -1, 7};
        stage28[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage28[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * Every cell of the interior's outer ring (row 1, row 6, column 1 and column 6) is 1. As a
     * result, all -1 cells and the 12 lie within rows 2 to 5 and columns 2 to 5.
     */
    private static int[][] stage29 = new int[8][];
    static {
        stage29[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage29[1] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage29[2] = new int[]{7, 1, 1, -1, -1, 1, 1, 7};
        stage29[3] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage29[4] = new int[]{7, 1, -1, -1, 12, -1, 1, 7};
        stage29[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage29[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage29[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage30 = new int[8][];
    static {
        stage30[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage30[1] = new int[]{7, -1, 12, -1, -1, 1, 1, 7};
        stage30[2] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage30[3] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage30[4] = new int[]{7, 1, -1, -1, 14, -1, 1, 7};
        stage30[5] = new int[]{7, 1, -1, -1, 14, -1, 1, 7};
        stage30[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage30[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * The lower-left block, rows 4 to 6 and columns 1 to 3, is made only of 1 and 2. The rest of
     * the interior is -1 apart from the 12 at row 2, column 2.
     */
    private static int[][] stage31 = new int[8][];
    static {
        stage31[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage31[1] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage31[2] = new int[]{7, -1, 12, -1, -1, -1, -1, 7};
        stage31[3] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage31[4] = new int[]{7, 2, 1, 2, -1, -1, -1, 7};
        stage31[5] = new int[]{7, 2, 2, 2, -1, -1, -1, 7};
        stage31[6] = new int[]{7, 2, 1, 2, -1, -1, -1, 7};
        stage31[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage32 = new int[8][];
    static {
        stage32[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage32[1] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage32[2] = new int[]{7, -1, 12, -1, 1, 1, 1, 7};
        stage32[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage32[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage32[5] = new int[]{7, 1, 13, 13, -1, 1, 1, 7};
        stage32[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage32[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage33 = new int[8][];
    static {
        stage33[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage33[1] = new int[]{7, 12, 1, -1, -1, -1, -1, 7};
        stage33[2] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage33[3] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage33[4] = new int[]{7, 1, -1, 14, -1, -1, -1, 7};
        stage33[5] = new int[]{7, 1, 1, 14, 1, 1, 1, 7};
        stage33[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage33[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage34 = new int[8][];
    static {
        stage34[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage34[1] = new int[]{7, 1, 1, -1, 12, -1, -1, 7};
        stage34[2] = new int[]{7, 1, 3, 4, -1, 1, 1, 7};
        stage34[3] = new int[]{7, 1, 6, 5, -1, 1, 1, 7};
        stage34[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage34[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage34[6] = new int[]{7, 1, 1, 1, 1, 1, -1, 7};
        stage34[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * As in stage 29, the interior's outer ring is all 1. The 12 at row 3, column 4 is enclosed
     * with the -1 cells inside it.
     */
    private static int[][] stage35 = new int[8][];
    static {
        stage35[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage35[1] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage35[2] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage35[3] = new int[]{7, 1, 1, -1, 12, -1, 1, 7};
        stage35[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage35[5] = new int[]{7, 1, 1, 1, -1, 1, 1, 7};
        stage35[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage35[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage36 = new int[8][];
    static {
        stage36[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage36[1] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage36[2] = new int[]{7, 1, 14, -1, -1, -1, 1, 7};
        stage36[3] = new int[]{7, 1, 14, -1, 12, -1, 1, 7};
        stage36[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage36[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage36[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage36[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage37 = new int[8][];
    static {
        stage37[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage37[1] = new int[]{7, 12, -1, 1, -1, 1, 1, 7};
        stage37[2] = new int[]{7, -1, -1, -1, 3, 4, 1, 7};
        stage37[3] = new int[]{7, 1, -1, -1, 6, 5, 1, 7};
        stage37[4] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage37[5] = new int[]{7, -1, -1, 1, -1, 1, 1, 7};
        stage37[6] = new int[]{7, -1, -1, 1, 1, 1, 1, 7};
        stage37[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the only grid that uses both 13 and 15. The 13 pair is at row 4, columns 3 and 4,
     * and the 15 is directly below the left 13 at row 5, column 3.
     */
    private static int[][] stage38 = new int[8][];
    static {
        stage38[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage38[1] = new int[]{7, -1, -1, -1, 12, -1, -1, 7};
        stage38[2] = new int[]{7, 1, -1, 1, -1, -1, -1, 7};
        stage38[3] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage38[4] = new int[]{7, 1, 1, 13, 13, -1, 1, 7};
        stage38[5] = new int[]{7, 1, -1, 15, -1, 1, 1, 7};
        stage38[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage38[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage39 = new int[8][];
    static {
        stage39[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage39[1] = new int[]{7, 1, 1, 1, 1, -1, 12, 7};
        stage39[2] = new int[]{7, 1, 1, -1, 1, -1, -1, 7};
        stage39[3] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage39[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage39[5] = new int[]{7, 1, 1, 1, -1, -1, 2, 7};
        stage39[6] = new int[]{7, 1, 2, 2, 1, 15, 1, 7};
        stage39[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage40 = new int[8][];
    static {
        stage40[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage40[1] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage40[2] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage40[3] = new int[]{7, -1, -1, -1, 12, -1, -1, 7};
        stage40[4] = new int[]{7, -1, 1, -1, -1, 1, -1, 7};
        stage40[5] = new int[]{7, 1, 1, -1, -1, 1, 1, 7};
        stage40[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage40[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage41 = new int[8][];
    static {
        stage41[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage41[1] = new int[]{7, 1, 1, 1, 1, -1, 12, 7};
        stage41[2] = new int[]{7, 1, -1, -1, 1, -1, -1, 7};
        stage41[3] = new int[]{7, 1, -1, -1, -1, -1, -1, 7};
        stage41[4] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage41[5] = new int[]{7, 1, 13, 13, -1, -1, 1, 7};
        stage41[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage41[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage42 = new int[8][];
    static {
        stage42[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage42[1] = new int[]{7, 1, -1, -1, 12, -1, -1, 7};
        stage42[2] = new int[]{7, 1, -1, -1, -1, -1, -1, 7};
        stage42[3] = new int[]{7, 1, 1, 1, -1, -1, -1, 7};
        stage42[4] = new int[]{7, 1, -1, -1, 3, 4, 1, 7};
        stage42[5] = new int[]{7, 1, -1, -1, 6, 5, 1, 7};
        stage42[6] = new int[]{7, -1, -1, 1, 1, 1, 1, 7};
        stage42[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * The 12 is at the bottom-left interior corner, row 6, column 1. Row 5 and the rest of row 6
     * are all -1, while rows 1 to 4 mix 1, 2 and -1.
     */
    private static int[][] stage43 = new int[8][];
    static {
        stage43[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage43[1] = new int[]{7, 1, 1, 1, 1, 1, -1, 7};
        stage43[2] = new int[]{7, -1, 2, 1, 2, 2, -1, 7};
        stage43[3] = new int[]{7, -1, -1, 2, 2, 1, 1, 7};
        stage43[4] = new int[]{7, -1, 1, 1, 2, 1, -1, 7};
        stage43[5] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage43[6] = new int[]{7, 12, -1, -1, -1, -1, -1, 7};
        stage43[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * Row 3 is -1 from column 1 to column 5, with the 12 at column 6. Column 4 is -1 from row 3
     * down through row 6, next to the bottom frame row.
     */
    private static int[][] stage44 = new int[8][];
    static {
        stage44[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage44[1] = new int[]{7, 1, 1, -1, -1, 1, 1, 7};
        stage44[2] = new int[]{7, 1, 1, -1, 1, 1, 1, 7};
        stage44[3] = new int[]{7, -1, -1, -1, -1, -1, 12, 7};
        stage44[4] = new int[]{7, 1, 1, -1, -1, -1, -1, 7};
        stage44[5] = new int[]{7, 1, 1, 1, -1, 1, 1, 7};
        stage44[6] = new int[]{7, 1, 1, 1, -1, 1, 1, 7};
        stage44[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage45 = new int[8][];
    static {
        stage45[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage45[1] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage45[2] = new int[]{7, 1, 1, 2, -1, -1, 1, 7};
        stage45[3] = new int[]{7, 1, 2, 1, -1, -1, 12, 7};
        stage45[4] = new int[]{7, 1, 2, 2, -1, -1, -1, 7};
        stage45[5] = new int[]{7, 1, 1, 1, -1, -1, 1, 7};
        stage45[6] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage45[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage46 = new int[8][];
    static {
        stage46[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage46[1] = new int[]{7, -1, -1, 12, -1, -1, 1, 7};
        stage46[2] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage46[3] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage46[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage46[5] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage46[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage46[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage47 = new int[8][];
    static {
        stage47[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage47[1] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage47[2] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage47[3] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage47[4] = new int[]{7, 1, -1, 12, -1, -1, 1, 7};
        stage47[5] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage47[6] = new int[]{7, 1, 15, 1, 1, 1, 1, 7};
        stage47[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage48 = new int[8][];
    static {
        stage48[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage48[1] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage48[2] = new int[]{7, -1, -1, -1, -1, -1, 12, 7};
        stage48[3] = new int[]{7, -1, 1, -1, 1, -1, -1, 7};
        stage48[4] = new int[]{7, 1, -1, -1, 1, 1, -1, 7};
        stage48[5] = new int[]{7, 1, 1, 1, 1, -1, 1, 7};
        stage48[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage48[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage49 = new int[8][];
    static {
        stage49[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage49[1] = new int[]{7, -1, 12, -1, -1, -1, -1, 7};
        stage49[2] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage49[3] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage49[4] = new int[]{7, 1, -1, -1, 3, 4, 1, 7};
        stage49[5] = new int[]{7, 1, 1, -1, 6, 5, 1, 7};
        stage49[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage49[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage50 = new int[8][];
    static {
        stage50[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage50[1] = new int[]{7, -1, -1, -1, -1, 12, -1, 7};
        stage50[2] = new int[]{7, -1, -1, -1, -1, -1, 1, 7};
        stage50[3] = new int[]{7, 1, 1, 1, -1, -1, 1, 7};
        stage50[4] = new int[]{7, 1, 1, 1, -1, -1, -1, 7};
        stage50[5] = new int[]{7, 1, 1, 1, 1, 1, -1, 7};
        stage50[6] = new int[]{7, -1, -1, 1, 1, 1, -1, 7};
        stage50[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * Rows 2 to 5, columns 2 to 4 form a solid 4-by-3 block of 1, mostly bordered by -1. The 12 is
     * in the top-right interior corner at row 1, column 6.
     */
    private static int[][] stage51 = new int[8][];
    static {
        stage51[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage51[1] = new int[]{7, -1, -1, 1, 1, -1, 12, 7};
        stage51[2] = new int[]{7, -1, 1, 1, 1, -1, -1, 7};
        stage51[3] = new int[]{7, -1, 1, 1, 1, -1, 1, 7};
        stage51[4] = new int[]{7, -1, 1, 1, 1, -1, -1, 7};
        stage51[5] = new int[]{7, -1, 1, 1, 1, -1, -1, 7};
        stage51[6] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage51[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage52 = new int[8][];
    static {
        stage52[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage52[1] = new int[]{7, -1, -1, 12, 1, -1, -1, 7};
        stage52[2] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage52[3] = new int[]{7, 1, 1, -1, -1, -1, -1, 7};
        stage52[4] = new int[]{7, 1, 1, -1, -1, -1, 2, 7};
        stage52[5] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage52[6] = new int[]{7, 1, 2, 2, 2, 1, 2, 7};
        stage52[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage53 = new int[8][];
    static {
        stage53[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage53[1] = new int[]{7, -1, -1, -1, 1, -1, 12, 7};
        stage53[2] = new int[]{7, 1, -1, -1, -1, -1, -1, 7};
        stage53[3] = new int[]{7, 1, -1, -1, -1, 1, -1, 7};
        stage53[4] = new int[]{7, 1, 3, 4, 1, -1, 1, 7};
        stage53[5] = new int[]{7, 1, 6, 5, 1, -1, 1, 7};
        stage53[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage53[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage54 = new int[8][];
    static {
        stage54[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage54[1] = new int[]{7, -1, -1, 12, -1, -1, -1, 7};
        stage54[2] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage54[3] = new int[]{7, 1, -1, 1, -1, -1, 1, 7};
        stage54[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage54[5] = new int[]{7, 1, 13, 13, 1, -1, 1, 7};
        stage54[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage54[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * Its make-up is close to stage 16: the interior is 1 and 2 except for the 12 at row 4, column
     * 4, a single -1 just left of it, and the 15 at row 6, column 4.
     */
    private static int[][] stage55 = new int[8][];
    static {
        stage55[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage55[1] = new int[]{7, 1, 2, 2, 2, 2, 1, 7};
        stage55[2] = new int[]{7, 2, 2, 2, 1, 1, 2, 7};
        stage55[3] = new int[]{7, 2, 2, 1, 2, 2, 2, 7};
        stage55[4] = new int[]{7, 1, 1, -1, 12, 1, 2, 7};
        stage55[5] = new int[]{7, 2, 1, 2, 2, 2, 1, 7};
        stage55[6] = new int[]{7, 1, 2, 2, 15, 1, 2, 7};
        stage55[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage56 = new int[8][];
    static {
        stage56[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage56[1] = new int[]{7, 1, -1, 12, -1, 1, 1, 7};
        stage56[2] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage56[3] = new int[]{7, 1, -1, -1, 1, -1, 1, 7};
        stage56[4] = new int[]{7, 1, 1, -1, -1, 14, 1, 7};
        stage56[5] = new int[]{7, 1, -1, -1, -1, 14, 1, 7};
        stage56[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage56[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage57 = new int[8][];
    static {
        stage57[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage57[1] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage57[2] = new int[]{7, 1, 15, 12, -1, -1, 1, 7};
        stage57[3] = new int[]{7, 1, 2, 2, 1, -1, -1, 7};
        stage57[4] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage57[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage57[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage57[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * The 12 is at row 5, column 5. Row 1 is all 1, while column 6 is -1 from row 2 down to row 6.
     */
    private static int[][] stage58 = new int[8][];
    static {
        stage58[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage58[1] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage58[2] = new int[]{7, 1, -1, -1, 1, 1, -1, 7};
        stage58[3] = new int[]{7, 1, -1, -1, -1, 1, -1, 7};
        stage58[4] = new int[]{7, 1, -1, -1, -1, -1, -1, 7};
        stage58[5] = new int[]{7, 1, 1, -1, -1, 12, -1, 7};
        stage58[6] = new int[]{7, 1, 1, -1, -1, -1, -1, 7};
        stage58[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    private static int[][] stage59 = new int[8][];
    static {
        stage59[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage59[1] = new int[]{7, 1, 1, -1, -1, -1, -1, 7};
        stage59[2] = new int[]{7, 1, -1, -1, -1, 1, 1, 7};
        stage59[3] = new int[]{7, 1, 1, -1, -1, -1, 1, 7};
        stage59[4] = new int[]{7, 1, -1, -1, 12, -1, 1, 7};
        stage59[5] = new int[]{7, 1, -1, -1, -1, -1, 1, 7};
        stage59[6] = new int[]{7, 1, 1, 1, 1, 1, 1, 7};
        stage59[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * This is the last grid the switch can reach. Its 14 pair sits in column 6, the rightmost
     * interior column, at rows 2 and 3.
     */
    private static int[][] stage60 = new int[8][];
    static {
        stage60[0] = new int[]{9, 0, 0, 0, 0, 0, 0, 10};
        stage60[1] = new int[]{7, -1, -1, -1, -1, 1, 1, 7};
        stage60[2] = new int[]{7, -1, -1, 1, 1, 1, 14, 7};
        stage60[3] = new int[]{7, -1, -1, 1, 1, 1, 14, 7};
        stage60[4] = new int[]{7, -1, -1, 1, 1, 1, -1, 7};
        stage60[5] = new int[]{7, -1, -1, -1, -1, -1, -1, 7};
        stage60[6] = new int[]{7, -1, 12, -1, -1, -1, 1, 7};
        stage60[7] = new int[]{8, 0, 0, 0, 0, 0, 0, 11};
    }

    /**
     * Copies the grid numbered stage (1 to 60) into LevelManager.board, replacing its first 8 rows
     * and 8 columns. The mapping is direct: loadStage(8) copies stage8, after which board[4][5]
     * and board[5][5] hold 14 and board[1][2] holds 12. There is no default branch, so 0, a
     * negative number or anything above 60 matches no case and returns without changing the board
     * or reporting anything. A caller that needs to know whether a stage exists must check the
     * range itself.
     */
    public static void loadStage(int stage) {
        // Each case passes one private field straight to copyGrid and then breaks. Nothing derives
        // the field from the number, so adding stage 61 needs both a new grid and a new case here.
        switch (stage) {
            case 1: copyGrid(stage1); break;
            case 2: copyGrid(stage2); break;
            case 3: copyGrid(stage3); break;
            case 4: copyGrid(stage4); break;
            case 5: copyGrid(stage5); break;
            case 6: copyGrid(stage6); break;
            case 7: copyGrid(stage7); break;
            case 8: copyGrid(stage8); break;
            case 9: copyGrid(stage9); break;
            case 10: copyGrid(stage10); break;
            case 11: copyGrid(stage11); break;
            case 12: copyGrid(stage12); break;
            case 13: copyGrid(stage13); break;
            case 14: copyGrid(stage14); break;
            case 15: copyGrid(stage15); break;
            case 16: copyGrid(stage16); break;
            case 17: copyGrid(stage17); break;
            case 18: copyGrid(stage18); break;
            case 19: copyGrid(stage19); break;
            case 20: copyGrid(stage20); break;
            case 21: copyGrid(stage21); break;
            case 22: copyGrid(stage22); break;
            case 23: copyGrid(stage23); break;
            case 24: copyGrid(stage24); break;
            case 25: copyGrid(stage25); break;
            case 26: copyGrid(stage26); break;
            case 27: copyGrid(stage27); break;
            case 28: copyGrid(stage28); break;
            case 29: copyGrid(stage29); break;
            case 30: copyGrid(stage30); break;
            case 31: copyGrid(stage31); break;
            case 32: copyGrid(stage32); break;
            case 33: copyGrid(stage33); break;
            case 34: copyGrid(stage34); break;
            case 35: copyGrid(stage35); break;
            case 36: copyGrid(stage36); break;
            case 37: copyGrid(stage37); break;
            case 38: copyGrid(stage38); break;
            case 39: copyGrid(stage39); break;
            case 40: copyGrid(stage40); break;
            case 41: copyGrid(stage41); break;
            case 42: copyGrid(stage42); break;
            case 43: copyGrid(stage43); break;
            case 44: copyGrid(stage44); break;
            case 45: copyGrid(stage45); break;
            case 46: copyGrid(stage46); break;
            case 47: copyGrid(stage47); break;
            case 48: copyGrid(stage48); break;
            case 49: copyGrid(stage49); break;
            case 50: copyGrid(stage50); break;
            case 51: copyGrid(stage51); break;
            case 52: copyGrid(stage52); break;
            case 53: copyGrid(stage53); break;
            case 54: copyGrid(stage54); break;
            case 55: copyGrid(stage55); break;
            case 56: copyGrid(stage56); break;
            case 57: copyGrid(stage57); break;
            case 58: copyGrid(stage58); break;
            case 59: copyGrid(stage59); break;
            // Case 60 is the highest stage number handled. Larger values reach the end of the
            // switch and do nothing.
            case 60: copyGrid(stage60); break;
        }
    }

    /**
     * Writes the given 8-by-8 grid into LevelManager.board value by value, with row i and column j
     * going to board[i][j]. Only int values are written and no row array is shared, so later
     * writes through the board cannot alter a stored stage grid, and loading the same stage again
     * restores its layout. The bounds are the literal 8 rather than the arrays' lengths, so both
     * arrays need at least 8 rows of at least 8 cells. Otherwise an ArrayIndexOutOfBoundsException
     * stops the copy part-way and leaves the board mixing old and new values.
     */
    private static void copyGrid(int[][] grid) {
        // The outer loop walks rows 0 to 7 and the inner loop columns 0 to 7, so the frame cells
        // are copied along with the interior. No cell in the board's first 8 rows and columns
        // keeps a value from the previous stage.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // LevelManager.board is used as a static two-dimensional array. Its row arrays
                // must already exist, since this line only writes into them and never creates
                // them.
                LevelManager.board[i][j] = grid[i][j];
            }
        }
    }
}
