package androidx.databinding;

import android.view.View;

import com.cyyg.csg.R;
import com.seldelix.new_reading_14.databinding.ActivityHomeBinding;
import com.seldelix.new_reading_14.databinding.ActivityMainBinding;
import com.seldelix.new_reading_14.databinding.ActivityMineBinding;

/**
 * Written by hand in place of the data binding compiler's mapper: the binding of each layout.
 */
public class DataBinderMapperImpl {
    public static Object getDataBinder(int layoutId, View root) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBinding(root);
            case R.layout.activity_main:
                return new ActivityMainBinding(root);
            case R.layout.activity_mine:
                return new ActivityMineBinding(root);
            default:
                return null;
        }
    }
}
