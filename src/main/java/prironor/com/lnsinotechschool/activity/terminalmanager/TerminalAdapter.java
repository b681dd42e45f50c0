/*
 * Binds each DeviceInfo row of the terminal list: plate number, online and registration state, and
 * a terminal type label, and it wires the row's buttons. The buttons do no work themselves. Each
 * click posts a TerminalEvent on the shared bus carrying a type code plus the device's SIM, device
 * id or coordinates, and TerminalListFragment subscribes and acts on it. The send-message and
 * photo buttons are hidden on every bind and shown only for terminal type 1.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prironor.com.lnsinotechschool.adapter.base.XzzBaseAdapter;
import prironor.com.lnsinotechschool.event.BusManager;
import prironor.com.lnsinotechschool.event.TerminalEvent;
import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.school.R;

public class TerminalAdapter extends XzzBaseAdapter<DeviceInfo> {

    /**
     * These view fields are scratch storage: getView reassigns every one of them for each row, so
     * between calls they hold only the last row bound.
     */
    private TextView tvCarNum;
    private TextView tvIsLine;
    private TextView tvType;
    private TextView tvIsRegister;

    public TerminalAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private String carNum;

    private Button btnRouteReplay;
    private Button btnSendMsg;
    private Button btnCancelAlert;
    private Button btnOrderTakePic;

    @Override
    protected void getView(ViewHolder holder, int position) {
        // The click listeners below capture this final local rather than the fields, so each click
        // reports the device its row shows.
        final DeviceInfo data = getDatas().get(position);
        tvCarNum = (TextView) holder.get(R.id.tvCarNum);
        tvIsLine = (TextView) holder.get(R.id.tvIsLine);
        tvType = (TextView) holder.get(R.id.tvType);
        tvIsRegister = (TextView) holder.get(R.id.tvIsRegister);

        btnRouteReplay= (Button) holder.get(R.id.routeReplay);
        btnSendMsg= (Button) holder.get(R.id.sendMsg);
        btnCancelAlert= (Button) holder.get(R.id.cancelAlert);
        btnOrderTakePic= (Button) holder.get(R.id.orderTakePic);

        // Hiding both buttons first on every bind matters if the holder's views are reused.
        // Otherwise a row last bound to a type 1 device would keep showing them.
        btnSendMsg.setVisibility(View.GONE);
        btnOrderTakePic.setVisibility(View.GONE);

        // A null or empty plate shows a placeholder label instead.
        if (TextUtils.isEmpty(data.getTCO_LICNUM()))
            carNum = "暂无车牌号";
        else
            carNum = data.getTCO_LICNUM();
        tvCarNum.setText(carNum);

        // Putting the literal first keeps a null field from throwing. Only the exact string "1"
        // counts as online; null or any other value shows offline in the text_2 color.
        if ("1".equals(data.getTDI_IS_CONNECT())) {
            tvIsLine.setText("在线");
            tvIsLine.setTextColor(ActivityCompat.getColor(context, R.color.green));
        } else {
            tvIsLine.setText("不在线");
            tvIsLine.setTextColor(ActivityCompat.getColor(context, R.color.text_2));
        }

        // The same rule applies to registration: only "1" is registered, and anything else, null
        // included, shows unregistered.
        if ("1".equals(data.getTDI_REG_STATUS())){
            tvIsRegister.setText("已注册");
            tvIsRegister.setTextColor(ActivityCompat.getColor(context, R.color.green));
        }else {
            tvIsRegister.setText("未注册");
            tvIsRegister.setTextColor(ActivityCompat.getColor(context, R.color.text_2));
        }

        // A null type is switched on as "null". An unlisted code clears the text the
        // recycled row already had.
        switch (String.valueOf(data.getTDI_TERMTYPE())) {
            case "0":
                tvType.setText(context.getString(R.string.coach_app));
                break;
            case "3":
                tvType.setText("模拟训练计时终端");
                break;
            // Type 1 is the only case that shows the send-message and photo buttons.
            case "1":
                tvType.setText("车载计程计时终端");
                btnSendMsg.setVisibility(View.VISIBLE);
                btnOrderTakePic.setVisibility(View.VISIBLE);
                break;
            case "10":
                tvType.setText(context.getString(R.string.student_app));
                break;
            case "2":
                tvType.setText("课堂教学计时终端");
                break;
            default:
                tvType.setText("");
                break;
        }

        tvCarNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 locates this device on the map at the point its marker uses.
                BusManager.getBus().post(new TerminalEvent()
                .setType(2)
                .setLongtitude(data.getGPI_LONGITUDE())
                .setLatitude(data.getGPI_LATITUDE()));
            }
        });

        // Type 3 asks the fragment for route replay, which also needs the device id.
        btnRouteReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty SIM is always sent as an empty string.
                String sim="";
                if(!TextUtils.isEmpty(data.getTDI_SIM())){
                    sim=data.getTDI_SIM();
                }

                BusManager.getBus().post(new TerminalEvent()
                .setType(3)
                .setSim(sim)
                .setDevId(data.getTDI_ID()));

            }
        });

        // Type 1 makes the fragment check permission and then order video for this SIM.
        btnOrderTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusManager.getBus().post(new TerminalEvent()
                .setType(1)
                .setSim(data.getTDI_SIM()));
            }
        });

        // Type 0 makes the fragment check permission and then clear the alert for this SIM.
        btnCancelAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusManager.getBus().post(new TerminalEvent()
                        .setType(0)
                        .setSim(data.getTDI_SIM()));
            }
        });

        // Type 4 makes the fragment check permission and then open the notify screen for this SIM.
        btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusManager.getBus().post(new TerminalEvent()
                .setType(4)
                .setSim(data.getTDI_SIM()));
            }
        });
    }
}
