package prironor.com.lnsinotechschool.activity.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import prironor.com.lnsinotechschool.main.CommonActivity;
import prironor.com.school.R;

/**
 * 在线客服 chat with the peer of extra "PeerId": a message list, an input and a send button.
 */
public class ChatActivity extends CommonActivity {
    private final List<String> mMessages = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mInputEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        initToolbar("在线客服", null);
        if (TextUtils.isEmpty(getIntent().getStringExtra("PeerId"))) {
            mMessages.add("客服：暂无在线客服，请稍后再试");
        } else {
            mMessages.add("客服：您好，请问有什么可以帮您？");
        }
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mMessages);
        ((ListView) findViewById(R.id.chatLv)).setAdapter(mAdapter);
        mInputEt = (EditText) findViewById(R.id.chatInputEt);
        findViewById(R.id.chatSendBt).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chatSendBt) {
            String text = mInputEt.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                mMessages.add("我：" + text);
                mAdapter.notifyDataSetChanged();
                mInputEt.setText("");
            }
        }
    }
}
