/*
 * Gives PoetryFragment a HISTORY-keyed subclass, built through withKey in newInstance.
 */
package com.seldelix.new_reading_14.ui.mime.main.fra;

public class TwoMainFragment extends PoetryFragment {
    public static TwoMainFragment newInstance() {
        return withKey(new TwoMainFragment(), HISTORY);
    }
}
