package com.alderen.topup.utils;

/**
 * Stand-in for the app's decoder of its hidden server addresses. It decodes nothing: it answers
 * the address of the stand-in server on this machine, from the system property topup.server.
 */
public final class Base {
    public static String decode(String first, String second) {
        return System.getProperty("topup.server", "http://localhost:8080");
    }
}
