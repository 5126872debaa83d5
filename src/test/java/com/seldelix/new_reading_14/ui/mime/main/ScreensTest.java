package com.seldelix.new_reading_14.ui.mime.main;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.viewpager2.widget.ViewPager2;

import com.cyyg.csg.R;
import com.google.android.material.tabs.TabLayout;
import com.seldelix.new_reading_14.ui.mime.main.poetry.*;
import com.seldelix.new_reading_14.utils.SPutils;
import com.viterbi.common.baseUi.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

/** The three screens, started and used as the app does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private HomeActivity home;
    private TabLayout tabs;

    @Before
    public void start() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
        home = Robolectric.setupActivity(HomeActivity.class);
        ShadowLooper.idleMainLooper();
        tabs = home.findViewById(R.id.tabLayout);
    }

    /** The list of the pager's page TAG, or of the whole screen where TAG is null. */
    private static ListView list(FragmentActivity activity, String tag) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment page = tag == null ? fragments.findFragmentById(android.R.id.content) : fragments.findFragmentByTag(tag);
        return (ListView) ((ViewGroup) page.requireView()).getChildAt(0);
    }

    private static List<Object> items(FragmentActivity activity, String tag) {
        ListView list = list(activity, tag);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(list.getItemAtPosition(i));
        }
        return items;
    }

    /** Taps the poem at POSITION and returns the dialog that shows it. */
    private static AlertDialog read(FragmentActivity activity, String tag, int position) {
        list(activity, tag).performItemClick(null, position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks VIEW of FROM, checks that it starts SCREEN and returns what that screen shows. */
    private static View open(Activity from, int view, Class<? extends Activity> screen) {
        click(from.findViewById(view));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return ((ViewGroup) Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content)).getChildAt(0);
    }

    private TextView tab(int position) {
        click(tabs.getTabAt(position).view);
        return (TextView) tabs.getTabAt(position).getCustomView();
    }

    // Home screen

    @Test
    public void tabsListTheirCategoryAndStyleTheSelectedOne() {
        assertEquals(7, tabs.getTabCount());
        assertEquals(List.of("关雎  佚名", "蒹葭  佚名"), items(home, "f0"));
        TextView farewell = tab(3);
        assertEquals(List.of("送元二使安西  王维", "赠汪伦  李白"), items(home, "f3"));
        assertEquals(16f, farewell.getTextSize(), 0);
        assertEquals(home.getColor(R.color.write_color), farewell.getCurrentTextColor());
        TextView first = (TextView) tabs.getTabAt(0).getCustomView();
        assertEquals(14f, first.getTextSize(), 0);
        assertEquals(home.getColor(R.color.write_small_color), first.getCurrentTextColor());
    }

    @Test
    public void readPoemsAreFootprintsNewestFirstAndCollectedOnce() {
        AlertDialog dialog = read(home, "f0", 1);
        assertEquals("蒹葭", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("白露为霜"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        read(home, "f0", 0);
        click(read(home, "f0", 1).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("蒹葭  佚名", "关雎  佚名"), items((FragmentActivity) open(home, R.id.ic_zj, MyFootprintActivity.class).getContext(), null));
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        assertEquals(List.of("蒹葭  佚名"), items((FragmentActivity) open(mine, R.id.ll_mine_sc, MyCollectActivity.class).getContext(), null));
    }

    @Test
    public void settingsReturnAChosenSkin() {
        click(home.findViewById(R.id.ic_user));
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MineActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(1001, settings.requestCode);
        shadowOf(home).receiveResult(settings.intent, RESULT_OK, new Intent().putExtra("skin", "black"));
        assertEquals("black", SPutils.getString("skin", ""));
        assertEquals("换肤成功", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getColor(R.color.write_color_black), tab(1).getCurrentTextColor());
        home.onActivityResult(1001, RESULT_OK, new Intent().putExtra("skin", "default"));
        assertEquals("default", SPutils.getString("skin", ""));
        assertEquals(home.getColor(R.color.write_color), tab(2).getCurrentTextColor());
    }

    @Test
    public void otherResultsChangeNoSkin() {
        Intent black = new Intent().putExtra("skin", "black");
        home.onActivityResult(1002, RESULT_OK, black);
        home.onActivityResult(1001, RESULT_CANCELED, black);
        home.onActivityResult(1001, RESULT_OK, null);
        assertEquals("", SPutils.getString("skin", ""));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void secondBackPressExits() {
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void showsTheBanner() {
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.container5)).getChildCount());
    }

    // Main screen

    @Test
    public void radioButtonsSwitchAllPoemsHistoryAndCollection() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ViewPager2 pages = main.findViewById(R.id.main_page);
        ShadowLooper.idleMainLooper();
        assertEquals(14, items(main, "f0").size());
        click(read(main, "f0", 2).getButton(AlertDialog.BUTTON_POSITIVE));
        click(main.findViewById(R.id.rb_two));
        assertEquals(List.of("江南  汉乐府"), items(main, "f1"));
        click(main.findViewById(R.id.rb_my));
        assertEquals(List.of("江南  汉乐府"), items(main, "f2"));
        assertEquals(2, pages.getCurrentItem());
        click(main.findViewById(R.id.rb_one));
        assertEquals(0, pages.getCurrentItem());
    }

    // Settings screen

    @Test
    public void personalisedAdsFlagIsStored() {
        click(Robolectric.setupActivity(MineActivity.class).findViewById(R.id.st_gxh));
        assertFalse(((Checkable) Robolectric.setupActivity(MineActivity.class).findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void backCloses() {
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        click(mine.findViewById(R.id.iv_title_back));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void feedbackRefusesAnEmptyText() {
        ViewGroup form = (ViewGroup) open(Robolectric.setupActivity(MineActivity.class), R.id.ll_mine_message, FeedbackActivity.class);
        click(form.getChildAt(1));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(0)).setText("很好");
        click(form.getChildAt(1));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        View about = open(Robolectric.setupActivity(MineActivity.class), R.id.ll_mine_about_us, AboutActivity.class);
        assertEquals("雅歌 1.0", ((TextView) about).getText().toString());
    }

    @Test
    public void privacyAndTermsShowTheirPagesFromTheAssets() throws Exception {
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        WebView privacy = (WebView) open(mine, R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy).getLastLoadedUrl());
        WebView terms = (WebView) open(mine, R.id.ll_mine_tiaokuan, UserPrivacyOrAgreementActivity.class);
        assertEquals("file:///android_asset/terms.html", shadowOf(terms).getLastLoadedUrl());
        mine.getAssets().open("privacy.html").close();
        mine.getAssets().open("terms.html").close();
    }

    @Test
    public void themeChoiceBecomesTheResult() {
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        click(mine.findViewById(R.id.iv_title_right));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(RESULT_OK, shadowOf(mine).getResultCode());
        assertEquals("black", shadowOf(mine).getResultIntent().getStringExtra("skin"));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void hiddenPrivacySettingsRowStillOpensItsDialog() {
        View row = Robolectric.setupActivity(MineActivity.class).findViewById(R.id.ll_yinsi_setting);
        assertEquals(View.GONE, row.getVisibility());
        click(row);
        assertEquals("隐私设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void resumeAppliesTheStoredSkin() {
        SPutils.putString("skin", "black");
        Robolectric.setupActivity(MineActivity.class);
        assertEquals(home.getColor(R.color.write_color_black), SkinCompatResources.getColor(home, R.color.write_color));
        SPutils.putString("skin", "default");
        Robolectric.setupActivity(MineActivity.class);
        assertEquals(home.getColor(R.color.write_color), SkinCompatResources.getColor(home, R.color.write_color));
    }
}
