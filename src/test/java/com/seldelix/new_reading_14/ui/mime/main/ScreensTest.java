/*
 * Robolectric tests that drive the real screens: the home tabs and back press, reading and
 * collecting poems, the main radio pages, the settings rows and skin switching. Helpers start
 * launcher entries, dump the visible text one line per view, tap a list row and its dialog's
 * positive button, and follow started intents into new activities. Each test starts with the
 * default skin and with both the home and settings screens set up.
 */
package com.seldelix.new_reading_14.ui.mime.main;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Rect;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.cyyg.csg.R;
import com.google.android.material.tabs.TabLayout;
import com.seldelix.new_reading_14.ui.mime.main.poetry.*;
import com.seldelix.new_reading_14.utils.SPutils;
import com.viterbi.common.baseUi.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.ArrayList;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private HomeActivity home;
    private MineActivity mine;

    @Before
    public void start() throws Exception {
        // The skin manager is a single shared instance, so it is reset before each test; otherwise
        // a black skin from one test would leak into the next.
        SkinCompatManager.getInstance().restoreDefaultTheme();
        // Entry 0 must be HomeActivity, or this cast fails.
        home = (HomeActivity) launch(0);
        mine = Robolectric.setupActivity(MineActivity.class);
    }

    /** Starts launcher entry ENTRY of the manifest. */
    public static Activity launch(int entry) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.cyyg.csg");
        // The entry index picks from the resolved launcher activities. Launch uses 0 by default,
        // and the main-screen test uses 1.
        String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(entry).activityInfo.name;
        // The activity is built with the same launcher intent. setup takes it through creation to
        // a visible state, so its views have sizes for the visibility check in text.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
    }

    /** The text on ACTIVITY's screen, a line a view. */
    public static String text(Activity activity) {
        // Idling runs pending main-thread work such as fragment commits and list updates, so the
        // dump includes their rows.
        ShadowLooper.idleMainLooper();
        return text(activity.getWindow().getDecorView());
    }

    private static String text(View view) {
        // Only TextViews that cover some visible area count, so hidden or gone views are dropped.
        // Radio buttons and tab labels are TextViews too. Each view adds its text and a newline,
        // and children follow depth first.
        String text = view instanceof TextView && view.getGlobalVisibleRect(new Rect()) ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    private static void collect(Activity activity, String line) {
        ArrayList<View> found = new ArrayList<>();
        // Called only for its looper idle, so the list rows exist before they are searched.
        text(activity);
        // FIND_VIEWS_WITH_TEXT matches text by containment, ignoring case. The first match is
        // taken, so LINE must identify a single row.
        activity.getWindow().getDecorView().findViewsWithText(found, line, View.FIND_VIEWS_WITH_TEXT);
        // The matched row is taken to be a direct child of the ListView, which holds for
        // simple_list_item_1 rows because each row is a single TextView.
        ListView list = (ListView) found.get(0).getParent();
        list.performItemClick(found.get(0), list.getPositionForView(found.get(0)), 0);
        // Pressing the positive button of the dialog the row opened collects the poem; history was
        // already written when the dialog opened.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void click(View view) {
        view.performClick();
        // Idles so that toasts, started activities and fragment changes caused by the click are
        // finished before the asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Activity open(Activity from, int view, Class<? extends Activity> screen) {
        click(from.findViewById(view));
        // The click must have started SCREEN. Its intent, extras included, builds the new
        // activity, so that activity sees what a real start would pass.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private TextView tab(int position) {
        return (TextView) ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(position).getCustomView();
    }

    private int select(int position) {
        // Clicks the tab's own view, the parent of its custom TextView, then returns the colour
        // that label now has.
        click((View) tab(position).getParent());
        return tab(position).getCurrentTextColor();
    }

    @Test
    public void homeTabsListTheirCategoryAndSecondBackPressExits() {
        // Selecting tab 3 gives that tab write_color under the default skin, while tab 0 falls
        // back to write_small_color.
        assertEquals(home.getColor(R.color.write_color), select(3));
        // The dump lists the header and tab texts, then the rows of tab 3's category. This fixes
        // both the tab titles and the category filter.
        assertEquals("足迹\n我的\n诗经\n乐府\n楚辞\n送别\n劝学\n边塞\n文言文\n送别  王维\n赠汪伦  李白\n", text(home));
        assertEquals(home.getColor(R.color.write_small_color), tab(0).getCurrentTextColor());
        // The first back press only shows a toast; the second finishes the activity.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void readPoemsAreFootprintsNewestFirstAndCollectedOnce() {
        // History is empty at the start, so the footprint screen shows only the placeholder row.
        assertEquals("暂无内容\n", text(open(home, R.id.ic_zj, MyFootprintActivity.class)));
        collect(home, "蒹葭  佚名");
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Title and message are joined with a space; the message is the author, a blank line, then
        // the text.
        assertEquals("蒹葭 佚名\n\n蒹葭苍苍，白露为霜。所谓伊人，在水一方。", shown.getTitle() + " " + shown.getMessage());
        collect(home, "关雎  佚名");
        // Reading and collecting the first poem again moves it to the front of both lists without
        // adding a second entry.
        collect(home, "蒹葭  佚名");
        assertEquals("蒹葭  佚名\n关雎  佚名\n", text(open(home, R.id.ic_zj, MyFootprintActivity.class)));
        // The collection, opened from the settings screen, holds the same two titles in the same
        // order.
        assertEquals("蒹葭  佚名\n关雎  佚名\n", text(open(mine, R.id.ll_mine_sc, MyCollectActivity.class)));
    }

    @Test
    public void homeAppliesOnlyTheSkinThatSettingsReturn() {
        Intent black = new Intent().putExtra("skin", "black");
        // A different request code, a cancelled result and a result without data are all ignored,
        // so no toast appears.
        home.onActivityResult(1002, RESULT_OK, black);
        home.onActivityResult(1001, RESULT_CANCELED, black);
        home.onActivityResult(1001, RESULT_OK, null);
        assertNull(ShadowToast.getLatestToast());
        click(home.findViewById(R.id.ic_user));
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        // The user icon must start the settings screen with request code 1001. The class name and
        // the code are joined so one assert checks both.
        assertEquals(MineActivity.class.getName() + 1001, settings.intent.getComponent().getClassName() + settings.requestCode);
        // Delivering RESULT_OK with the black skin makes home load that skin, show a success toast
        // and recolour the tab that gets selected.
        shadowOf(home).receiveResult(settings.intent, RESULT_OK, black);
        assertEquals("换肤成功", ShadowToast.getTextOfLatestToast());
        assertEquals(home.getColor(R.color.write_color_black), select(1));
        home.onActivityResult(1001, RESULT_OK, new Intent().putExtra("skin", "default"));
        // The chosen skin name is stored under the skin preference key.
        assertEquals("default", SPutils.getString("skin", ""));
        assertEquals(home.getColor(R.color.write_color), select(2));
    }

    @Test
    public void mainRadioButtonsSwitchAllPoemsHistoryAndCollection() throws Exception {
        // Entry 1 is the screen with the radio buttons and the pager.
        Activity main = launch(1);
        collect(main, "江南  汉乐府");
        click(main.findViewById(R.id.rb_two));
        // After collecting, both the history page and the collect page show just that poem,
        // followed by the three radio-button labels.
        assertEquals("江南  汉乐府\n诗词\n足迹\n收藏\n", text(main));
        click(main.findViewById(R.id.rb_my));
        assertEquals("江南  汉乐府\n诗词\n足迹\n收藏\n", text(main));
        click(main.findViewById(R.id.rb_one));
        // The all-poems page starts with the first poem in the asset's order.
        assertTrue(text(main).startsWith("关雎  佚名\n"));
    }

    @Test
    public void settingsRowsDoTheirWork() {
        click(mine.findViewById(R.id.st_gxh));
        // The switch's new state is stored, so a freshly built settings screen shows it unchecked.
        assertFalse(((Checkable) Robolectric.setupActivity(MineActivity.class).findViewById(R.id.st_gxh)).isChecked());
        Activity feedback = open(mine, R.id.ll_mine_message, FeedbackActivity.class);
        // An empty feedback is refused with a toast. Once text is entered, the same button closes
        // the screen.
        click(feedback.findViewById(android.R.id.button1));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(android.R.id.edit)).setText("很好");
        click(feedback.findViewById(android.R.id.button1));
        assertTrue(feedback.isFinishing());
        // The about screen shows the app label and the version name on one line.
        assertEquals("雅歌 1.0\n", text(open(mine, R.id.ll_mine_about_us, AboutActivity.class)));
        for (String page : new String[]{"privacy", "terms"}) {
            // Both rows open the same agreement screen; the page it loads shows which row opened
            // it. The WebView is the only child of the content view.
            Activity shown = open(mine, page.equals("terms") ? R.id.ll_mine_tiaokuan : R.id.ll_mine_yinsi, UserPrivacyOrAgreementActivity.class);
            WebView web = (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("file:///android_asset/" + page + ".html", shadowOf(web).getLastLoadedUrl());
        }
        // The privacy-settings row opens a dialog with the expected title.
        click(mine.findViewById(R.id.ll_yinsi_setting));
        assertEquals("隐私设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(mine.findViewById(R.id.iv_title_back));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void settingsFollowAndReturnTheChosenSkin() {
        // A stored black skin makes a newly created settings screen load it; after that, skinned
        // colour lookups give the black variants.
        SPutils.putString("skin", "black");
        Robolectric.setupActivity(MineActivity.class);
        assertEquals(home.getColor(R.color.write_color_black), SkinCompatResources.getColor(home, R.color.write_color));
        click(mine.findViewById(R.id.iv_title_right));
        // Item 1 of the theme list is black. Picking it ends the settings screen with RESULT_OK
        // and that skin name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(RESULT_OK, shadowOf(mine).getResultCode());
        assertEquals("black", shadowOf(mine).getResultIntent().getStringExtra("skin"));
        assertTrue(mine.isFinishing());
    }
}
