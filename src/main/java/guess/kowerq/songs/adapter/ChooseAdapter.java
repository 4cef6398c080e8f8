/*
 * Shows each String from the given list as one row of item_choose, putting the text into that
 * row's tv view; the constructor's list is the data.
 */
package guess.kowerq.songs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guess.kowerq.songs.R;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChooseAdapter(List<String> list) {
        super(R.layout.item_choose, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
