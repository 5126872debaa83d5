package com.seldelix.new_reading_14.ui.mime.main;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyyg.csg.R;
import com.google.android.material.tabs.TabLayout;
import com.seldelix.new_reading_14.ui.mime.main.poetry.MyCollectActivity;
import com.seldelix.new_reading_14.ui.mime.main.poetry.MyFootprintActivity;
import com.seldelix.new_reading_14.utils.SPutils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;
    private TabLayout tabs;

    @Before
    public void start() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        tabs = home.findViewById(R.id.tabLayout);
    }

    /** The list of the pager's page TAG, or of the whole screen where TAG is null. */
    static ListView list(FragmentActivity activity, String tag) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment page = tag == null ? fragments.findFragmentById(android.R.id.content) : fragments.findFragmentByTag(tag);
        return (ListView) ((ViewGroup) page.requireView()).getChildAt(0);
    }

    static List<String> items(FragmentActivity activity, String tag) {
        ListView list = list(activity, tag);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(list.getItemAtPosition(i).toString());
        }
        return items;
    }

    /** Taps the poem at POSITION and returns the dialog that shows it. */
    static AlertDialog read(FragmentActivity activity, String tag, int position) {
        list(activity, tag).performItemClick(null, position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps the dialog's 收藏. */
    static void collect(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private TextView tab(int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(R.id.tv);
    }

    private int selectAndColour(int position) {
        tabs.getTabAt(position).select();
        return tab(position).getCurrentTextColor();
    }

    private void receive(int requestCode, int resultCode, String skin) {
        home.onActivityResult(requestCode, resultCode, skin == null ? null : new Intent().putExtra("skin", skin));
    }

    @Test
    public void tabsListTheirCategoryAndStyleTheSelectedOne() {
        assertEquals(7, tabs.getTabCount());
        assertEquals("文言文", tab(6).getText().toString());
        assertEquals(List.of("关雎  佚名", "蒹葭  佚名"), items(home, "f0"));
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("送元二使安西  王维", "赠汪伦  李白"), items(home, "f3"));
        assertEquals(16f, tab(3).getTextSize(), 0);
        assertEquals(home.getColor(R.color.write_color), tab(3).getCurrentTextColor());
        assertEquals(14f, tab(0).getTextSize(), 0);
        assertEquals(home.getColor(R.color.write_small_color), tab(0).getCurrentTextColor());
    }

    @Test
    public void readingRecordsHistoryAndCollectsOnce() {
        AlertDialog dialog = read(home, "f0", 1);
        assertEquals("蒹葭", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("白露为霜"));
        collect(dialog);
        read(home, "f0", 0);
        collect(read(home, "f0", 1));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.ic_zj).performClick();
        Intent footprints = shadowOf(home).getNextStartedActivity();
        assertEquals(MyFootprintActivity.class.getName(), footprints.getComponent().getClassName());
        MyFootprintActivity history = Robolectric.buildActivity(MyFootprintActivity.class, footprints).setup().get();
        assertEquals(List.of("蒹葭  佚名", "关雎  佚名"), items(history, null));
        MyCollectActivity collection = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        assertEquals(List.of("蒹葭  佚名"), items(collection, null));
    }

    @Test
    public void userOpensSettingsForASkin() {
        home.findViewById(R.id.ic_user).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MineActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(1001, settings.requestCode);
        shadowOf(home).receiveResult(settings.intent, RESULT_OK, new Intent().putExtra("skin", "black"));
        assertEquals("black", SPutils.getString("skin", ""));
        assertEquals("换肤成功", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getColor(R.color.write_color_black), selectAndColour(1));
        receive(1001, RESULT_OK, "default");
        assertEquals("default", SPutils.getString("skin", ""));
        assertEquals(home.getColor(R.color.write_color), selectAndColour(2));
    }

    @Test
    public void otherResultsChangeNoSkin() {
        receive(1002, RESULT_OK, "black");
        receive(1001, RESULT_CANCELED, "black");
        receive(1001, RESULT_OK, null);
        assertEquals("", SPutils.getString("skin", ""));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(home.getColor(R.color.write_color), selectAndColour(1));
    }

    @Test
    public void secondBackPressExits() {
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void showsTheBanner() {
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.container5)).getChildCount());
    }
}
