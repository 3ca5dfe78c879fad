/*
 * Keeps at most one RadioCheckable child of a ConstraintLayout checked, like a radio group that
 * allows free layout. An internal hierarchy listener caches each checkable child by id and
 * attaches a shared check listener to it. When a child reports a change, or check() is called, the
 * previous child is unchecked and dispatchCheckChanged records the new id and notifies the outside
 * listener. The suppressCallbacks flag is raised around every setChecked the group makes itself,
 * so the echoed child callbacks are ignored.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public class CashButtonGroup extends ConstraintLayout {

    /**
     * Id of the checked child, or View.NO_ID when none; only dispatchCheckChanged writes it.
     */
    private int checkedId = View.NO_ID;
    /**
     * While true, CheckedChangeHandler returns at once, so the group's own setChecked calls do not
     * loop back into it.
     */
    private boolean suppressCallbacks = false;

    private OnCheckedChangeListener checkedChangeListener;
    private ChildTrackingListener hierarchyListener;
    private RadioCheckable.OnCheckedChangeListener childCheckListener;
    /**
     * Filled when children are added, and lazily by setChildChecked through findViewById.
     */
    private HashMap<Integer, View> childrenById = new HashMap<>();

    public CashButtonGroup(Context context) {
        super(context);
        initListeners();
    }

    public CashButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public CashButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    private void initListeners() {
        childCheckListener = new CheckedChangeHandler();
        hierarchyListener = new ChildTrackingListener();
        // Calls super directly because the overridden setOnHierarchyChangeListener only stores a
        // delegate and would leave child tracking off.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A child added already checked during inflation set checkedId in addView; its state is
        // applied again with callbacks suppressed, then the listener is told once.
        if (checkedId != View.NO_ID) {
            suppressCallbacks = true;
            setChildChecked(checkedId, true);
            suppressCallbacks = false;
            dispatchCheckChanged(checkedId, true);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child that arrives already checked wins: the old checked child is unchecked and the
        // new id is recorded before the child is attached.
        if (child instanceof RadioCheckable && ((RadioCheckable) child).isChecked()) {
            suppressCallbacks = true;
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false);
            }
            suppressCallbacks = false;
            dispatchCheckChanged(child.getId(), true);
        }
        super.addView(child, index, params);
    }

    public void check(int id) {
        // Re-checking the current id does nothing, but NO_ID always passes, so clearCheck still
        // runs and notifies.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        suppressCallbacks = true;
        if (checkedId != View.NO_ID) {
            setChildChecked(checkedId, false);
        }
        if (id != View.NO_ID) {
            setChildChecked(id, true);
        }
        suppressCallbacks = false;
        dispatchCheckChanged(id, true);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return checkedChangeListener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Outside listeners become the delegate, so internal child tracking keeps running.
        hierarchyListener.setDelegate(listener);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ConstraintLayout.LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private void setChildChecked(int id, boolean checked) {
        // Tries the cache first, then findViewById, caching any hit; ids matching no view or a
        // non-checkable view are ignored.
        View view = childrenById.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                childrenById.put(id, view);
            }
        }
        if (view instanceof RadioCheckable) {
            ((RadioCheckable) view).setChecked(checked);
        }
    }

    private void dispatchCheckChanged(int id, boolean checked) {
        checkedId = id;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, childrenById.get(id), checked, checkedId);
        }
    }

    private class ChildTrackingListener implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct checkable children are tracked; one without an id gets its hash code as
            // id so it can be cached and checked by id.
            if (parent == CashButtonGroup.this && child instanceof RadioCheckable) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    id = child.hashCode();
                    child.setId(id);
                }
                ((RadioCheckable) child).addOnCheckChangeListener(childCheckListener);
                childrenById.put(id, child);
            }
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == CashButtonGroup.this && child instanceof RadioCheckable) {
                ((RadioCheckable) child).removeOnCheckChangeListener(childCheckListener);
            }
            // Runs for every removed child, checkable or not.
            childrenById.remove(child.getId());
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }

        public void setDelegate(OnHierarchyChangeListener d) {
            this.delegate = d;
        }
    }

    private class CheckedChangeHandler implements RadioCheckable.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(View view, boolean isChecked) {
            if (suppressCallbacks) {
                return;
            }
            suppressCallbacks = true;
            // Unchecks the previous child, whose echoed event is ignored, then records the
            // reporting child; with A checked, tapping B unchecks A and reports B's id.
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false);
            }
            suppressCallbacks = false;
            int id = view.getId();
            dispatchCheckChanged(id, true);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View cachButtonGroup, View checkedRadioButton, boolean isChecked, int checkedId);
    }
}
