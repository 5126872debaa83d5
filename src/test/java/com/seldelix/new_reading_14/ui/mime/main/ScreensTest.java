package com.seldelix.new_reading_14.ui.mime.main;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.FragmentActivity;

import com.cyyg.csg.R;
import com.google.android.material.tabs.TabLayout;
import com.seldelix.new_reading_14.ui.mime.main.poetry.*;
import com.seldelix.new_reading_14.utils.SPutils;
import com.viterbi.common.baseUi.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private HomeActivity home;
    private MineActivity mine;

    @Before
    public void start() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
        home = Robolectric.setupActivity(HomeActivity.class);
        mine = Robolectric.setupActivity(MineActivity.class);
        ShadowLooper.idleMainLooper();
    }

    /** The poems on ACTIVITY's pager page TAG, or on the whole screen where TAG is null. */
    private static ListView list(Activity activity, String tag) {
        androidx.fragment.app.FragmentManager pages = ((FragmentActivity) activity).getSupportFragmentManager();
        return (ListView) (tag == null ? pages.getFragments().get(0) : pages.findFragmentByTag(tag)).requireView();
    }

    private static String items(Activity activity, String tag) {
        ListView list = list(activity, tag);
        String items = "";
        for (int i = 0; i < list.getCount(); i++) {
            items += list.getItemAtPosition(i) + ";";
        }
        return items;
    }

    private static AlertDialog read(Activity activity, String tag, int position) {
        list(activity, tag).performItemClick(null, position, 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks VIEW, checks that it starts SCREEN and returns what that screen shows. */
    private static View open(Activity from, int view, Class<? extends Activity> screen) {
        click(from.findViewById(view));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0);
    }

    private TextView tab(int position, boolean select) {
        TabLayout.Tab tab = ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(position);
        if (select) {
            click(tab.view);
        }
        return (TextView) tab.getCustomView();
    }

    @Test
    public void homeTabsListTheirCategoryAndStyleTheSelectedOne() {
        assertEquals("文言文", tab(6, false).getText().toString());
        assertEquals(home.getColor(R.color.write_color), tab(3, true).getCurrentTextColor());
        assertEquals(16f, tab(3, false).getTextSize(), 0);
        assertEquals("送元二使安西  王维;赠汪伦  李白;", items(home, "f3"));
        assertEquals(home.getColor(R.color.write_small_color), tab(0, false).getCurrentTextColor());
        assertEquals(14f, tab(0, false).getTextSize(), 0);
    }

    @Test
    public void readPoemsAreFootprintsNewestFirstAndCollectedOnce() {
        assertEquals("暂无内容;", items((Activity) open(home, R.id.ic_zj, MyFootprintActivity.class).getContext(), null));
        AlertDialog dialog = read(home, "f0", 1);
        assertEquals("蒹葭", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().matches("佚名\\s+蒹葭苍苍.*"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        read(home, "f0", 0);
        click(read(home, "f0", 1).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("蒹葭  佚名;关雎  佚名;", items((Activity) open(home, R.id.ic_zj, MyFootprintActivity.class).getContext(), null));
        assertEquals("蒹葭  佚名;", items((Activity) open(mine, R.id.ll_mine_sc, MyCollectActivity.class).getContext(), null));
    }

    @Test
    public void homeAppliesTheSkinThatSettingsReturn() {
        click(home.findViewById(R.id.ic_user));
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MineActivity.class.getName() + 1001, settings.intent.getComponent().getClassName() + settings.requestCode);
        shadowOf(home).receiveResult(settings.intent, RESULT_OK, new Intent().putExtra("skin", "black"));
        assertEquals("换肤成功", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getColor(R.color.write_color_black), tab(1, true).getCurrentTextColor());
        home.onActivityResult(1001, RESULT_OK, new Intent().putExtra("skin", "default"));
        assertEquals("default", SPutils.getString("skin", ""));
        assertEquals(home.getColor(R.color.write_color), tab(2, true).getCurrentTextColor());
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
    public void mainRadioButtonsSwitchAllPoemsHistoryAndCollection() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(14, list(main, "f0").getCount());
        click(read(main, "f0", 2).getButton(AlertDialog.BUTTON_POSITIVE));
        click(main.findViewById(R.id.rb_two));
        assertEquals("江南  汉乐府;", items(main, "f1"));
        click(main.findViewById(R.id.rb_my));
        assertEquals("江南  汉乐府;", items(main, "f2"));
        click(main.findViewById(R.id.rb_one));
        assertTrue(list(main, "f0").isShown());
    }

    @Test
    public void settingsStoreTheAdsFlagCloseAndKeepTheHiddenRowWorking() {
        click(mine.findViewById(R.id.st_gxh));
        assertFalse(((Checkable) Robolectric.setupActivity(MineActivity.class).findViewById(R.id.st_gxh)).isChecked());
        View hidden = mine.findViewById(R.id.ll_yinsi_setting);
        assertEquals(View.GONE, hidden.getVisibility());
        click(hidden);
        assertEquals("隐私设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(mine.findViewById(R.id.iv_title_back));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void feedbackRefusesAnEmptyText() {
        ViewGroup form = (ViewGroup) open(mine, R.id.ll_mine_message, FeedbackActivity.class);
        click(form.getChildAt(1));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(0)).setText("很好");
        click(form.getChildAt(1));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutPrivacyAndTermsShowTheirPages() throws Exception {
        assertEquals("雅歌 1.0", ((TextView) open(mine, R.id.ll_mine_about_us, AboutActivity.class)).getText().toString());
        for (String page : new String[]{"privacy", "terms"}) {
            View shown = open(mine, page.equals("terms") ? R.id.ll_mine_tiaokuan : R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
            assertEquals("file:///android_asset/" + page + ".html", shadowOf((WebView) shown).getLastLoadedUrl());
            mine.getAssets().open(page + ".html");
        }
    }

    @Test
    public void themeChoiceBecomesTheResult() {
        click(mine.findViewById(R.id.iv_title_right));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(RESULT_OK, shadowOf(mine).getResultCode());
        assertEquals("black", shadowOf(mine).getResultIntent().getStringExtra("skin"));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void settingsResumeAppliesTheStoredSkin() {
        SPutils.putString("skin", "black");
        Robolectric.setupActivity(MineActivity.class);
        assertEquals(home.getColor(R.color.write_color_black), SkinCompatResources.getColor(home, R.color.write_color));
        SPutils.putString("skin", "default");
        Robolectric.setupActivity(MineActivity.class);
        assertEquals(home.getColor(R.color.write_color), SkinCompatResources.getColor(home, R.color.write_color));
    }
}
