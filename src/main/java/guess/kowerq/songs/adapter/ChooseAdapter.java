package guess.kowerq.songs.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guess.kowerq.songs.R;

import java.util.List;

public class ChooseAdapter extends g.a.a.a.a.a<String, BaseViewHolder> {
    public ChooseAdapter(List<String> list) {
        // Each row uses the item_choose layout and shows one string from the given list in the
        // view tv.
        super(R.layout.item_choose, list);
    }

    @Override
    protected void h(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
