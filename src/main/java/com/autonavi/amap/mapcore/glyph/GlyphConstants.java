/*
 * Holds shared integer and boolean values in one class with no methods. Its only logic is the
 * static initializers that derive some fields from others. The final fields are compile-time
 * constants, and a smaller set of non-final static fields act as writable settings shared by every
 * user of the class. Several groups reuse the same numbers: KIND_n, TYPE_n, ACTION_n and STEP_n
 * all start at low integers, and many CODE_n and RESULT_n pairs are equal. A value on its own
 * therefore does not show which group it came from.
 */
package com.autonavi.amap.mapcore.glyph;

public class GlyphConstants {
	/**
	 * This and every other static final primitive here is a compile-time constant, so javac copies
	 * its value into each class that uses it; changing one here needs those classes recompiled as
	 * well.
	 */
	public static final boolean TERTIARY_SWITCH = false;
	/**
	 * Declared as a long, while the other -1 sentinel, ACTION_INVALID, is an int.
	 */
	public static final long UNSET_VALUE = -1;

	public static final int DEFAULT_2 = 2;
	public static final int DEFAULT_10 = 10;
	public static final int DEFAULT_6 = 6;

	public static final int DEFAULT_30 = 30;
	public static final int DEFAULT_60 = 60;
	/**
	 * Non-final: the fields from here through EXTRA_OFFSET_X can be reassigned at run time, and
	 * all code using this class from the same class loader sees the same value.
	 */
	public static int BASE_WIDTH = DEFAULT_10;
	public static int ITEM_WIDTH = 20;
	/**
	 * Computed once during class initialization: with BASE_WIDTH at 10 this is 50. A later write
	 * to BASE_WIDTH leaves ROW_WIDTH and COLUMN_WIDTH at 50 unless they are reassigned too.
	 */
	public static int ROW_WIDTH = BASE_WIDTH + 40;
	public static int COLUMN_WIDTH = BASE_WIDTH + 40;
	/**
	 * 6 + 24 = 30, the same number as DEFAULT_30, but fixed only at class initialization and
	 * writable afterwards.
	 */
	public static int LABEL_WIDTH = DEFAULT_6 + 24;
	/**
	 * With no initializer these take the Java defaults, false and 0; TITLE_OFFSET_X and
	 * EXTRA_OFFSET_X likewise start at 0.
	 */
	public static boolean LAYOUT_ENABLED;
	public static int LAYOUT_OFFSET;

	public static int OFFSET_X = 1;
	public static int OFFSET_Y = 2;
	public static int ICON_OFFSET_X = 0;
	public static int ICON_OFFSET_Y = 1;
	/**
	 * Copies OFFSET_Y (2) when the class initializes, as EXTRA_OFFSET_Y does, so a later write to
	 * OFFSET_Y moves neither of them.
	 */
	public static int TEXT_OFFSET_Y = OFFSET_Y;
	public static int SECONDARY_OFFSET_Y = 80;
	public static int TITLE_OFFSET_X;
	public static int TITLE_OFFSET_Y = 1;
	public static int EXTRA_OFFSET_Y = OFFSET_Y;
	public static int EXTRA_OFFSET_X;

