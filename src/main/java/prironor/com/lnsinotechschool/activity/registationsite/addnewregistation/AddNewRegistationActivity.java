/*
 * Collects a new registration point's name, address, contact and remark from a form, checks the
 * required fields, and hands them to the presenter as a key-value map, which the presenter sends
 * to the server. The presenter answers through onAddRegistationSucceed or onAddRegistationFailed.
 * On success the screen shows any message, returns result code 1 and closes. On failure it only
 * shows the message and leaves the form filled in for another try.
 */
package prironor.com.lnsinotechschool.activity.registationsite.addnewregistation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

public class AddNewRegistationActivity extends MVPBaseActivity<AddNewRegistationContract.View, AddNewRegistationPresenter>
        implements AddNewRegistationContract.View {
    private EditText assignNameEt,assignAddressEt,assignContactEt,assignRemarkEt;
    private Button addNewAssignBt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_registation_layout);
        // initViews has to run after setContentView, because findViewById can only find the form's
        // views once the layout is inflated.
        initViews();
    }

    private void initViews(){
        initTitle("新增报名点");
        assignNameEt = (EditText)findViewById(R.id.assignNameEt);
        assignAddressEt = (EditText)findViewById(R.id.assignAddressEt);
        assignContactEt = (EditText)findViewById(R.id.assignContactEt);
        assignRemarkEt = (EditText)findViewById(R.id.assignRemarkEt);
        addNewAssignBt = (Button)findViewById(R.id.addNewAssignBt);
        addNewAssignBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name, address and contact are required, and a blank one shows a toast and stops
                // the submit. The remark is not checked, so an empty remark is sent as an empty
                // memo.
                if(TextUtils.isEmpty(assignAddressEt.getText().toString())||
                        TextUtils.isEmpty(assignNameEt.getText().toString())||
                        TextUtils.isEmpty(assignContactEt.getText().toString())){
                    MiaxisUtils.showToast("您还有信息未填写");
                    return;
                }
                HashMap<String,String> map = new HashMap<>();
                // The user and school ids come from the preferences that the base activity holds.
                // A missing key is sent as an empty string rather than stopping the submit.
                map.put("userId",preferencesUtils.getString("id",""));
                map.put("name",assignNameEt.getText().toString());
                map.put("schoolId",preferencesUtils.getString("schoolId",""));
                map.put("address",assignAddressEt.getText().toString());
                map.put("phone",assignContactEt.getText().toString());
                map.put("memo",assignRemarkEt.getText().toString());
                mPresenter.onAddRegistation(map);
            }
        });
    }

    @Override
    public void onAddRegistationSucceed(String msg) {
        if(!TextUtils.isEmpty(msg)){
            MiaxisUtils.showToast(msg);
        }
        // Result code 1 tells a caller that opened this screen for a result that a point was
        // added. The failure path sets no result.
        setResult(1);
        finish();
        overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
    }

    @Override
    public void onAddRegistationFailed(String msg) {
        if(!TextUtils.isEmpty(msg)){
            MiaxisUtils.showToast(msg);
        }
    }
}
