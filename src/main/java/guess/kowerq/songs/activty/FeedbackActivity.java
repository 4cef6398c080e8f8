/*
 * Feedback form: initViews sets the title and a right-side button that closes the screen, while
 * the generated binding routes submit clicks to onViewClick. Empty input shows a prompt; otherwise
 * a success toast appears, the field is cleared and the screen closes.
 */
package guess.kowerq.songs.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;
import guess.kowerq.songs.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        // The id check keeps the handler correct if more ids are later added to the @OnClick list.
        if(view.getId() == R.id.btnSubmit){
            // TextUtils.isEmpty checks only length, so input of just spaces counts as filled and
            // is accepted.
            if(TextUtils.isEmpty(etContent.getText().toString())){
                Toast.makeText(activity, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                finish();
            }
        }
    }
}
