/*
 * Resolves the app's two data-bound layouts to bindings. getLayoutId turns a root view's tag into
 * a layout id, and getDataBinder builds a binding only when the id and the tag agree.
 * collectDependencies adds the base-adapters mapper.
 */
package net.tornevan.wakening;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import net.tornevan.wakening.databinding.ActivityMainBinding;
import net.tornevan.wakening.databinding.FragmentAlarmBindingImpl;

/** Maps this app's data-bound layouts to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An untagged root cannot be matched, so it fails before either layout check.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Both must match: the fragment_alarm id with the tag layout/activity_main_0 passes
        // neither branch and reaches the exception below.
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
        }
        if (layoutId == R.layout.fragment_alarm && "layout/fragment_alarm_0".equals(tag)) {
            return new FragmentAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several roots are not mapped; this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        }
        if ("layout/fragment_alarm_0".equals(tag)) {
            return R.layout.fragment_alarm;
        }
        // 0 marks a tag that names neither layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
