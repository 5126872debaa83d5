package com.viterbi.common.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the viterbi base screen: shows and binds a layout, then initView and bindEvent. */
public abstract class BaseActivity<V, P extends BasePresenter> extends AppCompatActivity {
    protected V binding;
    protected Context mContext;

    @SuppressWarnings("unchecked")
    protected void setDataBindingLayout(int layoutId) {
        mContext = this;
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        try {
            // The layout's root tag names its binding class.
            binding = (V) Class.forName((String) root.getTag()).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    protected void skipAct(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void hideLoadingDialog() {
    }
}
