/*
 * Holds integer ID arrays as public static final fields, most of them paired with int constants
 * that name a position inside one array. There are no methods, and nothing here changes after
 * class loading. A caller picks an array such as attrs7 and reads one slot with the matching
 * attrs7IndexK constant, so a constant only makes sense with the array whose number it carries.
 * Each index constant's value equals the number at the end of its name, and within each array the
 * values run in ascending order.
 */
package ixtalio;

// Styleable attribute arrays, each followed by the indices of attributes within it.
public final class IxtaLioIds {
    /**
     * attrs1 has 29 entries at positions 0 to 28, and several of its values reappear in other
     * arrays at different positions. For example, 2130969369 sits at position 22 here, at 4 in
     * attrs28 and at 17 in attrs31. Reading attrs1 with an attrs31 index would therefore fetch a
     * different slot, so each lookup must pair an array with its own index constants.
     */
    public static final int[] attrs1 = {2130968643, 2130968650, 2130968651, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968890, 2130968907, 2130968908, 2130968939, 2130969043, 2130969050, 2130969056, 2130969057, 2130969061, 2130969080, 2130969101, 2130969222, 2130969321, 2130969369, 2130969376, 2130969377, 2130969476, 2130969480, 2130969606, 2130969619};
    /**
     * The index constants are compile-time constants, so Java copies their values into any class
     * that uses them. After a change here, those classes must be rebuilt too, or they keep the old
     * number.
     */
    public static final int attrs1Index0 = 0;
    public static final int attrs1Index1 = 1;
    public static final int attrs1Index2 = 2;
    public static final int attrs1Index3 = 3;
    /**
     * Positions 4, 5 and 6 of attrs1 have no named constant, so the numbering jumps from
     * attrs1Index3 to attrs1Index7. A slot without a constant is still part of the array and still
     * counts toward every later position.
     */
    public static final int attrs1Index7 = 7;
    public static final int attrs1Index9 = 9;
    public static final int attrs1Index10 = 10;
    public static final int attrs1Index12 = 12;
    public static final int attrs1Index13 = 13;
    public static final int attrs1Index14 = 14;
    public static final int attrs1Index15 = 15;
    public static final int attrs1Index17 = 17;
    public static final int attrs1Index20 = 20;
    public static final int attrs1Index22 = 22;
    public static final int attrs1Index25 = 25;
    public static final int attrs1Index26 = 26;
    public static final int attrs1Index27 = 27;
    public static final int attrs1Index28 = 28;

    /**
     * attrs2 holds a single value, so its only valid position is 0; the same value is also the
     * first entry of attrs19.
     */
    public static final int[] attrs2 = {16842931};
    public static final int attrs2Index0 = 0;

    public static final int[] attrs3 = {16843071};
    public static final int attrs3Index0 = 0;

    /**
     * attrs4 is empty: it has no positions, so no index constant can go with it, and any read by
     * position would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrs4 = new int[0];

    /**
     * attrs5 shares its first two values and its last three with attrs1, but at different
     * positions; for example, 2130969619 is at 5 here and at 28 in attrs1. Position 1 has no
     * constant.
     */
    public static final int[] attrs5 = {2130968643, 2130968650, 2130968784, 2130969043, 2130969480, 2130969619};
    public static final int attrs5Index0 = 0;
    public static final int attrs5Index2 = 2;
    public static final int attrs5Index3 = 3;
    public static final int attrs5Index4 = 4;
    public static final int attrs5Index5 = 5;

    /**
     * attrs6 has two entries but no index constants; attrs19, attrs25 and attrs29 likewise have
     * none.
     */
    public static final int[] attrs6 = {2130968961, 2130969086};

    /**
     * attrs7 has eight entries with a constant for every position from 0 to 7, so inserting a
     * value anywhere in it would shift every constant after the insertion point.
     */
    public static final int[] attrs7 = {16842994, 2130968704, 2130968705, 2130969211, 2130969212, 2130969317, 2130969431, 2130969433};
    public static final int attrs7Index0 = 0;
    public static final int attrs7Index1 = 1;
    public static final int attrs7Index2 = 2;
    public static final int attrs7Index3 = 3;
    public static final int attrs7Index4 = 4;
    public static final int attrs7Index5 = 5;
    public static final int attrs7Index6 = 6;
    public static final int attrs7Index7 = 7;

    public static final int[] attrs8 = new int[0];

    /**
     * attrs9 names positions 1 to 3 only; its first entry, at position 0, has no constant.
     */
    public static final int[] attrs9 = {16843033, 2130969451, 2130969604, 2130969605};
    public static final int attrs9Index1 = 1;
    public static final int attrs9Index2 = 2;
    public static final int attrs9Index3 = 3;

