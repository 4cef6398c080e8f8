/*
 * Renders TgsqModel.DataBean items as item_song rows, writing getSong() into tv; the constructor
 * passes no list, so rows appear only once data is given later.
 */
package guess.kowerq.songs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guess.kowerq.songs.R;
import guess.kowerq.songs.entity.TgsqModel;

public class SongAdapter extends BaseQuickAdapter<TgsqModel.DataBean, BaseViewHolder> {
    public SongAdapter() {
        super(R.layout.item_song);
    }

    @Override
    protected void convert(BaseViewHolder helper, TgsqModel.DataBean item) {
        helper.setText(R.id.tv, item.getSong());
    }
}
