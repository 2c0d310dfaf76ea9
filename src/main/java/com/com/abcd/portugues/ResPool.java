/*
 * Shared constants. The strings serve as values for a type extra that picks a content set, and the
 * two arrays are drawable ID tables of stroke images. capitalStroke lists 26 images in order 01 to
 * 26. numberStroke lists 11 images numbered 00 to 10, so index i of numberStroke lines up with the
 * image whose suffix is i.
 */
package com.com.abcd.portugues;

public class ResPool {
    public static String FRUIT = "fruit";
    public static String ANIMAL = "animal";
    public static String MONTH = "month";
    public static String WEEK = "week";
    public static String DRAWING_ALPHABET = "alphabet";
    /**
     * Numeric passes this value under the type extra when it opens the number writing screen.
     */
    public static String NUMBER = "number";

    static Integer[] capitalStroke = {R.drawable.capital_letters_stroke_01, R.drawable.capital_letters_stroke_02, R.drawable.capital_letters_stroke_03, R.drawable.capital_letters_stroke_04, R.drawable.capital_letters_stroke_05, R.drawable.capital_letters_stroke_06, R.drawable.capital_letters_stroke_07, R.drawable.capital_letters_stroke_08, R.drawable.capital_letters_stroke_09, R.drawable.capital_letters_stroke_10, R.drawable.capital_letters_stroke_11, R.drawable.capital_letters_stroke_12, R.drawable.capital_letters_stroke_13, R.drawable.capital_letters_stroke_14, R.drawable.capital_letters_stroke_15, R.drawable.capital_letters_stroke_16, R.drawable.capital_letters_stroke_17, R.drawable.capital_letters_stroke_18, R.drawable.capital_letters_stroke_19, R.drawable.capital_letters_stroke_20, R.drawable.capital_letters_stroke_21, R.drawable.capital_letters_stroke_22, R.drawable.capital_letters_stroke_23, R.drawable.capital_letters_stroke_24, R.drawable.capital_letters_stroke_25, R.drawable.capital_letters_stroke_26};

    static Integer[] numberStroke = {
            R.drawable.math_eng_stroke_00, R.drawable.math_eng_stroke_01, R.drawable.math_eng_stroke_02, R.drawable.math_eng_stroke_03, R.drawable.math_eng_stroke_04, R.drawable.math_eng_stroke_05, R.drawable.math_eng_stroke_06, R.drawable.math_eng_stroke_07, R.drawable.math_eng_stroke_08, R.drawable.math_eng_stroke_09, R.drawable.math_eng_stroke_10
    };
}
