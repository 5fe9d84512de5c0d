/*
 * Two repeating Swing timers, one firing every 1000 ms and one every 2000 ms, each print a fixed
 * message decoded once when its listener class is initialized. startTimers creates and starts both
 * and stores them in the shared static fields. The getters read those fields, and stopTimers halts
 * whichever timers exist.
 */
package net.dralanix.util.timers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.swing.Timer;

public class globaltimers {

    /**
     * Stays null until startTimers runs, so getTimer1 and getTimer2 return null before then.
     */
    public static Timer timer1;
    public static Timer timer2;

    public static Timer getTimer1() {
        return timer1;
    }

    public static Timer getTimer2() {
        return timer2;
    }

    /**
     * A second call replaces both fields without stopping the Timer objects created earlier.
     */
    public static void startTimers() {
        timer1 = new Timer(
                1000,
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Runs on the Swing event dispatch thread at each tick and prints the
                        // message built when the class was initialized.
                        System.out.println(messages[0]);
                    }

                    // Static members inside an anonymous class need Java 16 or later; the static
                    // initializer below fills this array before the first tick.
                    private static final String[] messages = new String[1];

                    static {
                        initMessages();
                    }

                    private static void initMessages() {
                        messages[0] = decode("", "");
                    }

                    // Base64-decodes the data, then XORs each char with the key, cycling through the key.
                    private static String decode(String dataString, String priKey) {
                        dataString = new String(Base64.getDecoder()
                                .decode(dataString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                        StringBuilder stringBuilder = new StringBuilder();
                        char[] priKeyArray = priKey.toCharArray();
                        int i = "".length();
                        for (char c : dataString.toCharArray()) {
                            // The key index wraps with the modulo; with a 3-char key, data chars 0
                            // to 4 use key chars 0, 1, 2, 0, 1.
                            c ^= priKeyArray[i % priKeyArray.length];
                            stringBuilder.append(c);
                            i++;
                        }
                        return String.valueOf(stringBuilder);
                    }
                }
        );
        // Swing timers repeat by default, and the initial delay equals the 1000 ms period, so the
        // first print comes one second after start.
        timer1.start();
        timer2 = new Timer(
                2000,
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        System.out.println(messages[0]);
                    }

                    private static final String[] messages = new String[1];

                    static {
                        initMessages();
                    }

                    private static void initMessages() {
                        messages[0] = decode("", "");
                    }

                    // Base64-decodes the data, then XORs each char with the key, cycling through the key.
                    private static String decode(String dataString, String priKey) {
                        dataString = new String(Base64.getDecoder()
                                .decode(dataString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                        StringBuilder stringBuilder = new StringBuilder();
                        char[] priKeyArray = priKey.toCharArray();
                        int i = "".length();
                        for (char c : dataString.toCharArray()) {
                            c ^= priKeyArray[i % priKeyArray.length];
                            stringBuilder.append(c);
                            i++;
                        }
                        return String.valueOf(stringBuilder);
                    }
                }
        );
        timer2.start();
    }


    private static boolean isNotNull(Object value) {
        return value != null;
    }


    /**
     * Works before startTimers thanks to the null checks; stop keeps the objects, so the getters
     * still return them and they can be restarted.
     */
    public static void stopTimers() {
            if(isNotNull(timer1)){
        timer1.stop();
            }
            if(isNotNull(timer2)) {
                timer2.stop();
            }
    }
}
