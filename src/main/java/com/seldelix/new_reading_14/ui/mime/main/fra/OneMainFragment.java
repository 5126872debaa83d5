package com.seldelix.new_reading_14.ui.mime.main.fra;

/** MainActivity's page of every poem. */
public class OneMainFragment extends PoetryFragment {
    public static OneMainFragment newInstance() {
        return withKey(new OneMainFragment(), ALL);
    }
}
