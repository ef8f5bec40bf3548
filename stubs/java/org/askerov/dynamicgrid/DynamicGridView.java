// Stand-in for the DynamicGrid library's DynamicGridView: a GridView with an edit mode in which
// dragging an item and dropping it on another cell moves it there in the adapter (no animations).
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

public class DynamicGridView extends GridView {

    public interface OnDragListener {
        void onDragStarted(int position);

        void onDragPositionsChanged(int oldPosition, int newPosition);
    }

    private OnDragListener dragListener;
    private boolean editMode = false;
    private int dragPosition = INVALID_POSITION;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragListener(OnDragListener listener) {
        this.dragListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof BaseDynamicGridAdapter) {
            setNumColumns(((BaseDynamicGridAdapter) adapter).getColumnCount());
        }
    }

    public void startEditMode(int position) {
        editMode = true;
        startDrag(position);
    }

    public void stopEditMode() {
        editMode = false;
        dragPosition = INVALID_POSITION;
    }

    public boolean isEditMode() {
        return editMode;
    }

    private void startDrag(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getCount()) {
            dragPosition = INVALID_POSITION;
            return;
        }
        dragPosition = position;
        if (dragListener != null) {
            dragListener.onDragStarted(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // In edit mode the grid takes every touch, so item children cannot swallow the drag.
        if (editMode) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editMode) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(pointToPosition(x, y));
                break;
            // Unlike the library's DynamicGridView, which reorders cells while the finger moves
            // and reports each step to onDragPositionsChanged, this stub ignores ACTION_MOVE. It
            // moves the item once, on ACTION_UP, and makes one callback from the drag start to the
            // drop cell.
            case MotionEvent.ACTION_UP:
                int target = pointToPosition(x, y);
                if (dragPosition != INVALID_POSITION && target != INVALID_POSITION && target != dragPosition) {
                    moveItem(dragPosition, target);
                }
                dragPosition = INVALID_POSITION;
                resetListTouchState(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                resetListTouchState(event);
                break;
            default:
                break;
        }
        return true;
    }

    // Lets the GridView drop any touch it was tracking before edit mode began, without a click.
    private void resetListTouchState(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void moveItem(int from, int to) {
        ListAdapter adapter = getAdapter();
        if (!(adapter instanceof BaseDynamicGridAdapter)) {
            return;
        }
        BaseDynamicGridAdapter gridAdapter = (BaseDynamicGridAdapter) adapter;
        gridAdapter.reorderItems(from, to);
        if (dragListener != null) {
            dragListener.onDragPositionsChanged(from, to);
        }
        gridAdapter.notifyDataSetChanged();
    }
}
