package com.seldelix.new_reading_14.ui.mime.main;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cyyg.csg.R;
import com.seldelix.new_reading_14.ui.mime.main.poetry.MyCollectActivity;
import com.seldelix.new_reading_14.utils.SPutils;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import skin.support.content.res.SkinCompatResources;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    private MineActivity mine;

    @Before
    public void start() {
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    /** Clicks the row ID and returns the screen that it starts. */
    private Intent click(int id) {
        mine.findViewById(id).performClick();
        return shadowOf(mine).getNextStartedActivity();
    }

    private static View content(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void personalisedAdsFlagIsStored() {
        CompoundButton flag = mine.findViewById(R.id.st_gxh);
        assertTrue(flag.isChecked());
        flag.performClick();
        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertFalse(((CompoundButton) again.findViewById(R.id.st_gxh)).isChecked());
    }

    @Test
    public void backCloses() {
        click(R.id.iv_title_back);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void collectionRowOpensTheCollection() {
        assertEquals(MyCollectActivity.class.getName(), click(R.id.ll_mine_sc).getComponent().getClassName());
    }

    @Test
    public void feedbackRefusesAnEmptyText() {
        ViewGroup form = (ViewGroup) content(FeedbackActivity.class, click(R.id.ll_mine_message));
        form.getChildAt(1).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.getChildAt(0)).setText("很好");
        form.getChildAt(1).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        assertEquals("雅歌 1.0", ((TextView) content(AboutActivity.class, click(R.id.ll_mine_about_us))).getText().toString());
    }

    @Test
    public void privacyAndTermsShowTheirPagesFromTheAssets() throws Exception {
        WebView privacy = (WebView) content(UserPrivacyOrAgreementActivity.class, click(R.id.ll_mine_yinsi));
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy).getLastLoadedUrl());
        WebView terms = (WebView) content(UserPrivacyOrAgreementActivity.class, click(R.id.ll_mine_tiaokuan));
        assertEquals("file:///android_asset/terms.html", shadowOf(terms).getLastLoadedUrl());
        mine.getAssets().open("privacy.html").close();
        mine.getAssets().open("terms.html").close();
    }

    @Test
    public void themeChoiceBecomesTheResult() {
        mine.findViewById(R.id.iv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(RESULT_OK, shadowOf(mine).getResultCode());
        assertEquals("black", shadowOf(mine).getResultIntent().getStringExtra("skin"));
        assertTrue(mine.isFinishing());
    }

    @Test
    public void hiddenPrivacySettingsRowStillOpensItsDialog() {
        View row = mine.findViewById(R.id.ll_yinsi_setting);
        assertEquals(View.GONE, row.getVisibility());
        row.performClick();
        assertEquals("隐私设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void resumeAppliesTheStoredSkin() {
        SPutils.putString("skin", "black");
        ActivityController<MineActivity> screen = Robolectric.buildActivity(MineActivity.class).setup();
        assertEquals(mine.getColor(R.color.write_color_black), SkinCompatResources.getColor(mine, R.color.write_color));
        SPutils.putString("skin", "default");
        screen.pause().resume();
        assertEquals(mine.getColor(R.color.write_color), SkinCompatResources.getColor(mine, R.color.write_color));
    }
}
