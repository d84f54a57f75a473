package com.zenvilix.tube;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.zenvilix.tube.model.model;
import com.zenvilix.tube.model.related_data_model;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps what the screens show offline: the home list and the raw related.php text of each video,
 * in the "Constant" preferences. Also lists the videos that DownloadManager saved to the public
 * Downloads folder.
 */
public class Constant {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("Constant", Context.MODE_PRIVATE);
    }

    /**
     * Replaces the stored home list with this one, every field of each row.
     */
    public static void storeVideo(Context context, ArrayList<model> videos) {
        JSONArray array = new JSONArray();
        try {
            for (model video : videos) {
                JSONObject object = new JSONObject();
                for (Field field : model.class.getDeclaredFields()) {
                    if (field.getType() == String.class) {
                        field.setAccessible(true);
                        object.put(field.getName(), field.get(video));
                    }
                }
                array.put(object);
            }
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
        }
        preferences(context).edit().putString("video", array.toString()).apply();
    }

    /**
     * The list last stored by storeVideo, empty when there is none.
     */
    public static ArrayList<model> getVideo(Context context) {
        ArrayList<model> videos = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences(context).getString("video", "[]"));
            for (int i = 0; i < array.length(); i++) {
                videos.add(fill(new model(), array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videos;
    }

    /**
     * Replaces the stored related.php answers, keyed by video id.
     */
    public static void storeRelatedVideo(Context context, HashMap<String, String> related) {
        preferences(context).edit().putString("related", new JSONObject(related).toString()).apply();
    }

    /**
     * Parses the stored related.php answer of this video as YoutubeFragment.getinitvideo parses it
     * online; an empty list where none is stored or it doesn't parse.
     */
    public ArrayList<related_data_model> getRelatedVideo(Context context, String id) {
        ArrayList<related_data_model> videos = new ArrayList<>();
        try {
            JSONObject stored = new JSONObject(preferences(context).getString("related", "{}"));
            if (id != null && stored.has(id)) {
                JSONArray array = new JSONObject(stored.getString(id)).getJSONArray("related");
                for (int i = 0; i < array.length(); i++) {
                    videos.add(fill(new related_data_model(), array.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videos;
    }

    /**
     * The files in the public Downloads folder, by name: their absolute paths for true, their
     * names without ".mp4" (the video titles) for false, both in the same order.
     */
    public static ArrayList<String> getAllVideoPath(Context context, boolean absolutePath) {
        ArrayList<String> videos = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    videos.add(absolutePath ? file.getAbsolutePath() : file.getName().replaceAll("\\.mp4$", ""));
                }
            }
        }
        return videos;
    }

    /**
     * Sets each String field of the row from the key of the same name; a missing key leaves it null.
     */
    private static <T> T fill(T row, JSONObject object) throws JSONException {
        try {
            for (Field field : row.getClass().getDeclaredFields()) {
                if (field.getType() == String.class && object.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(row, object.getString(field.getName()));
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return row;
    }
}
