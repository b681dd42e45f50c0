/*
 * Pairs the position screen with its presenter: the presenter submits a parameter map, and the
 * view gets success or error text back.
 */
package prironor.com.lnsinotechschool.activity.schoolroomposition;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class SchoolRoomPositionContract {

    interface Presenter extends BasePresenter<View>{
        void onModifyPosition(Map<String,String> map);
    }

    interface View extends BaseView{

        void onModifyPositionSucceed(String tips);

        void onModifyError(String tips);
    }
}
