/*
 * Screen where the user types a message and sends it together with the sim extra of the launching
 * intent. The send button checks the text and hands the parameters to the presenter, which calls
 * back onSendSucceed or onSendFailed. The toolbar back arrow just closes the screen.
 */
package prironor.com.lnsinotechschool.activity.sendnotify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.school.R;

public class SendNotifyActivity extends MVPBaseActivity<SendNotifyContract.View, SendNotifyPresenter>
        implements SendNotifyContract.View {

    private Toolbar toolbar;

    private TextView tv_toolbar;
    private EditText etContent;
    private Button btnSend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notify);
        initViews();
    }

    private void initViews() {
        tv_toolbar = findViewById(R.id.tv_toolbar);
        toolbar = findViewById(R.id.toolbar);
        etContent = findViewById(R.id.etContent);
        btnSend = findViewById(R.id.btnSend);
        tv_toolbar.setText("下发消息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMsg();
            }
        });
    }

    private void sendMsg() {
        // Input is trimmed, so text made only of spaces counts as empty; it shows an inline error
        // on the field and nothing is sent.
        String msg = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            UITool.showEditError(etContent, "消息内容不能为空!");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // getStringExtra returns null when the launching intent carries no sim extra, so the map
        // can then hold a null value.
        params.put("sim", getIntent().getStringExtra("sim"));
        params.put("msg", msg);
        mPresenter.sendMsg(params);
    }

    @Override
    public void onSendSucceed() {
        finish();
        MiaxisUtils.showToast("下发消息成功!");
    }

    @Override
    public void onSendFailed(String msg) {
        // The failure text comes straight from the model's error callback and is shown as given.
        MiaxisUtils.showToast(msg);
    }
}
