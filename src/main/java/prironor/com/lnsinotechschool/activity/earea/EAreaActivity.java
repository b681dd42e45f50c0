/*
 * Screen for the area list, built on MVPBaseActivity with EAreaPresenter; it sets its layout on
 * create and receives the presenter's load success and failure callbacks.
 */
package prironor.com.lnsinotechschool.activity.earea;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.List;

import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.school.R;

public class EAreaActivity extends MVPBaseActivity<EAreaContract.View,EAreaPresenter> implements EAreaContract.View {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_area);

    }

    @Override
    public void onLoadEAreaSucceed(List<EAreaBean> eAreaBeanList) {

    }

    @Override
    public void onLoadEAreaFailed(String msg) {

    }
}
