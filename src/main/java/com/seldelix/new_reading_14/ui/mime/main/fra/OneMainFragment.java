/*
 * A poem list of every bundled poem, because its key is the empty ALL.
 */
package com.seldelix.new_reading_14.ui.mime.main.fra;

public class OneMainFragment extends PoetryFragment {
    public static OneMainFragment newInstance() {
        return withKey(new OneMainFragment(), ALL);
    }
}
