/*
 * Helpers that let code running beside the game client wait for game ticks or conditions, and move
 * work between the client thread and a background executor. Waits poll the client's tick counter,
 * sleeping 10 ms between checks. The wait helpers share the static waiting flag and gameTickDelay,
 * the tick number a caller should wait until. On the client thread, waits are recorded or handed
 * to another thread instead of sleeping there.
 */
package net.dralanix.api.game;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.runelite.client.callback.ClientThread;
import net.unethicalite.client.Static;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class Game {
    @Inject
    static
    ClientThread clientThread;

    @Inject
    static
    Client client;
    /**
     * Set to the current tick plus one by tick(), or plus times by tick(int) on the client thread.
     * Nothing in this class reads it.
     */
    public static long gameTickDelay;

    private static final Logger log = LoggerFactory.getLogger(Game.class);

    @Inject
    public static ExecutorService executorService;
    /**
     * Three texts filled by initMessages at class load: indexes 0 and 1 serve
     * waitUntil(condition), index 2 serves waitUntil(condition, maxWait).
     */
    private static String[] messages;

    static {
        // Runs before the fields are set, so messages exists before any method can log. The client
        // and client thread come from Static, so the static methods work without an injected
        // instance.
        initMessages();
        client = Static.getClient();
        clientThread = Static.getClientThread();
    }

    public static boolean waiting = false;

    public static void waitUntil(BooleanSupplier condition) {
        waiting = true;
        // On the client thread the wait is resubmitted to the executor and this call returns at
        // once, so the caller continues before the condition holds.
        if (client.isClientThread()) {
            log.info(messages[Integer.parseInt("0",35)]);
 
            executorService.submit(() -> Game.waitUntil(condition));
 
            return;
        }
        // Off the client thread, waits up to 100 ticks and throws IllegalStateException if the
        // condition never holds.
        if (!Game.waitUntil(condition, 100)) {
        	waiting = false;
            throw new IllegalStateException(messages[Integer.parseInt("1",35)]);
        }
        waiting = false;
    }
/**
 * Base64-decodes the input, then XORs each char with the key char at position i mod key length.
 * For example, with a 3-char key, char 4 uses key char 1.
 */
private static String decodeXor(String encodedInput, String key) {
    String decodedInput = new String(Base64.getDecoder().decode(encodedInput.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder output = new StringBuilder();
    for (int i = Integer.parseInt("0",35), j = Integer.parseInt("0",35); i < decodedInput.toCharArray().length;) {
        output.append((char)(decodedInput.toCharArray()[i] ^ key.toCharArray()[j % key.toCharArray().length]));
        j++;
        i++;
    }
    return String.valueOf(output);
    }

    public static void tick() {
        // On the login or authenticator screen the method returns without waiting.
        if ((client.getGameState() != GameState.LOGIN_SCREEN) && (client.getGameState() != GameState.LOGIN_SCREEN_AUTHENTICATOR)) {
            waiting = true;
        	// Wait for next tick
            gameTickDelay = Game.ticks() + 1;
        	// The client thread only records the target tick and never sleeps.
        	if (client.isClientThread()) return;

            var ogTick = client().getTickCount();
            // Loops until the tick counter moves. An interrupt clears waiting and is rethrown as
            // RuntimeException.
            while (!(client.getTickCount() != ogTick)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                	waiting =false;
                    throw new RuntimeException(e);
                }
            }
        }
    }

    public int tick(int min, int max) {
        // For min 2 and max 4, nextInt(3) gives 0 to 2, so the result is 2 to 4. If min exceeds
        // max the bound is not positive and nextInt throws.
        Random rand = new Random();
        // Both min and max are inclusive, so we add 1 to max
        int randomNum = rand.nextInt((max + 1) - min) + min;

        for (int i = 0; i < randomNum; i++) {
            tick();
        }

        return randomNum;
    }

    public static <T> T getFromExecutorThread(Supplier<T> supplier) {
    	// On the client thread the supplier runs on the executor, and join blocks the client
    	// thread until it finishes.
    	if(client.isClientThread()) {
    	    CompletableFuture<T> future = new CompletableFuture<>();
    	    executorService.submit(() -> {
    	        future.complete(supplier.get());
    	    });

    	    return future.join();
    		
    	}else {
    		return supplier.get();
    	}

    }

    public static long ticks() {
        return Game.client().getTickCount();
    }

    public static ItemContainer container(InventoryID id) {
        return Game.client().getItemContainer(id);
    }

    public static ClientThread clientThread() {
        return clientThread;
    }private static void initMessages() {
	messages = new String[Integer.parseInt("3",35)];
	messages[Integer.parseInt("0",35)] = decryptAes("", "");
	messages[Integer.parseInt("1",35)] = decryptAes("", "");
	messages[Integer.parseInt("2",35)] = decodeXor("", "");
	
        }

    /**
     * Checks the condition before each tick. For maxWait 3 with the condition true after two
     * ticks, it returns true at i=2. With maxWait 0 it returns false without checking.
     */
    public static boolean waitUntil(BooleanSupplier condition, int maxWait) {
    	waiting = true;
        // Runs the whole loop on the executor and blocks for its result.
        if (client.isClientThread()) {
        	// pause thread until condition is met or maxWait is reached
        	log.info(messages[Integer.parseInt("2",35)]);
            boolean b = Game.getFromExecutorThread(() -> {
                return Game.waitUntil(condition, maxWait);
            });
            waiting = false;
            return b;
        }

        for (int i = 0; i < maxWait; i++) {
            if (condition.getAsBoolean()) {
            	waiting = false;
                return true;
            }
            Game.tick();
        }
        waiting = false;
        return false;
    }

    public static Client client() {
        return client;
    }

    public void tick(int times) {
    	if(client.isClientThread()) {
    		waiting = true;
    		gameTickDelay = Game.ticks() + times;
    		return;
    	}
        for (int i = 0; i < times; i++) {
            tick();
        }
    }

    /**
     * The key is the digest of the passphrase bytes. On any exception the trace is printed and
     * null is returned, so a message slot can be null.
     */
    private static String decryptAes(String encryptedBase64, String passphrase) {
		    try {
		        SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(passphrase.getBytes(StandardCharsets.UTF_8)), "");
		        Cipher cipher = Cipher.getInstance("");
		        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
		        byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)));
		        return new String(decryptedBytes, StandardCharsets.UTF_8);
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		    return null;
		}

    public ItemContainer container(int id) {
        // Converts the numeric id to an InventoryID, then does the same lookup as
        // container(InventoryID).
        InventoryID inventoryID = InventoryID.getValue(id);
        return Game.client().getItemContainer(inventoryID);
    }

    // runs the supplier on the client thread and waits for its result
    public static <T> T getFromClientThread(Supplier<T> supplier) {
    	// Off the client thread, the supplier is queued with invoke and join blocks the caller
    	// until it completes. On the client thread it runs directly, so it never waits on itself.
    	if(!client.isClientThread()) {
    	    CompletableFuture<T> future = new CompletableFuture<>();
    	    clientThread().invoke(() -> {
    	        future.complete(supplier.get());
    	    });
    	    return future.join();
    	}else {
    		return supplier.get();
    	}

    }
}
