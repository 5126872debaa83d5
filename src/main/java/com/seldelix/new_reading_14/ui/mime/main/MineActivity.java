/*
 * Shows the settings screen reached from HomeActivity. Each time the screen resumes it re-applies
 * the saved skin and sets the status bar flags to match. A switch reads and writes the
 * personalized setting through AdManager. Clicks open the collection, feedback and about screens,
 * the privacy and agreement pages, or the theme dialog. The row for the privacy settings dialog is
 * hidden when the screen is set up.
 */
package com.seldelix.new_reading_14.ui.mime.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.cyyg.csg.R;
import com.seldelix.new_reading_14.common.App;
import com.seldelix.new_reading_14.databinding.ActivityMineBinding;
import com.seldelix.new_reading_14.ui.mime.main.poetry.MyCollectActivity;
import com.seldelix.new_reading_14.utils.SPutils;
import com.seldelix.new_reading_14.widget.view.ThemeDialogFragment;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.widget.PrivacySettingDialog;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

public class MineActivity extends BaseActivity<ActivityMineBinding, BasePresenter> implements SkinCompatSupportable {

    private String skin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_mine);
    }

    @Override
    public void onResume() {
        super.onResume();
        applySkin();
        // The flags match HomeActivity: a transparent status bar from API 21 for "black",
        // otherwise a light status bar from API 23.
        if (SPutils.getString("skin", "").equals("black")) {
            //状态栏透明和间距处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Uses the skin library's delegate so this activity's views can be re-skinned.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void applySkin() {
        // Only the saved value "black" loads a skin, with no listener, so its result isn't
        // reported. Any other value, or none saved, restores the default theme.
        if ("black".equals(SPutils.getString("skin", ""))) {
            SkinCompatManager.getInstance().loadSkin("black", null, 1);
        } else {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }
    }

    @Override
    public void initView() {
        boolean enable = AdManager.getInstance().isPersonalizedEnabled(this);
        // The saved state is set before the listener is added, so this first setChecked doesn't
        // write the same value back to AdManager.
        binding.stGxh.setChecked(enable);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(MineActivity.this, isChecked);
            }
        });
        // Hidden, so the ll_yinsi_setting branch of onClickCallback can't be reached by tapping
        // this row.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        } else if (id == R.id.ll_mine_sc) {
            skipAct(MyCollectActivity.class);
        } else if (id == R.id.ll_mine_message) {
            skipAct(FeedbackActivity.class);
        } else if (id == R.id.ll_mine_about_us) {
            skipAct(AboutActivity.class);
        } else if (id == R.id.ll_mine_yinsi) {
            // The privacy page gets the channel and the privacy URL from App, while the agreement
            // page below gets only the terms URL.
            Intent yinsi = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
            yinsi.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
            yinsi.putExtra("replayCompanyName", "示例公司");
            yinsi.putExtra("replayAppName", "雅歌");
            yinsi.putExtra("channelType", App.channel);
            yinsi.putExtra("app_privacy", App.privacyUrl);
            startActivity(yinsi);
        } else if (id == R.id.ll_mine_tiaokuan) {
            Intent xy = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
            xy.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
            xy.putExtra("replayCompanyName", "示例公司");
            xy.putExtra("replayAppName", "雅歌");
            xy.putExtra("app_terms", App.termsUrl);
            startActivity(xy);
        } else if (id == R.id.iv_title_right) {
            showThemeDialog();
        } else if (id == R.id.ll_yinsi_setting) {
            new PrivacySettingDialog(mContext).show();
        }
    }

    @Override
    public void bindEvent() {
        // Sends clicks from the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    private void showThemeDialog() {
        // The "ThemeDialog" tag names the dialog fragment in the support fragment manager.
        ThemeDialogFragment.newInstance().show(getSupportFragmentManager(), "ThemeDialog");
    }


}
