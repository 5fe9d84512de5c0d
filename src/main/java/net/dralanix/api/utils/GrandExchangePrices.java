/*
 * Fetches the latest item prices as JSON from the URL in a system property, or from a default
 * source, and keeps each item's high price in a shared concurrent map keyed by item id. Updates
 * only add or overwrite entries, so ids absent from a later response keep their old price. Any IO
 * or runtime failure is only reported through Debug.
 */
package net.dralanix.api.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class GrandExchangePrices {

    // The setting that names the price source, a URL
    public static final String SOURCE_PROPERTY = "dralanix.prices.url";
    private static final String DEFAULT_SOURCE = "https://prices.runescape.wiki/api/v1/osrs/latest";

    // Item id to its latest high price
    public static final Map<Integer, Integer> prices = new ConcurrentHashMap<>();

    public static void updatePrices() {
        try {
            URLConnection connection = new URL(System.getProperty(SOURCE_PROPERTY, DEFAULT_SOURCE)).openConnection();
            connection.setRequestProperty("User-Agent", "DralaNix price lookup");
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject data = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("data");
                for (Map.Entry<String, JsonElement> item : data.entrySet()) {
                    JsonElement high = item.getValue().getAsJsonObject().get("high");
                    // Items whose high price is missing or null are skipped. A non-numeric key
                    // makes parseInt throw, which ends the update with the entries put so far
                    // kept.
                    if (high != null && !high.isJsonNull()) {
                        prices.put(Integer.parseInt(item.getKey()), high.getAsInt());
                    }
                }
            }
            Debug.debug("Updated " + prices.size() + " prices");
        } catch (IOException | RuntimeException e) {
            Debug.debug("Could not update prices: " + e);
        }
    }
}
