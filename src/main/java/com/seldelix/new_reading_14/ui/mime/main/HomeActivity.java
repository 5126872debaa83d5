/*
 * Shows poetry categories as seven PoetryFragment pages in a ViewPager2 that cannot be swiped,
 * with one custom tab per page. initView builds the pages and tabs, then shows a banner ad and an
 * interstitial ad. Tapping the user icon opens MineActivity for a result, and a returned "skin"
 * extra is applied through SkinCompatManager and saved in SPutils under "skin". onResume reads
 * that same saved value to pick the status bar flags. Back needs two presses within 2000 ms to
 * finish.
 */
package com.seldelix.new_reading_14.ui.mime.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.Fragment;

import com.cyyg.csg.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.seldelix.new_reading_14.databinding.ActivityHomeBinding;
import com.seldelix.new_reading_14.ui.mime.main.fra.PoetryFragment;
import com.seldelix.new_reading_14.ui.mime.main.poetry.MyFootprintActivity;
import com.seldelix.new_reading_14.utils.SPutils;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.viterbi.common.widget.ToastUtil;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, BasePresenter> {


    private static final int REQUEST_CODE_SKIN = 1001;
    /**
     * Kept in the same order as mFragmentList, because the tab at position i takes its label from
     * mTitle.get(i).
     */
    List<String> mTitle;
    List<Fragment> mFragmentList;
    private TabLayoutMediator mMediator;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * only shows the toast.
     */
    private long firstTime = 0L;
    private ViewPager2Adapter v2Adapter;

    /**
     * The one-time setup (adapter, offscreen limit, tab listener) runs only while v2Adapter is
     * null, so repeated calls don't stack listeners; every call then clears and rebuilds the
     * pages.
     */
    private void initTabs() {
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            // With a limit of 4, pages up to four positions either side of the current one stay
            // created.
            binding.viewPager.setOffscreenPageLimit(4);
            //禁止ViewPager2左右滑动
            binding.viewPager.setUserInputEnabled(false);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on the custom view that onConfigureTab sets on every tab; the
                    // selected tab gets the larger 16 text and write_color, resolved through the
                    // skin so it follows the active theme.
                    TextView textView = tab.getCustomView().findViewById(R.id.tv);
                    textView.setTextColor(SkinCompatResources.getColor(HomeActivity.this, R.color.write_color));
                    textView.setTextSize(16);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Undoing the selection style: 14 text and write_small_color.
                    TextView textView = tab.getCustomView().findViewById(R.id.tv);
                    textView.setTextColor(SkinCompatResources.getColor(HomeActivity.this, R.color.write_small_color));
                    textView.setTextSize(14);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            binding.viewPager.setAdapter(v2Adapter);

        }
        v2Adapter.clearAllFragment();

        mTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        // Each title is also passed to PoetryFragment.newInstance below, so a category is added by
        // adding the same string to both lists at the same index.
        mTitle.add("诗经");
        mTitle.add("乐府");
        mTitle.add("楚辞");
        mTitle.add("送别");
        mTitle.add("劝学");
        mTitle.add("边塞");
        mTitle.add("文言文");
        mFragmentList.add(PoetryFragment.newInstance("诗经"));
        mFragmentList.add(PoetryFragment.newInstance("乐府"));
        mFragmentList.add(PoetryFragment.newInstance("楚辞"));
        mFragmentList.add(PoetryFragment.newInstance("送别"));
        mFragmentList.add(PoetryFragment.newInstance("劝学"));
        mFragmentList.add(PoetryFragment.newInstance("边塞"));
        mFragmentList.add(PoetryFragment.newInstance("文言文"));
        setData();

    }

    /**
     * Fills the adapter and then rebinds the TabLayout to the ViewPager2, building one tab per
     * page.
     */
    private void setData() {
        for (Fragment fragment : mFragmentList) {
            v2Adapter.addFragment(fragment);
        }
        // The old mediator must be detached before a new one attaches, or both would stay bound to
        // the same TabLayout and ViewPager2.
        if (mMediator != null) mMediator.detach();

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // position comes from the adapter, so mTitle needs at least as many
                        // entries as mFragmentList.
                        String title = mTitle.get(position);
                        View customLayout = LayoutInflater.from(mContext).inflate(R.layout.item_tab_list, null, false);
                        TextView textView = customLayout.findViewById(R.id.tv);

                        textView.setText(title);
                        tab.setCustomView(customLayout);
                    }
                }
        );
        // attach() creates the tabs, calling onConfigureTab once per page.
        mMediator.attach();
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void bindEvent() {
        // Sends clicks from the layout's bound views to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_home);
    }

    @androidx.annotation.NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Uses the skin library's delegate so views this activity inflates can be re-coloured when
        // the skin changes.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void initView() {
        initTabs();
        AdManager.getInstance().showBannerAd(this, binding.container5);
        AdManager.getInstance().showInterstitialAd(this);
    }

    /**
     * 换肤
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for this request that came back OK with data can change the skin.
        if (requestCode == REQUEST_CODE_SKIN && resultCode == Activity.RESULT_OK && data != null) {
            String skinName = data.getStringExtra("skin");
            if (skinName != null) {
                changeSkin(skinName);
            }
        }
    }

    /**
     * 换肤
     */
    public void changeSkin(String skinName) {
        // With nothing saved, the stored value reads as "default", so asking for "default" then
        // does nothing; asking for the skin already saved is skipped the same way.
        if (SPutils.getString("skin", "default").equals(skinName)) {
            return;
        }
        if (skinName.equals("default")) {
            // Restoring the default is saved at once, while other skins are saved only in
            // onSuccess, so a failed load keeps the previous saved value.
            SkinCompatManager.getInstance().restoreDefaultTheme();
            SPutils.putString("skin", "default");
        } else {
            SkinCompatManager.getInstance().loadSkin(skinName, new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailed(String errMsg) {
                    ToastUtil.show("换肤失败");
                }

                @Override
                public void onSuccess() {
                    SPutils.putString("skin", skinName);
                    ToastUtil.show("换肤成功");
                }

            }, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default here is "", so with no saved skin the else branch runs.
        if (SPutils.getString("skin", "").equals("black")) {
            //状态栏透明和间距处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older devices keep their current
            // flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ic_user) {
            // Started for a result with REQUEST_CODE_SKIN, so a skin chosen there comes back
            // through onActivityResult.
            startActivityForResult(new Intent(this, MineActivity.class), REQUEST_CODE_SKIN);
        } else if (id == R.id.ic_zj) {
            skipAct(MyFootprintActivity.class);
        }


    }


    @Override
    public void onBackPressed() {
        // For example, if firstTime is 10000, a press at 11500 is 1500 ms later and finishes; a
        // press at 12500 is 2500 ms later, so it shows the toast again and resets firstTime.
        long secondTime = System.currentTimeMillis();  //获取当前系统时间
        if (secondTime - firstTime > 2000) { // 比对两次点击返回键的时间差
            //再点一次给提示
            ToastUtil.show("再按一次退出程序");
            // 更新 firstTime 的时间
            firstTime = secondTime;
        } else {
            // 两次点击小于2000ms就直接退出
            finish();
        }
    }
}
