package prironor.com.lnsinotechschool.activity.msgunread;

import android.os.Bundle;

import prironor.com.lnsinotechschool.main.CommonActivity;
import prironor.com.lnsinotechschool.main.fragment.NewsFragment;
import prironor.com.school.R;

/**
 * 未读消息: the message list of NewsFragment under a toolbar.
 */
public class MsgUnReadActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.msgContainerFl, new NewsFragment()).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_unread;
    }

    @Override
    public void initView() {
        initToolbar("未读消息", null);
    }
}
