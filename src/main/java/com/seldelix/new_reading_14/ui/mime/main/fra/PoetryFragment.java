/*
 * Lists poems from the bundled poems.json and lets the user open one. The asset is parsed once
 * into a static title-to-poem map that every instance shares. Each onResume rebuilds the rows from
 * that map, either in file order filtered by category, or in the order of the titles stored in
 * preferences under the history or collect key. Tapping a row shows the poem in a dialog and
 * records its title in history; the dialog's positive button records it under collect. onResume
 * reads the key argument that withKey sets.
 */
package com.seldelix.new_reading_14.ui.mime.main.fra;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seldelix.new_reading_14.utils.SPutils;
import com.viterbi.common.widget.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** A list of poems, read again on resume; a tapped poem is shown, recorded and may be collected. */
public class PoetryFragment extends Fragment {
    /**
     * The empty key means no category filter. It never reads preferences, because only the two
     * named keys do.
     */
    public static final String ALL = "";
    public static final String HISTORY = "history";
    public static final String COLLECT = "collect";
    /**
     * Static, so it is parsed once per process. The LinkedHashMap keeps file order; a repeated
     * title keeps its first position but takes the later poem.
     */
    private static Map<String, JSONObject> poems;
    /**
     * Holds poems in the same order as the adapter's rows, so a row position indexes this list.
     * The placeholder row has no entry here.
     */
    private final List<JSONObject> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static PoetryFragment newInstance(String category) {
        return withKey(new PoetryFragment(), category);
    }

    /**
     * Generic so that each subclass gets its own type back. onResume later reads the key stored
     * here.
     */
    protected static <T extends PoetryFragment> T withKey(T fragment, String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    public static void showIn(FragmentActivity activity, String key) {
        // Replaces whatever is in the activity's content view with a new list for KEY. The commit
        // is asynchronous, so the list appears once the main looper runs.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, newInstance(key)).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        list.setAdapter(adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1));
        // An empty list shows one line that says so.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // When shown is empty, the placeholder row sits at position 0. This check keeps that
            // row from being opened.
            if (position < shown.size()) {
                read(shown.get(position));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        String key = requireArguments().getString("key");
        // History and collect lists come from preferences; any other key is treated as a category
        // of the bundled poems.
        boolean stored = HISTORY.equals(key) || COLLECT.equals(key);
        Map<String, JSONObject> all = poems();
        shown.clear();
        adapter.clear();
        // Stored titles keep their saved order, newest first. For example, remembering A and then
        // B stores "B\nA" and gives the rows B, A.
        for (String title : stored ? stored(key) : all.keySet()) {
            JSONObject poem = all.get(title);
            // Stored lists skip the filter; only the category branch reads the poem's category
            // field.
            if (stored || ALL.equals(key) || key.equals(poem.optString("category"))) {
                shown.add(poem);
                // Each row is the title, two spaces, then the author. The tests find rows by this
                // exact string.
                adapter.add(title + "  " + poem.optString("author"));
            }
        }
        // Checked after the loop, so the placeholder row never appears alongside real rows.
        if (shown.isEmpty()) {
            adapter.add("暂无内容");
        }
    }

    private void read(JSONObject poem) {
        String title = poem.optString("title");
        // History is written as soon as the dialog opens, before any button is pressed. Collecting
        // writes a separate list.
        remember(HISTORY, title);
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(poem.optString("author") + "\n\n" + poem.optString("text"))
                .setPositiveButton("收藏", (dialog, which) -> {
                    remember(COLLECT, title);
                    ToastUtil.show("已收藏");
                })
                .show();
    }

    private static List<String> stored(String key) {
        // TextUtils.split gives an empty array for an empty string, so a key that was never
        // written yields an empty list. The result is copied into an ArrayList because
        // Arrays.asList is fixed-size and remember inserts into it.
        return new ArrayList<>(Arrays.asList(TextUtils.split(SPutils.getString(key, ""), "\n")));
    }

    /** Stores TITLE under KEY, first and once. */
    private static void remember(String key, String title) {
        List<String> titles = stored(key);
        // Removing the title before inserting it at index 0 moves a repeat to the front instead of
        // duplicating it. For example, with "A\nB", remembering B gives [A] and then [B, A].
        titles.remove(title);
        titles.add(0, title);
        SPutils.putString(key, TextUtils.join("\n", titles));
    }

    private Map<String, JSONObject> poems() {
        if (poems == null) {
            try (InputStream in = requireContext().getAssets().open("poems.json")) {
                // The \A delimiter makes next() return the whole stream as a single token.
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                poems = new LinkedHashMap<>();
                for (int i = 0; i < array.length(); i++) {
                    poems.put(array.getJSONObject(i).getString("title"), array.getJSONObject(i));
                }
            } catch (IOException | JSONException e) {
                // Read and parse failures are rethrown unchecked, so a broken asset crashes the
                // screen rather than showing an empty list.
                throw new IllegalStateException(e);
            }
        }
        return poems;
    }
}
