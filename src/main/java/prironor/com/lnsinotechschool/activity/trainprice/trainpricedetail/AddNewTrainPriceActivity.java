/*
 * A screen for adding, editing or deleting one training price record. initView picks add or edit
 * mode from the intent's "type" extra. In edit mode it also copies the codes of a serialized
 * TrainPriceBean into the String fields and shows their labels. The picker text views open
 * single-choice dialogs through choiceItem, which write codes into those same fields. The add,
 * modify and delete buttons build parameter maps from the fields and the EditTexts, show a loading
 * message and pass the map to the presenter. The presenter answers through the return*Data
 * callbacks, which close the screen with RESULT_OK, or through showErrorTip.
 */
package prironor.com.lnsinotechschool.activity.trainprice.trainpricedetail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.TrainPriceBean;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 * mPresenter and mModel are not declared here, so they come from BaseActivity, typed by the two
 * generic arguments.
 */
public class AddNewTrainPriceActivity extends BaseActivity<AddNewTrainPricePresenter, AddNewTrainPriceModel> implements AddNewTrainPriceContract.View {
    private TextView assignCarTypeTv, feeTypeTv, trainTimeTv, trainModeTv, payModeTv, trainSubjectTv;
    private EditText trainPriceTv, classNameTv, serviceContentTv;
    private Button addButton, delButton, modifyButton;
    private RelativeLayout commonUseRl;
    /**
     * An empty string means "not chosen yet", and isIncomplete relies on that. traintype is not
     * validated, so "C1" is sent unless another car type is picked.
     */
    private String traintype = "C1", chargeMode = "", trainTime = "", paymode = "", trainningmode = "", subject = "";
    /**
     * Set only in edit mode from the "bean" extra, and stays null in add mode; loadModifyList and
     * delList read its id and send an empty id when it is null.
     */
    private TrainPriceBean mTrainPriceBean;
    /**
     * Index of the checked row in whichever choice dialog is open; the item listener and the
     * confirm listener of choiceItem share it.
     */
    private int pos = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_common_use_price_layout;
    }

    @Override
    public void initPresenter() {
        // Every button action goes through mPresenter, so it must have this view and the model
        // attached before any click is handled.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        assignCarTypeTv = (TextView) findViewById(R.id.assignCarTypeTv);
        feeTypeTv = (TextView) findViewById(R.id.feeTypeTv);
        trainTimeTv = (TextView) findViewById(R.id.trainTimeTv);
        payModeTv = (TextView) findViewById(R.id.payModeTv);
        trainModeTv = (TextView) findViewById(R.id.trainModeTv);
        trainSubjectTv = (TextView) findViewById(R.id.trainSubjectTv);
        trainPriceTv = (EditText) findViewById(R.id.trainPriceTv);
        classNameTv = (EditText) findViewById(R.id.classNameTv);
        serviceContentTv = (EditText) findViewById(R.id.serviceContentTv);
        addButton = (Button) findViewById(R.id.addButton);
        delButton = (Button) findViewById(R.id.delButton);
        modifyButton = (Button) findViewById(R.id.modifyButton);
        commonUseRl = (RelativeLayout) findViewById(R.id.commonUseRl);
        // Only the exact string "1" selects add mode; a missing or different extra opens edit
        // mode.
        boolean isAddMode = "1".equals(getIntent().getStringExtra("type"));
        if (isAddMode) {
            initToolbar("添加培训价格", null);
            // In add mode the commonUseRl block is hidden and the add button stays visible.
            commonUseRl.setVisibility(View.GONE);
        } else {
            initToolbar("编辑培训价格", null);
            commonUseRl.setVisibility(View.VISIBLE);
            // Edit mode hides the add button, so only the controls inside commonUseRl remain for
            // saving or deleting.
            addButton.setVisibility(View.GONE);
            mTrainPriceBean = (TrainPriceBean) getIntent().getSerializableExtra("bean");
            if (mTrainPriceBean != null) {
                // Copying the stored codes lets an edit that changes nothing resubmit the same
                // values and pass isIncomplete.
                traintype = mTrainPriceBean.getCSI_VEHICLETYPE();
                chargeMode = mTrainPriceBean.getCSI_CHARGEMODE();
                trainTime = mTrainPriceBean.getCSI_TRAINNINGTIME();
                paymode = mTrainPriceBean.getCSI_PAYMODE();
                trainningmode = mTrainPriceBean.getCSI_TRAINNINGMODE();
                subject = mTrainPriceBean.getCSI_SUBJECT();

                serviceContentTv.setText(mTrainPriceBean.getCSI_SERVICE());
                classNameTv.setText(mTrainPriceBean.getCSI_CLASSCURR());
                trainPriceTv.setText(mTrainPriceBean.getCSI_PRICE());
                // Turns a stored code into its display label; a code not listed leaves the text
                // view as the layout set it.
                switch (chargeMode) {
                    case "1":
                        feeTypeTv.setText("一次性收费");
                        break;
                    case "2":
                        feeTypeTv.setText("计时收费");
                        break;
                    case "3":
                        feeTypeTv.setText("分段式收费");
                        break;
                    case "9":
                        feeTypeTv.setText("其他");
                        break;
                }
                switch (trainTime) {
                    case "1":
                        trainTimeTv.setText("普通时段");
                        break;
                    case "2":
                        trainTimeTv.setText("高峰时段");
                        break;
                    case "3":
                        trainTimeTv.setText("节假日时段");
                        break;
                }
                switch (paymode) {
                    case "1":
                        payModeTv.setText("先学后付");
                        break;
                    case "2":
                        payModeTv.setText("先付后学");
                        break;
                    case "9":
                        payModeTv.setText("其他");
                        break;
                }
                switch (trainningmode) {
                    case "1":
                        trainModeTv.setText("定时培训");
                        break;
                    case "2":
                        trainModeTv.setText("预约培训");
                        break;
                    case "9":
                        trainModeTv.setText("其他");
                        break;
                }
            }

            // Runs in edit mode even when no bean was passed, and then switches on the field's
            // initial empty value, which matches no case.
            switch (subject) {
                case "1":
                    trainSubjectTv.setText("第一部份集中教学");
                    break;
                case "2":
                    trainSubjectTv.setText("第一部份网络教学");
                    break;
                case "3":
                    trainSubjectTv.setText("第四部份集中教学");
                    break;
                case "4":
                    trainSubjectTv.setText("第四部份网络教学");
                    break;
                case "5":
                    trainSubjectTv.setText("模拟器教学");
                    break;
                case "6":
                    trainSubjectTv.setText("第二部份普通教学");
                    break;
                case "7":
                    trainSubjectTv.setText("第二部份智能教学");
                    break;
                case "8":
                    trainSubjectTv.setText("第三部份普通教学");
                    break;
                case "9":
                    trainSubjectTv.setText("第三部份智能教学");
                    break;
            }
        }

        // The activity itself is the listener for all nine views, and onClick dispatches on the
        // view id.
        assignCarTypeTv.setOnClickListener(this);
        feeTypeTv.setOnClickListener(this);
        trainTimeTv.setOnClickListener(this);
        trainModeTv.setOnClickListener(this);
        addButton.setOnClickListener(this);
        payModeTv.setOnClickListener(this);
        delButton.setOnClickListener(this);
        trainSubjectTv.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then this switch handles the ids of this screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addButton:
                // Validation runs before showLoading, so a rejected form never shows a progress
                // dialog.
                if ("1".equals(isIncomplete())) {
                    ToastUtils.makeText(this, "您尚有信息未完整", true).show();
                    return;
                }
                showLoading("正在添加…");
                mPresenter.add(mContext, loadList());
                break;
            case R.id.assignCarTypeTv:
                // The first argument tells choiceItem which field receives the code: "1" car type,
                // "2" charge mode, "3" training time, "4" pay mode, "5" training mode, "6"
                // subject.
                choiceItem("1", getResources().getStringArray(R.array.cartype_group_name), "请选择车型", assignCarTypeTv);
                break;
            case R.id.delButton:
                // Delete sends only the user id and the record id and skips isIncomplete.
                showLoading("正在删除…");
                mPresenter.remove(mContext, delList());
                break;
            case R.id.feeTypeTv:
                choiceItem("2", getResources().getStringArray(R.array.charge_modes_1), "请选择收费模式", feeTypeTv);
                break;
            case R.id.modifyButton:
                if ("1".equals(isIncomplete())) {
                    ToastUtils.makeText(this, "您尚有信息未完整", true).show();
                    return;
                }
                showLoading("正在修改…");
                mPresenter.modify(mContext, loadModifyList());
                break;
            case R.id.payModeTv:
                choiceItem("4", getResources().getStringArray(R.array.pay_mode_1), "请选择付费模式", payModeTv);
                break;
            case R.id.trainModeTv:
                choiceItem("5", getResources().getStringArray(R.array.trainning_mode_1), "请选择培训模式", trainModeTv);
                break;
            case R.id.trainSubjectTv:
                choiceItem("6", getResources().getStringArray(R.array.trainning_subject_1), "请选择培训部份", trainSubjectTv);
                break;
            case R.id.trainTimeTv:
                choiceItem("3", getResources().getStringArray(R.array.trainning_time_1), "请选择培训时段", trainTimeTv);
                break;
        }
    }

    // Single-choice dialog; on confirm shows the picked item in tv and stores its code in the field selected by type
    private void choiceItem(final String type, final String[] lists, final String title, final TextView tv) {
        // The dialog opens with row 0 checked, so pos is reset to 0 to keep a confirm without any
        // tap consistent with that checked row.
        pos = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(AddNewTrainPriceActivity.this);
        // Tapping a row only records its index; nothing is stored until the confirm button is
        // pressed.
        builder.setSingleChoiceItems(lists, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                pos = which;
            }
        });
        builder.setTitle(title);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The label always updates, even when the branch below leaves the code unchanged.
                tv.setText(lists[pos]);
                if (type.equals("1")) {
                    String subNum = lists[pos];
                    // Only items with a hyphen change the car type; for an item "X-Y" traintype
                    // becomes "X". An item without a hyphen updates the label but keeps the
                    // previous code.
                    if (subNum.contains("-")) {
                        traintype = subNum.split("-")[0];
                    }
                } else if (type.equals("2")) {
                    // The dialog position becomes the code sent to the server; for example, the
                    // fourth item (pos 3) stores "9", not "4".
                    switch (pos) {
                        case 0:
                            chargeMode = "1";
                            break;
                        case 1:
                            chargeMode = "2";
                            break;
                        case 2:
                            chargeMode = "3";
                            break;
                        case 3:
                            chargeMode = "9";
                            break;
                    }
                } else if (type.equals("3")) {
                    switch (pos) {
                        case 0:
                            trainTime = "1";
                            break;
                        case 1:
                            trainTime = "2";
                            break;
                        case 2:
                            trainTime = "3";
                            break;
                    }
                } else if (type.equals("4")) {
                    switch (pos) {
                        case 0:
                            paymode = "1";
                            break;
                        case 1:
                            paymode = "2";
                            break;
                        case 2:
                            paymode = "9";
                            break;
                    }
                } else if (type.equals("5")) {
                    switch (pos) {
                        case 0:
                            trainningmode = "1";
                            break;
                        case 1:
                            trainningmode = "2";
                            break;
                        case 2:
                            trainningmode = "9";
                            break;
                    }
                } else if (type.equals("6")) {
                    // Positions 0 to 7 map to codes "1" to "8"; any other position leaves subject
                    // as it was.
                    switch (pos) {
                        case 0:
                            subject = "1";
                            break;
                        case 1:
                            subject = "2";
                            break;
                        case 2:
                            subject = "3";
                            break;
                        case 3:
                            subject = "4";
                            break;
                        case 4:
                            subject = "5";
                            break;
                        case 5:
                            subject = "6";
                            break;
                        case 6:
                            subject = "7";
                            break;
                        case 7:
                            subject = "8";
                            break;
                    }
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancel discards the tapped row; the field and the label keep their earlier
                // values.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Returns "1" if a required value is missing and "0" otherwise. Required are the five picker
     * codes, the price and the class name; traintype and the service text are not checked.
     */
    private String isIncomplete() {
        if (chargeMode.equals("") || paymode.equals("") || trainTime.equals("") || trainningmode.equals("") || subject.equals("") || TextUtils.isEmpty(trainPriceTv.getText().toString()) || TextUtils.isEmpty(classNameTv.getText().toString())) {
            return "1";
        }
        return "0";
    }

    private HashMap<String, String> loadModifyList() {
        HashMap<String, String> mMap = new HashMap<>();
        // The user id comes from the stored preferences and is empty if none has been saved.
        mMap.put("userId", preferencesUtils.getString("id", ""));
        if (mTrainPriceBean != null) {
            // The record id tells the server which price entry to overwrite; apart from it the
            // keys match loadList.
            mMap.put("id", mTrainPriceBean.getCSI_ID());
        } else {
            mMap.put("id", "");
        }
        mMap.put("vehicletype", traintype);
        mMap.put("chargemode", chargeMode);
        mMap.put("paymode", paymode);
        mMap.put("trainningtime", trainTime);
        mMap.put("trainningmode", trainningmode);
        mMap.put("subject", subject);
        mMap.put("price", trainPriceTv.getText().toString());
        mMap.put("classcurr", classNameTv.getText().toString());
        mMap.put("service", serviceContentTv.getText().toString());
        return mMap;
    }

    /**
     * Builds the add request with the same keys as loadModifyList but without an id, since the
     * server has not yet assigned one.
     */
    private HashMap<String, String> loadList() {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("userId", preferencesUtils.getString("id", ""));
        mMap.put("vehicletype", traintype);
        mMap.put("chargemode", chargeMode);
        mMap.put("paymode", paymode);
        mMap.put("trainningtime", trainTime);
        mMap.put("trainningmode", trainningmode);
        mMap.put("subject", subject);
        mMap.put("price", trainPriceTv.getText().toString());
        mMap.put("classcurr", classNameTv.getText().toString());
        mMap.put("service", serviceContentTv.getText().toString());
        return mMap;
    }

    private HashMap<String, String> delList() {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("userId", preferencesUtils.getString("id", ""));
        if (mTrainPriceBean != null) {
            // Delete uses the key "ids", not "id", and sends the id of the one bean shown.
            mMap.put("ids", mTrainPriceBean.getCSI_ID());
        } else {
            mMap.put("ids", "");
        }
        return mMap;
    }

    @Override
    public void returnDeleteData(String msg) {
        ToastUtils.makeText(this, msg, true).show();
        // RESULT_OK lets the screen that opened this one know it should refresh its list.
        setResult(RESULT_OK);
        finish();
        // The slide animation is set right after finish so that it applies to this screen's exit.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void returnAddData(String msg) {
        // Same exit sequence as a delete: toast, RESULT_OK, finish, slide out.
        ToastUtils.makeText(this, msg, true).show();
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void returnModifyData(String msg) {
        // Same exit sequence as the other two success callbacks.
        ToastUtils.makeText(this, msg, true).show();
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void showLoading(String msg) {
        // Shows the progress dialog of BaseActivity with the given text.
        showProgressInfo(msg);
    }

    @Override
    public void stopLoading() {
        // Dismisses the progress dialog that showLoading opened.
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        // An empty or null message shows no toast, so the error only ends the loading state, if
        // stopLoading is called.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(this, msg, true).show();
        }
    }

}
