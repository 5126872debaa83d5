/*
 * A poem list that shows only the titles stored under the collect key.
 */
package com.seldelix.new_reading_14.ui.mime.main.fra;

public class MyMainFragment extends PoetryFragment {
    public static MyMainFragment newInstance() {
        return withKey(new MyMainFragment(), COLLECT);
    }
}
