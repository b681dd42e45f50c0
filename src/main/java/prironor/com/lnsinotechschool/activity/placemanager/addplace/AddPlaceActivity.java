/*
 * Collects the details of a new training site from a form, checks the required fields and sends
 * them as a string map to the presenter, which forwards them to the model for a network post. Two
 * pickers fill views the user cannot type into: a multi-choice dialog writes the chosen vehicle
 * types as a comma-joined list, and a time dialog writes an HH:mm time. The pickup choice comes
 * back through choiceItem, which stores the selected ID in isTake and turns the route field on or
 * off; submitAddNewPlace later reads that same state. The presenter reports the outcome through
 * onAddPlaceSucceed or onAddPlaceFailed.
 */
package prironor.com.lnsinotechschool.activity.placemanager.addplace;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.ChooseItemUtils;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

/**
 * Implements the contract's result callbacks and the chooser callback used by the pickup selector.
 */
public class AddPlaceActivity extends MVPBaseActivity<AddPlaceContract.View, AddPlacePresenter> implements AddPlaceContract.View, ChooseItemUtils.IChoiceItemListener {

    /**
     * 场地相关
     */
    private EditText
            // 场地名称
            placeNameTv,
            // 场地面积
            placeAcreageTv,
            // 场地地址
            placeAddressTv;

    /**
     * 驾校车辆
     * "trainCxTypeTv", 训练车型; item为多选
     */
    private TextView trainCxTypeTv;
    /**
     * 可训练时间
     */
    private TextView trainTimeTv;
    private EditText trainCarBrandTv;

    /**
     * 是否接送
     * 负责人电话
     */
    private EditText principalPhoneTv;
    /**
     * Shows the label of the chosen pickup option; the ID behind it is kept separately in isTake.
     */
    private TextView isTakenTv;

    //接送路线
    private EditText takeRouteTv;

    /**
     * 负责人
     * 负责人电话
     * 场地描述
     */
    private EditText placePrincipalTv, placePhoneTv, placeDescTv;
    /**
     * Holds the pickup ID, "0" or "1" once chosen; it stays empty until the user picks, and is
     * sent as isPickup.
     */
    private String isTake = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there looks up IDs in
        // this layout.
        setContentView(R.layout.activity_add_place_layout);

