package net.dralanix.api.utils;

public class Debug {

    // The last message, shown by the overlay after "Status: "
    public static String displayMessage;

    public static void debug(String message) {
        System.out.println(message);
        displayMessage = message;
    }
}
