package com.seldelix.new_reading_14.ui.mime.main.fra;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * The app's one list of poems, read again on every resume: a category's, every poem (ALL), the
 * reading history (HISTORY) or the collection (COLLECT). A tapped poem is shown and recorded.
 */
public class PoetryFragment extends Fragment {
    public static final String ALL = "";
    public static final String HISTORY = "history";
    public static final String COLLECT = "collect";
    /** assets/poems.json by title, in the file's order. */
    private static Map<String, JSONObject> poems;
    private final List<JSONObject> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static PoetryFragment newInstance(String category) {
        return withKey(new PoetryFragment(), category);
    }

    protected static <T extends PoetryFragment> T withKey(T fragment, String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    public static void showIn(FragmentActivity activity, String key) {
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, newInstance(key)).commit();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ListView list = new ListView(context);
        TextView empty = new TextView(context);
        empty.setText("暂无内容");
        list.setEmptyView(empty);
        list.setAdapter(adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1));
        list.setOnItemClickListener((parent, view, position, id) -> read(shown.get(position)));
        FrameLayout layout = new FrameLayout(context);
        layout.addView(list);
        layout.addView(empty);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        String key = requireArguments().getString("key");
        shown.clear();
        if (HISTORY.equals(key) || COLLECT.equals(key)) {
            for (String title : stored(key)) {
                shown.add(poems(requireContext()).get(title));
            }
        } else {
            for (JSONObject poem : poems(requireContext()).values()) {
                if (ALL.equals(key) || key.equals(poem.optString("category"))) {
                    shown.add(poem);
                }
            }
        }
        adapter.clear();
        for (JSONObject poem : shown) {
            adapter.add(poem.optString("title") + "  " + poem.optString("author"));
        }
    }

    private void read(JSONObject poem) {
        String title = poem.optString("title");
        remember(HISTORY, title);
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(poem.optString("author") + "\n\n" + poem.optString("text"))
                .setPositiveButton("收藏", (dialog, which) -> {
                    remember(COLLECT, title);
                    ToastUtil.show("已收藏");
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    /** The titles stored under KEY, newest first. */
    private static List<String> stored(String key) {
        return new ArrayList<>(Arrays.asList(TextUtils.split(SPutils.getString(key, ""), "\n")));
    }

    /** Stores TITLE first under KEY, once. */
    private static void remember(String key, String title) {
        List<String> titles = stored(key);
        titles.remove(title);
        titles.add(0, title);
        SPutils.putString(key, TextUtils.join("\n", titles));
    }

    private static Map<String, JSONObject> poems(Context context) {
        if (poems == null) {
            try (InputStream in = context.getAssets().open("poems.json")) {
                JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                poems = new LinkedHashMap<>();
                for (int i = 0; i < array.length(); i++) {
                    poems.put(array.getJSONObject(i).getString("title"), array.getJSONObject(i));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return poems;
    }
}
