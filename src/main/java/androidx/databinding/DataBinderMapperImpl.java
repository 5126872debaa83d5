package androidx.databinding;

import android.view.View;

import com.cyyg.csg.R;
import com.seldelix.new_reading_14.databinding.ActivityHomeBinding;
import com.seldelix.new_reading_14.databinding.ActivityMainBinding;
import com.seldelix.new_reading_14.databinding.ActivityMineBinding;

/** Hand-written in place of the data binding compiler's mapper: each layout's binding. */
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