    /**
     * attrs10 has four entries, each with a constant; its first value also appears at position 2
     * of attrs29.
     */
    public static final int[] attrs10 = {16843074, 2130969600, 2130969601, 2130969602};
    public static final int attrs10Index0 = 0;
    public static final int attrs10Index1 = 1;
    public static final int attrs10Index2 = 2;
    public static final int attrs10Index3 = 3;

    /**
     * attrs11 has seven entries numbered 0 to 6; its first value, 16842804, is also the first
     * entry of attrs12.
     */
    public static final int[] attrs11 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int attrs11Index0 = 0;
    public static final int attrs11Index1 = 1;
    public static final int attrs11Index2 = 2;
    public static final int attrs11Index3 = 3;
    public static final int attrs11Index4 = 4;
    public static final int attrs11Index5 = 5;
    public static final int attrs11Index6 = 6;

    /**
     * attrs12 has 22 entries, and positions 0, 16, 17, 20 and 21 lack constants. The values at 16,
     * 17, 20 and 21 are the same four that fill positions 12 to 15 of attrs30, where each of them
     * does have a constant.
     */
    public static final int[] attrs12 = {16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130968928, 2130968943, 2130968991, 2130969022, 2130969031, 2130969127, 2130969204, 2130969521, 2130969576};
    public static final int attrs12Index1 = 1;
    public static final int attrs12Index2 = 2;
    public static final int attrs12Index3 = 3;
    public static final int attrs12Index4 = 4;
    public static final int attrs12Index5 = 5;
    public static final int attrs12Index6 = 6;
    public static final int attrs12Index7 = 7;
    public static final int attrs12Index8 = 8;
    public static final int attrs12Index9 = 9;
    public static final int attrs12Index10 = 10;
    public static final int attrs12Index11 = 11;
    public static final int attrs12Index12 = 12;
    public static final int attrs12Index13 = 13;
    public static final int attrs12Index14 = 14;
    public static final int attrs12Index15 = 15;
    public static final int attrs12Index18 = 18;
    public static final int attrs12Index19 = 19;

