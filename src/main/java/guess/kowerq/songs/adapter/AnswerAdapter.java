/*
 * Shows each String from the given list as one row of item_answer, with the text put into its tv
 * view; the list passed in is the adapter's data.
 */
package guess.kowerq.songs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guess.kowerq.songs.R;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AnswerAdapter(List<String> list) {
        super(R.layout.item_answer, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
