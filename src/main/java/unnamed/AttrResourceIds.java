/*
 * Groups integer identifiers into 37 fixed arrays, styleable0 through styleable36, and pairs each
 * array with int constants that name positions in it, so styleableN_K always equals K and reads
 * entry K of styleableN. Every array is in ascending numeric order, and the constants depend on
 * that order: inserting, removing or reordering a value shifts every later position, so the
 * matching constants must be renumbered with it. Several arrays share values, and some positions
 * have no named constant; those entries are still part of the array and can only be reached by
 * their literal index.
 */
package unnamed;

// Styleable attribute arrays, each followed by the indices of its entries.
public final class AttrResourceIds {
   /**
    * Eight entries, and all eight positions are named. Its first value, 16842964, is also index 0
    * of styleable16 and index 1 of styleable26. Its fourth, 2130968934, sits at index 9 of
    * styleable16, index 8 of styleable26 and index 6 of styleable31.
    */
   public static final int[] styleable0 = new int[]{
      16842964, 16843919, 16844096, 2130968934, 2130968961, 2130969194, 2130969195, 2130969468
   };
   public static final int styleable0_0 = 0;
   public static final int styleable0_1 = 1;
   public static final int styleable0_2 = 2;
   public static final int styleable0_3 = 3;
   public static final int styleable0_4 = 4;
   public static final int styleable0_5 = 5;
   public static final int styleable0_6 = 6;
   public static final int styleable0_7 = 7;
   /**
    * Three consecutive values, 2130969191 to 2130969193, named at positions 0 to 2.
    */
   public static final int[] styleable1 = new int[]{2130969191, 2130969192, 2130969193};
   public static final int styleable1_0 = 0;
   public static final int styleable1_1 = 1;
   public static final int styleable1_2 = 2;
   /**
    * Twelve entries, named styleable2_0 through styleable2_11. The first six fall between
    * 2130968647 and 2130968662, and the rest jump to 2130969059 and above while staying ascending.
    */
   public static final int[] styleable2 = new int[]{
      2130968647,
      2130968657,
      2130968658,
      2130968660,
      2130968661,
      2130968662,
      2130969059,
      2130969060,
      2130969263,
      2130969316,
      2130969650,
      2130969651
   };
   public static final int styleable2_0 = 0;
   public static final int styleable2_1 = 1;
   public static final int styleable2_2 = 2;
   public static final int styleable2_3 = 3;
   public static final int styleable2_4 = 4;
   public static final int styleable2_5 = 5;
   public static final int styleable2_6 = 6;
   public static final int styleable2_7 = 7;
   public static final int styleable2_8 = 8;
   public static final int styleable2_9 = 9;
   public static final int styleable2_10 = 10;
   public static final int styleable2_11 = 11;
   /**
    * Nine entries, but the named constants start at styleable3_1. Position 0, which holds
    * 16843065, has no constant of its own.
    */
   public static final int[] styleable3 = new int[]{
      16843065, 2130969049, 2130969077, 2130969274, 2130969423, 2130969425, 2130969628, 2130969631, 2130969633
   };
   public static final int styleable3_1 = 1;
   public static final int styleable3_2 = 2;
   public static final int styleable3_3 = 3;
   public static final int styleable3_4 = 4;
   public static final int styleable3_5 = 5;
   public static final int styleable3_6 = 6;
   public static final int styleable3_7 = 7;
   public static final int styleable3_8 = 8;
   /**
    * Twenty-two entries, indexed 0 to 21. The constants run only to styleable4_20, so the last
    * position, 2130969419, has none. Indices 20 and 21 hold the same pair of values that forms
    * styleable22.
    */
   public static final int[] styleable4 = new int[]{
      16843039,
      16843040,
      16843840,
      2130968655,
      2130968669,
      2130968670,
      2130968671,
      2130968672,
      2130968673,
      2130968675,
      2130968676,
      2130968677,
      2130969039,
      2130969220,
      2130969221,
      2130969222,
      2130969329,
      2130969331,
      2130969332,
      2130969335,
      2130969416,
      2130969419
   };
   public static final int styleable4_0 = 0;
   public static final int styleable4_1 = 1;
   public static final int styleable4_2 = 2;
   public static final int styleable4_3 = 3;
   public static final int styleable4_4 = 4;
   public static final int styleable4_5 = 5;
   public static final int styleable4_6 = 6;
   public static final int styleable4_7 = 7;
   public static final int styleable4_8 = 8;
   public static final int styleable4_9 = 9;
   public static final int styleable4_10 = 10;
   public static final int styleable4_11 = 11;
   public static final int styleable4_12 = 12;
   public static final int styleable4_13 = 13;
   public static final int styleable4_14 = 14;
   public static final int styleable4_15 = 15;
   public static final int styleable4_16 = 16;
   public static final int styleable4_17 = 17;
   public static final int styleable4_18 = 18;
   public static final int styleable4_19 = 19;
   public static final int styleable4_20 = 20;
   /**
    * Forty-two entries. Named positions cover 0 to 41 except 38. Entry 37 is 2130969416 and entry
    * 38 is 2130969419, the pair that also makes up styleable22.
    */
   public static final int[] styleable5 = new int[]{
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130968728,
      2130968729,
      2130968733,
      2130968734,
      2130968736,
      2130968737,
      2130968738,
      2130968740,
      2130968741,
      2130968742,
      2130968743,
      2130968744,
      2130968745,
      2130968746,
      2130968751,
      2130968752,
      2130968753,
      2130968755,
      2130968765,
      2130968766,
      2130968767,
      2130968768,
      2130968769,
      2130968770,
      2130968771,
      2130968950,
      2130969050,
      2130969063,
      2130969068,
      2130969395,
      2130969416,
      2130969419,
      2130969427,
      2130969570,
      2130969580
   };
   public static final int styleable5_0 = 0;
   public static final int styleable5_1 = 1;
   public static final int styleable5_2 = 2;
   public static final int styleable5_3 = 3;
   public static final int styleable5_4 = 4;
   public static final int styleable5_5 = 5;
   public static final int styleable5_6 = 6;
   public static final int styleable5_7 = 7;
   public static final int styleable5_8 = 8;
   public static final int styleable5_9 = 9;
   public static final int styleable5_10 = 10;
   public static final int styleable5_11 = 11;
   public static final int styleable5_12 = 12;
   public static final int styleable5_13 = 13;
   public static final int styleable5_14 = 14;
   public static final int styleable5_15 = 15;
   public static final int styleable5_16 = 16;
   public static final int styleable5_17 = 17;
   public static final int styleable5_18 = 18;
   public static final int styleable5_19 = 19;
   public static final int styleable5_20 = 20;
   public static final int styleable5_21 = 21;
   public static final int styleable5_22 = 22;
   public static final int styleable5_23 = 23;
   public static final int styleable5_24 = 24;
   public static final int styleable5_25 = 25;
   public static final int styleable5_26 = 26;
   public static final int styleable5_27 = 27;
   public static final int styleable5_28 = 28;
   public static final int styleable5_29 = 29;
   public static final int styleable5_30 = 30;
   public static final int styleable5_31 = 31;
   public static final int styleable5_32 = 32;
   public static final int styleable5_33 = 33;
   public static final int styleable5_34 = 34;
   public static final int styleable5_35 = 35;
   public static final int styleable5_36 = 36;
   public static final int styleable5_37 = 37;
   /**
    * The numbering skips from 37 to 39 here. styleable5_39 still means index 39, which holds
    * 2130969427, because each constant is an absolute position and not a running count of named
    * entries.
    */
   public static final int styleable5_39 = 39;
   public static final int styleable5_40 = 40;
   public static final int styleable5_41 = 41;
   /**
    * Seven entries. Its fifth and seventh values, 2130969414 and 2130969438, are also the last two
    * entries of styleable17.
    */
   public static final int[] styleable6 = new int[]{2130968727, 2130968747, 2130968748, 2130968749, 2130969414, 2130969436, 2130969438};
   public static final int styleable6_0 = 0;
   public static final int styleable6_1 = 1;
   public static final int styleable6_2 = 2;
   public static final int styleable6_3 = 3;
   public static final int styleable6_4 = 4;
   public static final int styleable6_5 = 5;
   public static final int styleable6_6 = 6;
   /**
    * Three entries, 2130969078, 2130969080 and 2130969081, named at 0 to 2.
    */
   public static final int[] styleable7 = new int[]{2130969078, 2130969080, 2130969081};
   public static final int styleable7_0 = 0;
   public static final int styleable7_1 = 1;
   public static final int styleable7_2 = 2;
   /**
    * Two entries, 2130968761 and 2130968764, named at 0 and 1.
    */
   public static final int[] styleable8 = new int[]{2130968761, 2130968764};
   public static final int styleable8_0 = 0;
   public static final int styleable8_1 = 1;
   /**
    * Three entries. The middle one, 2130969251, is also the only entry of styleable27.
    */
   public static final int[] styleable9 = new int[]{2130968762, 2130969251, 2130969415};
   public static final int styleable9_0 = 0;
   public static final int styleable9_1 = 1;
   public static final int styleable9_2 = 2;
   /**
    * Two entries. The first, 2130968667, is the only entry of styleable11, so styleable10_0 and
    * styleable11_0 both reach that value, each within its own array.
    */
   public static final int[] styleable10 = new int[]{2130968667, 2130968668};
   public static final int styleable10_0 = 0;
   public static final int styleable10_1 = 1;
   public static final int[] styleable11 = new int[]{2130968667};
   public static final int styleable11_0 = 0;
   public static final int[] styleable12 = new int[]{2130969110, 2130969198};
   public static final int styleable12_0 = 0;
   public static final int styleable12_1 = 1;
   /**
    * Three entries. The two smaller values, 16843017 and 16843264, come before 2130969035, as
    * ascending order requires.
    */
   public static final int[] styleable13 = new int[]{16843017, 16843264, 2130969035};
   public static final int styleable13_0 = 0;
   public static final int styleable13_1 = 1;
   public static final int styleable13_2 = 2;
   /**
    * Four consecutive values, 2130968648 to 2130968651, with one constant per position.
    */
   public static final int[] styleable14 = new int[]{2130968648, 2130968649, 2130968650, 2130968651};
   public static final int styleable14_0 = 0;
   public static final int styleable14_1 = 1;
   public static final int styleable14_2 = 2;
   public static final int styleable14_3 = 3;
   /**
    * Three entries: 16843296, followed by the consecutive pair 2130969433 and 2130969434.
    */
   public static final int[] styleable15 = new int[]{16843296, 2130969433, 2130969434};
   public static final int styleable15_0 = 0;
   public static final int styleable15_1 = 1;
   public static final int styleable15_2 = 2;
   /**
    * Twenty-one entries. Constants cover 0 to 20 except 17 and 18, the positions that hold
    * 2130969416 and 2130969419. Indices 1 to 4 hold the same four values that open styleable19.
    * Index 8, 2130968855, is the one value missing from the run in styleable30.
    */
   public static final int[] styleable16 = new int[]{
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130968655,
      2130968656,
      2130968855,
      2130968934,
      2130969062,
      2130969064,
      2130969065,
      2130969066,
      2130969069,
      2130969070,
      2130969395,
      2130969416,
      2130969419,
      2130969470,
      2130969471
   };
   public static final int styleable16_0 = 0;
   public static final int styleable16_1 = 1;
   public static final int styleable16_2 = 2;
   public static final int styleable16_3 = 3;
   public static final int styleable16_4 = 4;
   public static final int styleable16_5 = 5;
   public static final int styleable16_6 = 6;
   public static final int styleable16_7 = 7;
   public static final int styleable16_8 = 8;
   public static final int styleable16_9 = 9;
   public static final int styleable16_10 = 10;
   public static final int styleable16_11 = 11;
   public static final int styleable16_12 = 12;
   public static final int styleable16_13 = 13;
   public static final int styleable16_14 = 14;
   public static final int styleable16_15 = 15;
   public static final int styleable16_16 = 16;
   /**
    * After styleable16_16 the next constant is styleable16_19. It matches index 19, not the
    * seventeenth named entry.
    */
   public static final int styleable16_19 = 19;
   public static final int styleable16_20 = 20;
   /**
    * Three entries. The last two are the values at indices 4 and 6 of styleable6.
    */
   public static final int[] styleable17 = new int[]{2130968726, 2130969414, 2130969438};
   public static final int styleable17_0 = 0;
   public static final int styleable17_1 = 1;
   public static final int styleable17_2 = 2;
   /**
    * Ten entries. Constants exist for 1 to 4 and 6 to 9; position 0 (16843277) and position 5
    * (2130969315) have none.
    */
   public static final int[] styleable18 = new int[]{
      16843277, 2130968879, 2130968880, 2130968881, 2130968882, 2130969315, 2130969385, 2130969672, 2130969673, 2130969674
   };
   public static final int styleable18_1 = 1;
   public static final int styleable18_2 = 2;
   public static final int styleable18_3 = 3;
   public static final int styleable18_4 = 4;
   public static final int styleable18_6 = 6;
   public static final int styleable18_7 = 7;
   public static final int styleable18_8 = 8;
   public static final int styleable18_9 = 9;
   /**
    * Ten entries, all named. Indices 0 to 3 repeat styleable16's indices 1 to 4. The values
    * 2130969103, 2130969104 and 2130969116, at indices 5, 6 and 9, also appear in styleable26 at
    * 17, 18 and 25.
    */
   public static final int[] styleable19 = new int[]{
      16843191, 16843192, 16843193, 16843194, 2130969091, 2130969103, 2130969104, 2130969111, 2130969112, 2130969116
   };
   public static final int styleable19_0 = 0;
   public static final int styleable19_1 = 1;
   public static final int styleable19_2 = 2;
   public static final int styleable19_3 = 3;
   public static final int styleable19_4 = 4;
   public static final int styleable19_5 = 5;
   public static final int styleable19_6 = 6;
   public static final int styleable19_7 = 7;
   public static final int styleable19_8 = 8;
   public static final int styleable19_9 = 9;
   /**
    * Three entries. Dropping the middle one, 2130968719, gives styleable21, so styleable20_2 and
    * styleable21_1 reach the same value, 2130969647.
    */
   public static final int[] styleable20 = new int[]{2130968709, 2130968719, 2130969647};
   public static final int styleable20_0 = 0;
   public static final int styleable20_1 = 1;
   public static final int styleable20_2 = 2;
   public static final int[] styleable21 = new int[]{2130968709, 2130969647};
   public static final int styleable21_0 = 0;
   public static final int styleable21_1 = 1;
   /**
    * Holds just the pair 2130969416 and 2130969419. The same two values appear next to each other
    * in styleable4, 5, 16, 26 and 35.
    */
   public static final int[] styleable22 = new int[]{2130969416, 2130969419};
   public static final int styleable22_0 = 0;
   public static final int styleable22_1 = 1;
   /**
    * Three entries. The last two, 16844159 and 2130969197, are the same in styleable24; only
    * position 0 differs.
    */
   public static final int[] styleable23 = new int[]{16843958, 16844159, 2130969197};
   public static final int styleable23_0 = 0;
   public static final int styleable23_1 = 1;
   public static final int styleable23_2 = 2;
   /**
    * Its first value, 16842804, also opens styleable5 and styleable36.
    */
   public static final int[] styleable24 = new int[]{16842804, 16844159, 2130969197};
   public static final int styleable24_0 = 0;
   public static final int styleable24_1 = 1;
   public static final int styleable24_2 = 2;
   /**
    * Five entries, named at 0 to 4.
    */
   public static final int[] styleable25 = new int[]{2130969216, 2130969218, 2130969308, 2130969479, 2130969602};
   public static final int styleable25_0 = 0;
   public static final int styleable25_1 = 1;
   public static final int styleable25_2 = 2;
   public static final int styleable25_3 = 3;
   public static final int styleable25_4 = 4;
   /**
    * Thirty-five entries. Named constants cover 0 to 34 except 28 and 29, which hold 2130969416
    * and 2130969419.
    */
   public static final int[] styleable26 = new int[]{
      16842931,
      16842964,
      16842973,
      16843039,
      2130968681,
      2130968904,
      2130968905,
      2130968923,
      2130968934,
      2130969043,
      2130969090,
      2130969092,
      2130969094,
      2130969095,
      2130969096,
      2130969097,
      2130969102,
      2130969103,
      2130969104,
      2130969105,
      2130969106,
      2130969107,
      2130969108,
      2130969109,
      2130969113,
      2130969116,
      2130969117,
      2130969270,
      2130969416,
      2130969419,
      2130969473,
      2130969474,
      2130969475,
      2130969476,
      2130969623
   };
   public static final int styleable26_0 = 0;
   public static final int styleable26_1 = 1;
   public static final int styleable26_2 = 2;
   public static final int styleable26_3 = 3;
   public static final int styleable26_4 = 4;
   public static final int styleable26_5 = 5;
   public static final int styleable26_6 = 6;
   public static final int styleable26_7 = 7;
   public static final int styleable26_8 = 8;
   public static final int styleable26_9 = 9;
   public static final int styleable26_10 = 10;
   public static final int styleable26_11 = 11;
   public static final int styleable26_12 = 12;
   public static final int styleable26_13 = 13;
   public static final int styleable26_14 = 14;
   public static final int styleable26_15 = 15;
   public static final int styleable26_16 = 16;
   public static final int styleable26_17 = 17;
   public static final int styleable26_18 = 18;
   public static final int styleable26_19 = 19;
   public static final int styleable26_20 = 20;
   public static final int styleable26_21 = 21;
   public static final int styleable26_22 = 22;
   public static final int styleable26_23 = 23;
   public static final int styleable26_24 = 24;
   public static final int styleable26_25 = 25;
   public static final int styleable26_26 = 26;
   public static final int styleable26_27 = 27;
   /**
    * The constants resume at 30 after 27, so styleable26_30 is index 30, which holds 2130969473.
    */
   public static final int styleable26_30 = 30;
   public static final int styleable26_31 = 31;
   public static final int styleable26_32 = 32;
   public static final int styleable26_33 = 33;
   public static final int styleable26_34 = 34;
   /**
    * This array and those of styleable28, styleable29 and styleable34 have one entry each, so
    * index 0 is their only valid position.
    */
   public static final int[] styleable27 = new int[]{2130969251};
   public static final int styleable27_0 = 0;
   public static final int[] styleable28 = new int[]{2130969084};
   public static final int styleable28_0 = 0;
   public static final int[] styleable29 = new int[]{2130968674};
   public static final int styleable29_0 = 0;
   /**
    * Ten values from 2130968850 to 2130968860, with 2130968855 left out. That value sits at index
    * 8 of styleable16. Because of the gap, positions 5 to 9 hold the first value plus 6 through
    * plus 10, not plus their index.
    */
   public static final int[] styleable30 = new int[]{2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860};
   public static final int styleable30_0 = 0;
   public static final int styleable30_1 = 1;
   public static final int styleable30_2 = 2;
   public static final int styleable30_3 = 3;
   public static final int styleable30_4 = 4;
   public static final int styleable30_5 = 5;
   public static final int styleable30_6 = 6;
   public static final int styleable30_7 = 7;
   public static final int styleable30_8 = 8;
   public static final int styleable30_9 = 9;
   /**
    * Eight entries, all named. Index 0 is 16843039, which also starts styleable4 and sits at index
    * 4 of styleable5, index 3 of styleable26 and index 2 of styleable35.
    */
   public static final int[] styleable31 = new int[]{16843039, 2130968610, 2130968632, 2130968652, 2130968655, 2130968656, 2130968934, 2130969261};
   public static final int styleable31_0 = 0;
   public static final int styleable31_1 = 1;
   public static final int styleable31_2 = 2;
   public static final int styleable31_3 = 3;
   public static final int styleable31_4 = 4;
   public static final int styleable31_5 = 5;
   public static final int styleable31_6 = 6;
   public static final int styleable31_7 = 7;
   /**
    * Twenty-six entries, from 2130969498 through 2130969525, with 2130969520 and 2130969522
    * absent. Up to index 21 each value is 2130969498 plus its index; from index 22 on that no
    * longer holds.
    */
   public static final int[] styleable32 = new int[]{
      2130969498,
      2130969499,
      2130969500,
      2130969501,
      2130969502,
      2130969503,
      2130969504,
      2130969505,
      2130969506,
      2130969507,
      2130969508,
      2130969509,
      2130969510,
      2130969511,
      2130969512,
      2130969513,
      2130969514,
      2130969515,
      2130969516,
      2130969517,
      2130969518,
      2130969519,
      2130969521,
      2130969523,
      2130969524,
      2130969525
   };
   public static final int styleable32_0 = 0;
   public static final int styleable32_1 = 1;
   public static final int styleable32_2 = 2;
   public static final int styleable32_3 = 3;
   public static final int styleable32_4 = 4;
   public static final int styleable32_5 = 5;
   public static final int styleable32_6 = 6;
   public static final int styleable32_7 = 7;
   public static final int styleable32_8 = 8;
   public static final int styleable32_9 = 9;
   public static final int styleable32_10 = 10;
   public static final int styleable32_11 = 11;
   public static final int styleable32_12 = 12;
   public static final int styleable32_13 = 13;
   public static final int styleable32_14 = 14;
   public static final int styleable32_15 = 15;
   public static final int styleable32_16 = 16;
   public static final int styleable32_17 = 17;
   public static final int styleable32_18 = 18;
   public static final int styleable32_19 = 19;
   public static final int styleable32_20 = 20;
   public static final int styleable32_21 = 21;
   public static final int styleable32_22 = 22;
   public static final int styleable32_23 = 23;
   public static final int styleable32_24 = 24;
   public static final int styleable32_25 = 25;
   /**
    * Sixteen entries. Constants cover 0 to 10, 12 and 14. Positions 11 (16844165), 13 (2130969032)
    * and 15 (2130969579) have none.
    */
   public static final int[] styleable33 = new int[]{
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969023, 2130969032, 2130969530, 2130969579
   };
   public static final int styleable33_0 = 0;
   public static final int styleable33_1 = 1;
   public static final int styleable33_2 = 2;
   public static final int styleable33_3 = 3;
   public static final int styleable33_4 = 4;
   public static final int styleable33_5 = 5;
   public static final int styleable33_6 = 6;
   public static final int styleable33_7 = 7;
   public static final int styleable33_8 = 8;
   public static final int styleable33_9 = 9;
   public static final int styleable33_10 = 10;
   public static final int styleable33_12 = 12;
   public static final int styleable33_14 = 14;
   public static final int[] styleable34 = new int[]{2130969574};
   public static final int styleable34_0 = 0;
   /**
    * Sixty-seven entries, the largest array here. Constants cover 0 to 66 except 57 and 58, which
    * hold 2130969416 and 2130969419. styleable35_59 is index 59, which holds 2130969456.
    */
   public static final int[] styleable35 = new int[]{
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130968685,
      2130968686,
      2130968687,
      2130968688,
      2130968689,
      2130968690,
      2130968691,
      2130968692,
      2130968693,
      2130968694,
      2130968695,
      2130968861,
      2130968862,
      2130968863,
      2130968864,
      2130968865,
      2130968866,
      2130968942,
      2130968943,
      2130968944,
      2130968945,
      2130968946,
      2130968947,
      2130968953,
      2130968954,
      2130968955,
      2130968956,
      2130968957,
      2130968958,
      2130968959,
      2130968962,
      2130969045,
      2130969046,
      2130969047,
      2130969048,
      2130969053,
      2130969054,
      2130969055,
      2130969056,
      2130969339,
      2130969340,
      2130969341,
      2130969342,
      2130969343,
      2130969354,
      2130969355,
      2130969356,
      2130969373,
      2130969374,
      2130969375,
      2130969416,
      2130969419,
      2130969456,
      2130969457,
      2130969458,
      2130969459,
      2130969460,
      2130969483,
      2130969484,
      2130969485
   };
   public static final int styleable35_0 = 0;
   public static final int styleable35_1 = 1;
   public static final int styleable35_2 = 2;
   public static final int styleable35_3 = 3;
   public static final int styleable35_4 = 4;
   public static final int styleable35_5 = 5;
   public static final int styleable35_6 = 6;
   public static final int styleable35_7 = 7;
   public static final int styleable35_8 = 8;
   public static final int styleable35_9 = 9;
   public static final int styleable35_10 = 10;
   public static final int styleable35_11 = 11;
   public static final int styleable35_12 = 12;
   public static final int styleable35_13 = 13;
   public static final int styleable35_14 = 14;
   public static final int styleable35_15 = 15;
   public static final int styleable35_16 = 16;
   public static final int styleable35_17 = 17;
   public static final int styleable35_18 = 18;
   public static final int styleable35_19 = 19;
   public static final int styleable35_20 = 20;
   public static final int styleable35_21 = 21;
   public static final int styleable35_22 = 22;
   public static final int styleable35_23 = 23;
   public static final int styleable35_24 = 24;
   public static final int styleable35_25 = 25;
   public static final int styleable35_26 = 26;
   public static final int styleable35_27 = 27;
   public static final int styleable35_28 = 28;
   public static final int styleable35_29 = 29;
   public static final int styleable35_30 = 30;
   public static final int styleable35_31 = 31;
   public static final int styleable35_32 = 32;
   public static final int styleable35_33 = 33;
   public static final int styleable35_34 = 34;
   public static final int styleable35_35 = 35;
   public static final int styleable35_36 = 36;
   public static final int styleable35_37 = 37;
   public static final int styleable35_38 = 38;
   public static final int styleable35_39 = 39;
   public static final int styleable35_40 = 40;
   public static final int styleable35_41 = 41;
   public static final int styleable35_42 = 42;
   public static final int styleable35_43 = 43;
   public static final int styleable35_44 = 44;
   public static final int styleable35_45 = 45;
   public static final int styleable35_46 = 46;
   public static final int styleable35_47 = 47;
   public static final int styleable35_48 = 48;
   public static final int styleable35_49 = 49;
   public static final int styleable35_50 = 50;
   public static final int styleable35_51 = 51;
   public static final int styleable35_52 = 52;
   public static final int styleable35_53 = 53;
   public static final int styleable35_54 = 54;
   public static final int styleable35_55 = 55;
   public static final int styleable35_56 = 56;
   /**
    * Resumes after the unnamed positions 57 and 58; each constant still gives the absolute index.
    */
   public static final int styleable35_59 = 59;
   public static final int styleable35_60 = 60;
   public static final int styleable35_61 = 61;
   public static final int styleable35_62 = 62;
   public static final int styleable35_63 = 63;
   public static final int styleable35_64 = 64;
   public static final int styleable35_65 = 65;
   public static final int styleable35_66 = 66;
   /**
    * Three entries. The first, 16842804, is shared with styleable5 and styleable24.
    */
   public static final int[] styleable36 = new int[]{16842804, 2130968948, 2130968949};
   public static final int styleable36_0 = 0;
   public static final int styleable36_1 = 1;
   public static final int styleable36_2 = 2;
}