    /**
     * attrs13 is the largest array here, with 127 entries at positions 0 to 126, yet only fourteen
     * of them have constants: 0, 1, 86 and 116 to 126.
     */
    public static final int[] attrs13 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968618, 2130968619, 2130968620, 2130968621, 2130968636, 2130968679, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968707, 2130968708, 2130968733, 2130968742, 2130968797, 2130968798, 2130968799, 2130968801, 2130968802, 2130968803, 2130968804, 2130968821, 2130968823, 2130968834, 2130968862, 2130968904, 2130968905, 2130968906, 2130968910, 2130968915, 2130968932, 2130968933, 2130968936, 2130968937, 2130968938, 2130969056, 2130969074, 2130969207, 2130969208, 2130969209, 2130969210, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969346, 2130969347, 2130969348, 2130969368, 2130969370, 2130969384, 2130969386, 2130969387, 2130969388, 2130969411, 2130969412, 2130969413, 2130969414, 2130969443, 2130969444, 2130969487, 2130969544, 2130969546, 2130969547, 2130969548, 2130969550, 2130969551, 2130969552, 2130969553, 2130969564, 2130969565, 2130969621, 2130969622, 2130969624, 2130969625, 2130969657, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680};
    public static final int attrs13Index0 = 0;
    public static final int attrs13Index1 = 1;
    /**
     * attrs13Index86 points at 2130969346, the value directly after 2130969221 in the array;
     * adding or removing any earlier entry would move it.
     */
    public static final int attrs13Index86 = 86;
    /**
     * attrs13Index116 through attrs13Index126 cover the last eleven entries, from 2130969657 to
     * 2130969680, so 126 is the highest valid position in attrs13.
     */
    public static final int attrs13Index116 = 116;
    public static final int attrs13Index117 = 117;
    public static final int attrs13Index118 = 118;
    public static final int attrs13Index119 = 119;
    public static final int attrs13Index120 = 120;
    public static final int attrs13Index121 = 121;
    public static final int attrs13Index122 = 122;
    public static final int attrs13Index123 = 123;
    public static final int attrs13Index124 = 124;
    public static final int attrs13Index125 = 125;
    public static final int attrs13Index126 = 126;

    public static final int[] attrs14 = {2130968622};
    public static final int attrs14Index0 = 0;

    public static final int[] attrs15 = {16843016, 2130968730, 2130968731, 2130968732};
    public static final int attrs15Index0 = 0;
    public static final int attrs15Index1 = 1;
    public static final int attrs15Index2 = 2;
    public static final int attrs15Index3 = 3;

    /**
     * attrs16 has the same shape as attrs15: four entries with constants 0 to 3, but no shared
     * values. Because the two sets of constants hold the same numbers, swapping the arrays in a
     * call would still compile and read the wrong entries.
     */
    public static final int[] attrs16 = {16843015, 2130968702, 2130968709, 2130968710};
    public static final int attrs16Index0 = 0;
    public static final int attrs16Index1 = 1;
    public static final int attrs16Index2 = 2;
    public static final int attrs16Index3 = 3;

    public static final int[] attrs17 = {2130968632, 2130968633, 2130968660, 2130968796, 2130968924, 2130969036, 2130969442, 2130969588};
    public static final int attrs17Index0 = 0;
    public static final int attrs17Index1 = 1;
    public static final int attrs17Index2 = 2;
    public static final int attrs17Index3 = 3;
    public static final int attrs17Index4 = 4;
    public static final int attrs17Index5 = 5;
    public static final int attrs17Index6 = 6;
    public static final int attrs17Index7 = 7;

    /**
     * attrs18 has nine entries with constants 0 to 8. Its first value, 16842927, is also the first
     * entry of attrs31, and 2130968908, at 5 here, sits at 11 in attrs1.
     */
    public static final int[] attrs18 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968908, 2130968913, 2130969273, 2130969427};
    public static final int attrs18Index0 = 0;
    public static final int attrs18Index1 = 1;
    public static final int attrs18Index2 = 2;
    public static final int attrs18Index3 = 3;
    public static final int attrs18Index4 = 4;
    public static final int attrs18Index5 = 5;
    public static final int attrs18Index6 = 6;
    public static final int attrs18Index7 = 7;
    public static final int attrs18Index8 = 8;

    public static final int[] attrs19 = {16842931, 16842996, 16842997, 16843137};

    public static final int[] attrs20 = {16843436, 16843437};
    public static final int attrs20Index0 = 0;
    public static final int attrs20Index1 = 1;

    /**
     * Five of attrs21's six values also appear in attrs22 at shifted positions; 16842766, for
     * example, is at 0 here and at 1 there.
     */
    public static final int[] attrs21 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int attrs21Index0 = 0;
    public static final int attrs21Index1 = 1;
    public static final int attrs21Index2 = 2;
    public static final int attrs21Index3 = 3;
    public static final int attrs21Index4 = 4;
    public static final int attrs21Index5 = 5;

    /**
     * attrs22 has 23 entries, and every position from 0 to 22 has a constant.
     */
    public static final int[] attrs22 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968624, 2130968846, 2130969067, 2130969068, 2130969328, 2130969425, 2130969627};
    public static final int attrs22Index0 = 0;
    public static final int attrs22Index1 = 1;
    public static final int attrs22Index2 = 2;
    public static final int attrs22Index3 = 3;
    public static final int attrs22Index4 = 4;
    public static final int attrs22Index5 = 5;
    public static final int attrs22Index6 = 6;
    public static final int attrs22Index7 = 7;
    public static final int attrs22Index8 = 8;
    public static final int attrs22Index9 = 9;
    public static final int attrs22Index10 = 10;
    public static final int attrs22Index11 = 11;
    public static final int attrs22Index12 = 12;
    public static final int attrs22Index13 = 13;
    public static final int attrs22Index14 = 14;
    public static final int attrs22Index15 = 15;
    public static final int attrs22Index16 = 16;
    public static final int attrs22Index17 = 17;
    public static final int attrs22Index18 = 18;
    public static final int attrs22Index19 = 19;
    public static final int attrs22Index20 = 20;
    public static final int attrs22Index21 = 21;
    public static final int attrs22Index22 = 22;

    /**
     * attrs23 has nine entries, but only positions 1, 5, 7 and 8 are named.
     */
    public static final int[] attrs23 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969374, 2130969470};
    public static final int attrs23Index1 = 1;
    public static final int attrs23Index5 = 5;
    public static final int attrs23Index7 = 7;
    public static final int attrs23Index8 = 8;

    public static final int[] attrs24 = {16843126, 16843465, 2130969336};
    public static final int attrs24Index0 = 0;
    public static final int attrs24Index2 = 2;

    public static final int[] attrs25 = {2130969459};

    public static final int[] attrs26 = {2130969338, 2130969344};
    public static final int attrs26Index0 = 0;
    public static final int attrs26Index1 = 1;

    /**
     * attrs27 has 17 entries numbered 0 to 16, each with a constant; its first value, 16842970, is
     * also at position 1 of attrs32.
     */
    public static final int[] attrs27 = {16842970, 16843039, 16843296, 16843364, 2130968777, 2130968837, 2130968899, 2130969038, 2130969069, 2130969128, 2130969381, 2130969382, 2130969409, 2130969410, 2130969475, 2130969484, 2130969663};
    public static final int attrs27Index0 = 0;
    public static final int attrs27Index1 = 1;
    public static final int attrs27Index2 = 2;
    public static final int attrs27Index3 = 3;
    public static final int attrs27Index4 = 4;
    public static final int attrs27Index5 = 5;
    public static final int attrs27Index6 = 6;
    public static final int attrs27Index7 = 7;
    public static final int attrs27Index8 = 8;
    public static final int attrs27Index9 = 9;
    public static final int attrs27Index10 = 10;
    public static final int attrs27Index11 = 11;
    public static final int attrs27Index12 = 12;
    public static final int attrs27Index13 = 13;
    public static final int attrs27Index14 = 14;
    public static final int attrs27Index15 = 15;
    public static final int attrs27Index16 = 16;

    /**
     * attrs28 has five entries numbered 0 to 4; its value 16843126 at position 1 is the entry at
     * position 0 of attrs24.
     */
    public static final int[] attrs28 = {16842930, 16843126, 16843131, 16843362, 2130969369};
    public static final int attrs28Index0 = 0;
    public static final int attrs28Index1 = 1;
    public static final int attrs28Index2 = 2;
    public static final int attrs28Index3 = 3;
    public static final int attrs28Index4 = 4;

    /**
     * attrs29 has 14 entries and no constants.
     */
    public static final int[] attrs29 = {16843044, 16843045, 16843074, 2130969430, 2130969445, 2130969485, 2130969486, 2130969488, 2130969594, 2130969595, 2130969596, 2130969632, 2130969639, 2130969640};

    /**
     * attrs30 has 16 entries; positions 6 to 9 have no constant, so attrs30Index5 is followed by
     * attrs30Index10.
     */
    public static final int[] attrs30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969022, 2130969031, 2130969521, 2130969576};
    public static final int attrs30Index0 = 0;
    public static final int attrs30Index1 = 1;
    public static final int attrs30Index2 = 2;
    public static final int attrs30Index3 = 3;
    public static final int attrs30Index4 = 4;
    public static final int attrs30Index5 = 5;
    public static final int attrs30Index10 = 10;
    public static final int attrs30Index11 = 11;
    public static final int attrs30Index12 = 12;
    public static final int attrs30Index13 = 13;
    public static final int attrs30Index14 = 14;
    public static final int attrs30Index15 = 15;

    /**
     * attrs31 has 30 entries at positions 0 to 29, and every position except 1 has a constant. Its
     * entries at 5 to 10 are the six values that sit at 3 to 8 in attrs1, so the same value has an
     * index two higher here.
     */
    public static final int[] attrs31 = {16842927, 16843072, 2130968703, 2130968785, 2130968786, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969222, 2130969223, 2130969264, 2130969274, 2130969318, 2130969319, 2130969369, 2130969476, 2130969478, 2130969479, 2130969606, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969617, 2130969618};
    public static final int attrs31Index0 = 0;
    public static final int attrs31Index2 = 2;
    public static final int attrs31Index3 = 3;
    public static final int attrs31Index4 = 4;
    public static final int attrs31Index5 = 5;
    public static final int attrs31Index6 = 6;
    public static final int attrs31Index7 = 7;
    public static final int attrs31Index8 = 8;
    public static final int attrs31Index9 = 9;
    public static final int attrs31Index10 = 10;
    public static final int attrs31Index11 = 11;
    public static final int attrs31Index12 = 12;
    public static final int attrs31Index13 = 13;
    public static final int attrs31Index14 = 14;
    public static final int attrs31Index15 = 15;
    public static final int attrs31Index16 = 16;
    public static final int attrs31Index17 = 17;
    public static final int attrs31Index18 = 18;
    public static final int attrs31Index19 = 19;
    public static final int attrs31Index20 = 20;
    public static final int attrs31Index21 = 21;
    public static final int attrs31Index22 = 22;
    public static final int attrs31Index23 = 23;
    public static final int attrs31Index24 = 24;
    public static final int attrs31Index25 = 25;
    public static final int attrs31Index26 = 26;
    public static final int attrs31Index27 = 27;
    public static final int attrs31Index28 = 28;
    public static final int attrs31Index29 = 29;

    /**
     * attrs32 has five entries; only positions 0 and 4 are named.
     */
    public static final int[] attrs32 = {16842752, 16842970, 2130969340, 2130969343, 2130969586};
    public static final int attrs32Index0 = 0;
    public static final int attrs32Index4 = 4;

    public static final int[] attrs33 = {16842964, 2130968652, 2130968653};
    public static final int attrs33Index0 = 0;
    public static final int attrs33Index1 = 1;
    public static final int attrs33Index2 = 2;

    /**
     * attrs33 and attrs34 each have three entries and constants 0, 1 and 2. attrs34's first value,
     * 16842960, also appears in attrs21 and attrs22, and its second, 16842994, is the first value
     * of attrs7.
     */
    public static final int[] attrs34 = {16842960, 16842994, 16842995};
    public static final int attrs34Index0 = 0;
    public static final int attrs34Index1 = 1;
    public static final int attrs34Index2 = 2;
}
