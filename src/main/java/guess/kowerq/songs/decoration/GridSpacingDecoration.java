/*
 * Spaces RecyclerView grid items so horizontal gaps between columns are equal. Top spacing goes on
 * every row except the first.
 */
package guess.kowerq.songs.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        // With spanCount 3 and spacing 30, the left/right offsets are 0/20 for column 0, 10/10 for
        // column 1 and 20/0 for column 2. Adjacent gaps sum to 30, and each item loses 20 in
        // width.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Positions below spanCount form the first row and get no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }

}
