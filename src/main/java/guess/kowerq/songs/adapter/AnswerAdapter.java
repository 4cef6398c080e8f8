package guess.kowerq.songs.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guess.kowerq.songs.R;

import java.util.List;

public class AnswerAdapter extends g.a.a.a.a.a<String, BaseViewHolder> {
    public AnswerAdapter(List<String> list) {
        // Each row uses the item_answer layout and shows one string from the given list in the
        // view tv.
        super(R.layout.item_answer, list);
    }

    @Override
    protected void h(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
