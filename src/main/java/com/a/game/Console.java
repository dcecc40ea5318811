package com.a.game;

public class Console {

    /**
     * Writes the string and a line break to standard output.
     */
    public static void print(String s) {
        System.out.println( s );
    }

    // intentionally does nothing
    public static void printInt(int value) {

    }

    // intentionally does nothing
    public static void printObject(Object obj) {

    }


}
