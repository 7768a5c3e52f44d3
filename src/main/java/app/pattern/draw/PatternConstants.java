/*
 * Holds four shared static bound values, readable and writable from anywhere.
 */
package app.pattern.draw;

public class PatternConstants {
    public static double boundD, boundA, boundB, boundC;
}
