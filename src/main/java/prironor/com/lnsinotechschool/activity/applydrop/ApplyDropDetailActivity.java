/*
 * A screen that only supplies its layout, and initView does no setup.
 */
package prironor.com.lnsinotechschool.activity.applydrop;

import prironor.com.lnsinotechschool.main.CommonActivity;
import prironor.com.school.R;

public class ApplyDropDetailActivity extends CommonActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_applydrop_detail_layout;
    }

    @Override
    public void initView() {

    }
}
