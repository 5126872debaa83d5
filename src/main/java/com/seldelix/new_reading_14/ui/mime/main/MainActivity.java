/*
 * Hosts three pages (OneMainFragment, TwoMainFragment, MyMainFragment) in a ViewPager2 that cannot
 * be swiped, switched by three RadioButtons. Checking a button moves the pager to that button's
 * index. Selecting a page checks the matching button. Both directions rely on mFragmentList and
 * radiobuttons sharing the same index order, 0 to 2.
 */
package com.seldelix.new_reading_14.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cyyg.csg.R;
import com.seldelix.new_reading_14.databinding.ActivityMainBinding;
import com.seldelix.new_reading_14.ui.mime.main.fra.MyMainFragment;
import com.seldelix.new_reading_14.ui.mime.main.fra.OneMainFragment;
import com.seldelix.new_reading_14.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {

    private TwoMainFragment twoFra;
    private OneMainFragment oneFra;
    private MyMainFragment myFra;
    /**
     * Indexed by page position in onPageSelected, so it must list the buttons in the same order as
     * mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }


    /**
     * @desc 页面数据初始化方法
     */
    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit of 3 covers every page, so none of the three fragments is destroyed when the
        // user switches pages.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);

        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is removed while checking the button, so this programmatic check
                // doesn't call setCurrentItem again for the page just selected, then it is put
                // back for user taps.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * A field initializer, so it exists before initView attaches it to the buttons.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // In a radio group, checking one button also fires this listener for the button being
            // unchecked, with false; those calls are ignored.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one: {
                        binding.mainPage.setCurrentItem(0);
                        break;
                    }
                    case R.id.rb_two: {
                        binding.mainPage.setCurrentItem(1);
                        break;

                    }
                    case R.id.rb_my: {
                        binding.mainPage.setCurrentItem(2);
                        break;
                    }
                }
            }

        }
    };

    @Override
    public void networkstateChange(boolean isAvailable) {

    }

    @Override
    public void hideLoading() {
        // Hides the loading dialog through the base class's hideLoadingDialog.
        hideLoadingDialog();
    }

    /**
     * @desc 控件绑定点击事件
     */
    @Override
    public void bindEvent() {

    }
}