        initViews();
        initValues();
    }

    private void initValues() {

    }

    private void initViews() {
        initTitle("新增场地");
        initRightBtn("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddNewPlace();
            }
        });

        placeNameTv = findViewById(R.id.placeNameTv);
        placeAcreageTv = findViewById(R.id.placeAcreageTv);
        placeAddressTv = findViewById(R.id.placeAddressTv);
        trainCxTypeTv = findViewById(R.id.trainCxTypeTv);
        trainTimeTv = findViewById(R.id.trainTimeTv);
        trainCarBrandTv = findViewById(R.id.trainCarBrandTv);
        principalPhoneTv = findViewById(R.id.principalPhoneTv);
        isTakenTv = findViewById(R.id.isTakenTv);
        placePrincipalTv = findViewById(R.id.placePrincipalTv);
        placePhoneTv = findViewById(R.id.placePhoneTv);
        takeRouteTv = findViewById(R.id.takeRouteTv);
        placeDescTv = findViewById(R.id.placeDescTv);

        // The route field starts disabled because no pickup choice exists yet; choiceItem enables
        // it only for the ID "1".
        takeRouteTv.setEnabled(false);
        /**
         * 是否接送
         */
        isTakenTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels and IDs are paired by position, so choosing the second label yields ID
                // "1", which choiceItem treats as pickup.
                String[] items = new String[]{"不接送", "接送"};
                String[] itemIds = new String[]{"0", "1"};
                // A new chooser is built on every tap and kept in utils; it gets isTakenTv to fill
                // and this activity as listener, so the choice returns through choiceItem.
                utils = new ChooseItemUtils(AddPlaceActivity.this,
                        items, itemIds, "是否接送", 0, isTakenTv, AddPlaceActivity.this);
                utils.showItem();
            }
        });

        /**
         * 可训练时间
         */
        trainTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickDialog();
            }
        });
        /**
         * 训练车型
         */
        trainCxTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseCx();
            }
        });
    }

    private void showDatePickDialog() {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_HM);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Only hours and minutes are kept from the picked date, so a pick at 08:30 on any
                // day shows as 08:30.
                String timeStr = DateUtils.convertTime(date.getTime(), "HH:mm");
                trainTimeTv.setText(timeStr);
            }
        });
        dialog.show();
    }

    /**
     * 提交场地信息到后台
     */
    private void submitAddNewPlace() {
        /**
         * 场地名称为必填;
         */
        if (TextUtils.isEmpty(placeNameTv.getText().toString()) ||

                /**
                 * 场地面积为必填;
                 */
                TextUtils.isEmpty(placeAcreageTv.getText().toString()) ||

                /**
                 * 场地地址为必填;
                 */
                TextUtils.isEmpty(placeAddressTv.getText().toString()) ||

                /**
                 * 训练车型为必填;
                 */
                TextUtils.isEmpty(trainCxTypeTv.getText().toString()) ||

                /**
                 * 可训练时间为必填;
                 */
                TextUtils.isEmpty(trainTimeTv.getText().toString()) ||

                /**
                 * 训练车辆品牌为必填;
                 */
                TextUtils.isEmpty(trainCarBrandTv.getText().toString()) ||

                /**
                 * 负责人电话为必填;
                 */
                TextUtils.isEmpty(principalPhoneTv.getText().toString()) ||

                /**
                 * 是否接送为必填;
                 */
                TextUtils.isEmpty(isTakenTv.getText().toString())) {
            // Reached when any of the eight checked fields is empty; the principal name, its phone
            // and the description are not checked and may be sent empty.
            MiaxisUtils.showToast("您尚有信息未填写");
            return;
        } else {
            // The route becomes required only when the pickup ID is "1"; with "0" the field's
            // current text is still sent as pickLine.
            if ("1".equals(isTake) && TextUtils.isEmpty(takeRouteTv.getText().toString())) {
                MiaxisUtils.showToast("若为可接送, 接送路线为必填");
                return;
            }

            // Keys are the field names the server reads, and every value is the raw text of its
            // view with no trimming; userId and schoolId are read from preferencesUtils with an
            // empty default.
            HashMap<String, String> params = new HashMap<>();
            // 用户id
            params.put("userId", preferencesUtils.getString("id", ""));
            // 所属学校
            params.put("schoolId", preferencesUtils.getString("schoolId", ""));
            // 场地名称
            params.put("name", placeNameTv.getText().toString());
            // 场地地址
            params.put("address", placeAddressTv.getText().toString());
            // 场地联系方式
            params.put("mobile", principalPhoneTv.getText().toString());
            // 场地面积
            params.put("area", placeAcreageTv.getText().toString());
            // 训练车辆品牌
            params.put("carModel", trainCarBrandTv.getText().toString());
            // 是否可接送
            params.put("isPickup", isTake);
            // 接送路线
            params.put("pickLine", takeRouteTv.getText().toString());
            // 负责人
            params.put("principal", placePrincipalTv.getText().toString());
            // 负责人电话
            params.put("telPhone", placePhoneTv.getText().toString());
            // 训练车型
            params.put("trainType", trainCxTypeTv.getText().toString());
            // 可训练时间
            params.put("trainTime", trainTimeTv.getText().toString());
            // 场地描述
            params.put("remark", placeDescTv.getText().toString());
            // The outcome arrives later in onAddPlaceSucceed or onAddPlaceFailed, so nothing here
            // waits for the request.
            mPresenter.onAddPlace(params);
        }
    }


    //用来保存已选中选框的ID
    private ArrayList<Integer> MultiChoiceID = new ArrayList<>();

    /**
     * 多选车型
     */
    private void chooseCx() {
        //AlertDialog多选框辅助类
        AlertDialog.Builder Multibuilder = new AlertDialog.Builder(this);
        // Clearing here matches the dialog, which opens with every item unchecked, so picks from
        // an earlier opening never leak into the new list.
        MultiChoiceID.clear();

        Multibuilder.setTitle("多项选择");
        Multibuilder.setIcon(android.R.drawable.ic_dialog_info);
        //方法setMultiChoiceItems的第一个参数是itemCx中的内容
        //第二个参数是一个boolean型数组，决定第一个参数指定的内容是否被选中，true表示选中。
        Multibuilder.setMultiChoiceItems(Finallay.itemCx, new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false}, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The list keeps click order, not list order: ticking item 3 and then item 0 later
                // joins itemCx[3] before itemCx[0].
                if (isChecked) {
                    MultiChoiceID.add(which);
                } else {
                    // Integer.valueOf makes this remove the matching value; a plain int would call
                    // remove by index and drop the wrong entry or throw.
                    MultiChoiceID.remove(Integer.valueOf(which));
                }
            }
        });
        Multibuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int length = MultiChoiceID.size();
                // With no picks the loop adds nothing and an empty string is written, clearing any
                // earlier selection so the required check on submit fails.
                String str = "";
                for (int i = 0; i < length; i++) {
                    str += Finallay.itemCx[MultiChoiceID.get(i)] + ",";
                }
                // 去掉末尾的逗号
                if (!str.isEmpty()) {
                    // Drops the trailing comma, so picks A and B turn "A,B," into "A,B"; the empty
                    // check avoids a substring end of -1 when nothing was picked.
                    str = str.substring(0, str.length() - 1);
                }
                trainCxTypeTv.setText(str);
            }
        });
        //点击否时的操作只需选择默认的关闭就可实现要求。
        Multibuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancel leaves trainCxTypeTv unchanged; MultiChoiceID keeps the unconfirmed clicks
            // until the next opening clears it.
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Multibuilder.create().show();
    }


    /**
     * Replaced by the pickup listener each time the chooser opens.
     */
    private ChooseItemUtils utils;

    @Override
    public void choiceItem(TextView view, String itemId) {
        // Only the pickup view is handled; any other view passed in is ignored, and any ID other
        // than "1" disables the route field.
        if (view == isTakenTv) {
            this.isTake = itemId;
            if ("1".equals(isTake)) {
                takeRouteTv.setEnabled(true);
            } else {
                takeRouteTv.setEnabled(false);
            }
        }
    }

    @Override
    public void onAddPlaceSucceed(String msg) {
        // An empty server message shows no toast, but the screen still closes.
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
        // Result code 1 lets the calling screen know a site was added; it must be set before
        // finish, and the transition call then swaps in the slide-out animation.
        setResult(1);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onAddPlaceFailed(String error) {
        // The form stays open with its contents so the user can submit again.
        if (!TextUtils.isEmpty(error)) {
            MiaxisUtils.showToast(error);
        }
    }
}