	/**
	 * KIND_1 to KIND_13 run from 1 to 13 with no gaps, overlapping the values of TYPE_n,
	 * CATEGORY_n and STEP_n.
	 */
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	public static final int KIND_4 = 4;
	public static final int KIND_5 = 5;
	public static final int KIND_6 = 6;
	public static final int KIND_7 = 7;
	public static final int KIND_8 = 8;
	public static final int KIND_9 = 9;
	public static final int KIND_10 = 10;
	public static final int KIND_11 = 11;
	public static final int KIND_12 = 12;
	public static final int KIND_13 = 13;
	/**
	 * This run of CODE_ values skips 1025; CODE_1025 is declared on its own at the end of the
	 * class.
	 */
	public static final int CODE_999 = 999;
	public static final int CODE_1021 = 1021;
	public static final int CODE_1022 = 1022;
	public static final int CODE_1023 = 1023;
	public static final int CODE_1024 = 1024;
	public static final int CODE_1026 = 1026;
	public static final int CODE_1027 = 1027;
	public static final int CODE_1028 = 1028;
	public static final int CODE_1029 = 1029;
	public static final int CODE_1030 = 1030;
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int STATE_0 = 0;
	public static final int STATE_1 = 1;
	public static final int SIZE_80 = 80;
	public static final int SIZE_40 = 40;
	public static final int COUNT_3 = 3;
	public static final int SIZE_20 = 20;
	public static final boolean DEFAULT_ENABLED = true;
	public static final int LIMIT_800 = 800;
	public static final int LIMIT_500 = 500;
	public static final int LIMIT_250 = 250;
	public static final int TYPE_0 = 0;
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	public static final int TYPE_4 = 4;
	public static final int TYPE_5 = 5;
	public static final int TYPE_6 = 6;
	public static final int TYPE_7 = 7;
	public static final int TYPE_8 = 8;
	public static final int TYPE_9 = 9;
	public static final int TYPE_10 = 10;
	public static final int TYPE_11 = 11;
	public static final int TYPE_12 = 12;
	public static final int TYPE_13 = 13;
	public static final int TYPE_14 = 14;
	public static final int TYPE_15 = 15;
	public static final int LEVEL_4 = 4;
	public static final int LENGTH_20 = 20;
	public static final int LENGTH_16 = 16;
	public static final int STATUS_0 = 0;
	public static final int STATUS_1 = 1;
	/**
	 * Most RESULT_ values equal a CODE_ value, for example RESULT_2033 and CODE_2033 are both
	 * 2033. A switch that names both for one number will not compile, because the case labels are
	 * duplicates.
	 */
	public static final int RESULT_1001 = 1001;
	public static final int RESULT_1011 = 1011;
	public static final int RESULT_1021 = 1021;
	public static final int RESULT_1022 = 1022;
	public static final int RESULT_1023 = 1023;
	public static final int RESULT_1024 = 1024;
	public static final int RESULT_1026 = 1026;
	public static final int RESULT_1027 = 1027;
	public static final int RESULT_1028 = 1028;
	public static final int RESULT_1029 = 1029;
	public static final int RESULT_1100 = 1100;
	public static final int RESULT_1900 = 1900;
	public static final int RESULT_2033 = 2033;
	public static final int RESULT_2035 = 2035;
	public static final int RESULT_2012 = 2012;
	public static final int RESULT_2013 = 2013;
	public static final int RESULT_2014 = 2014;
	public static final int RESULT_2015 = 2015;
	public static final int RESULT_2016 = 2016;
	public static final int RESULT_2017 = 2017;
	public static final int RESULT_2018 = 2018;

	public static final int CODE_1100 = 1100;
	public static final int CODE_1900 = 1900;
	public static final int CODE_2010 = 2010;
	public static final int CODE_2011 = 2011;
	public static final int CODE_2014 = 2014;
	public static final int CODE_2015 = 2015;
	public static final int CODE_2016 = 2016;
	public static final int CODE_2018 = 2018;
	public static final int CODE_2019 = 2019;
	public static final int CODE_2020 = 2020;
	public static final int CODE_2021 = 2021;
	public static final int CODE_2022 = 2022;
	public static final int CODE_2033 = 2033;
	public static final int CODE_2034 = 2034;
	public static final int CODE_2036 = 2036;
	public static final int CODE_2037 = 2037;
	public static final int CODE_2038 = 2038;
	public static final int CODE_2039 = 2039;
	public static final int CODE_2051 = 2051;
	public static final int CODE_2052 = 2052;
	public static final int CODE_2053 = 2053;

	public static final int CODE_2054 = 2054;
	public static final int LEVEL_0 = 0;
	public static final int LEVEL_1 = 1;
	public static final int LEVEL_2 = 2;
	public static final int LEVEL_3 = 3;

