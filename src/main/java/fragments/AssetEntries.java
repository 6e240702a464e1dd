/*
 * Parses the bundled asset into NewsItem objects and derives the category list from them.
 * categories calls news, so each call of either method reads and parses the whole asset again, and
 * nothing is cached between calls.
 */
package fragments;

import model.Category;
import model.NewsItem;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the entries of the bundled "GDPR.json" asset, and the categories that they name, for the
 * screens of the main activity.
 */
final class AssetEntries {

    private AssetEntries() {
    }

    /**
     * Every entry, in the asset's order. A read or parse error ends the list where it happened.
     */
    static List<NewsItem> news(Context context) {
        List<NewsItem> items = new ArrayList<>();
        try (InputStream is = context.getAssets().open("GDPR.json")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            // The asset must be a single object whose "data" key holds the array of entries, and
            // it is decoded as UTF-8.
            JSONArray jsonArray = new JSONObject(new String(buffer, StandardCharsets.UTF_8)).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString throws JSONException on a missing key, which stops the loop and keeps
                // the entries already added.
                JSONObject objectData = jsonArray.getJSONObject(i);
                NewsItem newsItem = new NewsItem();
                newsItem.setCid(objectData.getString("cid"));
                newsItem.setId(objectData.getString("id"));
                newsItem.setCategoryName(objectData.getString("category_name"));
                newsItem.setImage(objectData.getString("image"));
                newsItem.setTitle(objectData.getString("judul"));
                newsItem.setContent(objectData.getString("langkah"));
                items.add(newsItem);
            }
        } catch (IOException | JSONException e) {
            // The error is only printed, and the list is returned as it stands, never null.
            e.printStackTrace();
        }
        return items;
    }

    /**
     * One category per "cid", in the order of first appearance, with its first entry's image.
     */
    static List<Category> categories(Context context) {
        // LinkedHashMap keeps first-appearance order: cids 1, 1, 2 give categories 1 and 2, and
        // category 1 takes the name and image of its first entry.
        Map<String, Category> categories = new LinkedHashMap<>();
        for (NewsItem item : news(context)) {
            if (!categories.containsKey(item.getCid())) {
                // A cid that is not an integer makes parseInt throw NumberFormatException, which
                // nothing here catches.
                categories.put(item.getCid(), new Category(Integer.parseInt(item.getCid()), item.getCategoryName(), item.getImage()));
            }
        }
        return new ArrayList<>(categories.values());
    }
}