	public static final int RESULT_5001 = 5001;
	public static final int RESULT_5002 = 5002;
	public static final int RESULT_5101 = 5101;
	/**
	 * Only 1 to 7, 13 and 16 to 24 are defined, and 21 and 16 are declared last rather than in
	 * numeric order.
	 */
	public static final int CATEGORY_1 = 1;
	public static final int CATEGORY_2 = 2;
	public static final int CATEGORY_3 = 3;
	public static final int CATEGORY_4 = 4;
	public static final int CATEGORY_5 = 5;
	public static final int CATEGORY_6 = 6;
	public static final int CATEGORY_7 = 7;
	public static final int CATEGORY_13 = 13;
	public static final int CATEGORY_17 = 17;
	public static final int CATEGORY_18 = 18;
	public static final int CATEGORY_19 = 19;
	public static final int CATEGORY_20 = 20;
	public static final int CATEGORY_22 = 22;
	public static final int CATEGORY_23 = 23;
	public static final int CATEGORY_24 = 24;
	public static final int CATEGORY_21 = 21;
	public static final int CATEGORY_16 = 16;
	public static final int CODE_5000 = 5000;
	public static final int CODE_10001 = 10001;
	public static final int CODE_10002 = 10002;
	public static final int CODE_10003 = 10003;
	public static final int CODE_2701 = 2701;
	public static final int CODE_2702 = 2702;
	public static final int RESULT_2019 = 2019;
	public static final int RESULT_2020 = 2020;
	public static final int RESULT_2021 = 2021;
	public static final int RESULT_2034 = 2034;
	public static final int RESULT_2054 = 2054;
	public static final int RESULT_2055 = 2055;

	public static final int RESULT_2036 = 2036;
	public static final int RESULT_2037 = 2037;
	public static final int RESULT_2038 = 2038;

	public static final int RESULT_2039 = 2039;
	public static final int RESULT_2051 = 2051;
	public static final int RESULT_2052 = 2052;
	public static final int RESULT_2056 = 2056;
	public static final int RESULT_2053 = 2053;
	public static final int RESULT_2301 = 2301;
	public static final int RESULT_2401 = 2401;
	public static final int RESULT_2501 = 2501;
	public static final int RESULT_2601 = 2601;
	public static final int RESULT_2602 = 2602;
	public static final int RESULT_2603 = 2603;
	public static final int RESULT_2604 = 2604;
	public static final int RESULT_2801 = 2801;
	public static final int RESULT_3001 = 3001;
	public static final int RESULT_3002 = 3002;
	public static final int RESULT_3003 = 3003;
	public static final int RESULT_4001 = 4001;
	public static final int STEP_7 = 7;
	public static final int STEP_8 = 8;
	public static final int STEP_9 = 9;
	public static final int SIDE_0 = 0;
	public static final int SIDE_1 = 1;

	/**
	 * PRIMARY_SWITCH, SECONDARY_SWITCH and TERTIARY_SWITCH are all false compile-time constants,
	 * so javac may omit the body of an if guarded only by one of them from the class file.
	 */
	public static final boolean PRIMARY_SWITCH = false;

	public static final int PRIORITY_0 = 0;
	public static final int PRIORITY_1 = 1;
	public static final int PRIORITY_2 = 2;
	public static final boolean SECONDARY_SWITCH = false;

	/**
	 * FLAG_1 through FLAG_2048 each set one distinct bit, 1 << 0 through 1 << 11, so they combine
	 * with | and test with &. For example FLAG_4 | FLAG_64 is 68, and 68 & FLAG_64 is non-zero.
	 */
	public static final int FLAG_1 = 1;
	public static final int FLAG_2 = 2;

	public static final int FLAG_4 = 1 << 2;
	public static final int FLAG_8 = 1 << 3;
	public static final int FLAG_16 = 1 << 4;
	public static final int FLAG_32 = 1 << 5;
	public static final int FLAG_64 = 1 << 6;
	public static final int FLAG_128 = 1 << 7;
	public static final int FLAG_256 = 1 << 8;
	public static final int FLAG_512 = 1 << 9;
	public static final int FLAG_1024 = 1 << 10;
	public static final int FLAG_2048 = 1 << 11;

	/**
	 * Lies just below ACTION_0 to ACTION_6, which span 0 to 6, so it never equals any of them.
	 */
	public static final int ACTION_INVALID = -1;

	public static final int ACTION_0 = 0;
	public static final int ACTION_1 = 1;
	public static final int ACTION_2 = 2;
	public static final int ACTION_3 = 3;
	public static final int ACTION_4 = 4;
	public static final int ACTION_5 = 5;
	public static final int ACTION_6 = 6;

	public static final int STEP_1 = 1;
	public static final int STEP_2 = 2;
	public static final int STEP_3 = 3;
	public static final int STEP_4 = 4;
	public static final int STEP_5 = 5;
	public static final int STEP_6 = 6;
	public static final int CODE_1025 = 1025;
}
